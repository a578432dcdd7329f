/*
 * Binds the R.layout.cm layout and keeps five required children: three TextViews, an ImageView and
 * a nested RelativeLayout. Inflation always ends in bind, which checks the five ids in order. It
 * aborts on the first missing one with a NullPointerException built from that id's resource name.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogNoResourceFoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnClose is a TextView here, not a Button, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textview;

  public DialogNoResourceFoundBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView imvClose, @NonNull RelativeLayout rlRefresh, @NonNull TextView text2,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imvClose = imvClose;
    this.rlRefresh = rlRefresh;
    this.text2 = text2;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent supplies the layout params. attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.cm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoResourceFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.g9;
      TextView btnClose = rootView.findViewById(R.id.g9);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.t0;
      ImageView imvClose = rootView.findViewById(R.id.t0);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.a9v;
      RelativeLayout rlRefresh = rootView.findViewById(R.id.a9v);
      if (rlRefresh == null) {
        break missingId;
      }

      // This id comes from the butterknife library's R class instead of the app's R, so the
      // layout's view must carry that id for the lookup to succeed.
      id = butterknife.R.id.text2;
      TextView text2 = rootView.findViewById(butterknife.R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.ae2;
      TextView textview = rootView.findViewById(R.id.ae2);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. Any null breaks out first and leaves id at
      // the failing lookup; a missing rlRefresh, for example, leaves id as R.id.a9v.
      return new DialogNoResourceFoundBinding((RelativeLayout) rootView, btnClose, imvClose,
          rlRefresh, text2, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
