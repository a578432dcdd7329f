/*
 * Binds the R.layout.cp layout and exposes its LinearLayout root, a Button and a TextView as final
 * fields. inflate creates the view tree and passes it to bind. bind looks up each required child
 * by id and throws, naming the first one that is absent.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogPrivateListenerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView tvTitleDisconnect;

  public DialogPrivateListenerBinding(@NonNull LinearLayout rootView, @NonNull Button btnGotIt,
      @NonNull TextView tvTitleDisconnect) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvTitleDisconnect = tvTitleDisconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through an explicit addView after inflation, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateListenerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first view carrying the
      // id.
      id = R.id.fj;
      Button btnGotIt = rootView.findViewById(R.id.fj);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.aol;
      TextView tvTitleDisconnect = rootView.findViewById(R.id.aol);
      if (tvTitleDisconnect == null) {
        break missingId;
      }

      // Only reached when both lookups are non-null. The root must be a LinearLayout, or the cast
      // throws.
      return new DialogPrivateListenerBinding((LinearLayout) rootView, btnGotIt, tvTitleDisconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
