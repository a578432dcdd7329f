/*
 * Binds the error dialog's layout: a LinearLayout root plus a close text view and a title text
 * view. inflate builds the view tree from the layout resource, optionally attaches it, and passes
 * the root to bind. bind resolves both children by ID before constructing the immutable holder,
 * and getRoot returns the root that bind received.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitleError;

  public DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so the inflated
    // root, not the parent, reaches bind. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The close view is looked up before the title, so if both are absent only the close view's ID
    // is reported.
    missingId: {
      id = R.id.ao7;
      TextView tvClose = rootView.findViewById(R.id.ao7);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.aom;
      TextView tvTitleError = rootView.findViewById(R.id.aom);
      if (tvTitleError == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws.
      return new DialogErrorBinding((LinearLayout) rootView, tvClose, tvTitleError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
