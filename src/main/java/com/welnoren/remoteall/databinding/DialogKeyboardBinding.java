/*
 * Wraps the R.layout.cj view tree and holds typed references to its close button, send button and
 * text input. Both inflate overloads build the tree and pass its root to bind, which looks up each
 * required child by id and fails fast if any is absent. bind also works on a view inflated
 * elsewhere.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogKeyboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtTextInput;

  public DialogKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSend, @NonNull EditText edtTextInput) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.edtTextInput = edtTextInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only below.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first
    // missing view. For example, it holds R.id.gs if btnSend is not found.
    missingId: {
      id = R.id.g9;
      Button btnClose = rootView.findViewById(R.id.g9);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gs;
      Button btnSend = rootView.findViewById(R.id.gs);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.nk;
      EditText edtTextInput = rootView.findViewById(R.id.nk);
      if (edtTextInput == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogKeyboardBinding((RelativeLayout) rootView, btnClose, btnSend, edtTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
