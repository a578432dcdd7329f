/*
 * Binds the exit-app dialog layout, exposing its LinearLayout root with a cancel button and an
 * exit button. The static inflate methods create the views from the layout resource and route the
 * root through bind. bind resolves both buttons by ID and either returns a holder with every field
 * non-null or throws naming the first ID not found.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExit;

  public DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation with addView, so bind receives the inflated root. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The cancel button is checked before the exit button, so when both are missing the cancel ID
    // appears in the message.
    missingId: {
      id = R.id.fb;
      Button btnCancel = rootView.findViewById(R.id.fb);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fi;
      Button btnExit = rootView.findViewById(R.id.fi);
      if (btnExit == null) {
        break missingId;
      }

      return new DialogExitAppBinding((LinearLayout) rootView, btnCancel, btnExit);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
