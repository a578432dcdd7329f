/*
 * Wraps the R.layout.co view tree, whose LinearLayout root contains an EditText, a nested
 * LinearLayout and two TextViews. Both inflate overloads finish in bind. Callers get either a
 * binding whose four fields are non-null or a NullPointerException naming the first id not found.
 * bind can also wrap a view inflated elsewhere.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogPinCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtPinCodeDl;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView tvPinCodeDlCancel;

  @NonNull
  public final TextView tvPinCodeDlOk;

  public DialogPinCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPinCodeDl,
      @NonNull LinearLayout linear1, @NonNull TextView tvPinCodeDlCancel,
      @NonNull TextView tvPinCodeDlOk) {
    this.rootView = rootView;
    this.edtPinCodeDl = edtPinCodeDl;
    this.linear1 = linear1;
    this.tvPinCodeDlCancel = tvPinCodeDlCancel;
    this.tvPinCodeDlOk = tvPinCodeDlOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, so the root's layout attributes have no parent
    // to be resolved against, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.co, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order nh, us, an4, an5 and stop at the first null. Inside this block id
    // holds the id being looked up, so a missing tvPinCodeDlOk leaves id at R.id.an5 for the
    // message.
    missingId: {
      id = R.id.nh;
      EditText edtPinCodeDl = rootView.findViewById(R.id.nh);
      if (edtPinCodeDl == null) {
        break missingId;
      }

      id = R.id.us;
      LinearLayout linear1 = rootView.findViewById(R.id.us);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.an4;
      TextView tvPinCodeDlCancel = rootView.findViewById(R.id.an4);
      if (tvPinCodeDlCancel == null) {
        break missingId;
      }

      id = R.id.an5;
      TextView tvPinCodeDlOk = rootView.findViewById(R.id.an5);
      if (tvPinCodeDlOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException on any other root
      // view.
      return new DialogPinCodeBinding((LinearLayout) rootView, edtPinCodeDl, linear1,
          tvPinCodeDlCancel, tvPinCodeDlOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
