/*
 * Binds the R.layout.ck layout and exposes its root RelativeLayout, an EditText and a TextView as
 * final fields. inflate creates the view tree detached from any parent unless asked to attach it.
 * bind then resolves both children by id and throws if either lookup returns null.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogKeyboardFireTvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtPinCodeInput;

  @NonNull
  public final TextView tvPinCodeOk;

  public DialogKeyboardFireTvBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPinCodeInput, @NonNull TextView tvPinCodeOk) {
    this.rootView = rootView;
    this.edtPinCodeInput = edtPinCodeInput;
    this.tvPinCodeOk = tvPinCodeOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater has no parent from which to
    // build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardFireTvBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order, edtPinCodeInput then tvPinCodeOk. id is set before
    // each lookup, so the thrown message names whichever view came back null first.
    missingId: {
      id = R.id.nj;
      EditText edtPinCodeInput = rootView.findViewById(R.id.nj);
      if (edtPinCodeInput == null) {
        break missingId;
      }

      id = R.id.aof;
      TextView tvPinCodeOk = rootView.findViewById(R.id.aof);
      if (tvPinCodeOk == null) {
        break missingId;
      }

      return new DialogKeyboardFireTvBinding((RelativeLayout) rootView, edtPinCodeInput,
          tvPinCodeOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
