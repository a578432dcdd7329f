/*
 * Binds a dialog layout made of a check box, four text views and a confirm button under a
 * ConstraintLayout root. bind resolves the six children by id in declaration order and throws
 * NullPointerException naming the first id it cannot find. inflate supplies the root of
 * R.layout.c9.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogAllowDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CheckBox despite the imv prefix, so callers read or set its checked state.
   */
  @NonNull
  public final CheckBox imvCheck;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvConnectFireTV;

  /**
   * Typed as Button, unlike the tv prefix suggests; the lookup in bind casts to this type.
   */
  @NonNull
  public final Button tvOk;

  public DialogAllowDebugBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox imvCheck,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView tvConnectFireTV, @NonNull Button tvOk) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvConnectFireTV = tvConnectFireTV;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllowDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllowDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the dialog layout itself.
    View root = inflater.inflate(R.layout.c9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllowDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sz;
      CheckBox imvCheck = rootView.findViewById(R.id.sz);
      if (imvCheck == null) {
        break missingId;
      }

      // text1 and text2 use id constants declared in other packages rather than the app's own; the
      // lookup and the failure path behave the same for them.
      id = com.ironsource.adapters.facebook.R.id.text1;
      TextView text1 = rootView.findViewById(com.ironsource.adapters.facebook.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = butterknife.R.id.text2;
      TextView text2 = rootView.findViewById(butterknife.R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // text3 uses the app's own id, so the three text fields mix id sources and a missing one is
      // reported under whichever name its constant has.
      id = R.id.ad6;
      TextView text3 = rootView.findViewById(R.id.ad6);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.ao8;
      TextView tvConnectFireTV = rootView.findViewById(R.id.ao8);
      if (tvConnectFireTV == null) {
        break missingId;
      }

      id = R.id.aoe;
      Button tvOk = rootView.findViewById(R.id.aoe);
      if (tvOk == null) {
        break missingId;
      }

      // text1, text2, text3 and tvConnectFireTV are all TextView, so swapping them in this call
      // would still compile but wire the wrong views.
      return new DialogAllowDebugBinding((ConstraintLayout) rootView, imvCheck, text1, text2, text3,
          tvConnectFireTV, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
