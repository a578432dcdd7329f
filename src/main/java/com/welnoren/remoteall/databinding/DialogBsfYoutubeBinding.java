/*
 * Binds a dialog layout with a list, a text view and two views kept as plain View under a
 * ConstraintLayout root. bind checks line1, recyclerView, tvText and view in that order and throws
 * NullPointerException naming the first missing id. inflate passes it the root of R.layout.c_.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogBsfYoutubeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so whatever widget sits at that id is accepted without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvText;

  /**
   * Also a plain View; any widget type at R.id.ap2 is accepted.
   */
  @NonNull
  public final View view;

  public DialogBsfYoutubeBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvText, @NonNull View view) {
    this.rootView = rootView;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBsfYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBsfYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBsfYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id constant comes from another package, yet it must still be present in this layout's
      // tree for bind to succeed.
      id = butterknife.R.id.line1;
      View line1 = rootView.findViewById(butterknife.R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.a8q;
      RecyclerView recyclerView = rootView.findViewById(R.id.a8q);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.aoj;
      TextView tvText = rootView.findViewById(R.id.aoj);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ap2;
      View view = rootView.findViewById(R.id.ap2);
      if (view == null) {
        break missingId;
      }

      // line1 and view are both View, so their order in this call is not checked by the compiler.
      return new DialogBsfYoutubeBinding((ConstraintLayout) rootView, line1, recyclerView, tvText,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
