/*
 * Binds a dialog layout with a progress bar and four text views under a ConstraintLayout root.
 * bind looks up the five children in a fixed order, progressBar first and tvConnectFireTV last,
 * and throws NullPointerException naming the first id it cannot find. inflate builds the tree from
 * R.layout.cb and passes its root to bind.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogConnectFireTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ProgressBar found through an id constant from another package; the view at that id must be a
   * ProgressBar or subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Typed as TextView, unlike the Button used for tvOk in DialogAllowDebugBinding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConnectFireTV;

  public DialogConnectFireTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvCancel, @NonNull TextView tvConnectFireTV) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text2 = text2;
    this.tvCancel = tvCancel;
    this.tvConnectFireTV = tvConnectFireTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the return value is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectFireTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so when the progress bar is missing, none of the text views is searched.
      id = com.ironsource.adapters.facebook.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(com.ironsource.adapters.facebook.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.ao5;
      TextView tvCancel = rootView.findViewById(R.id.ao5);
      if (tvCancel == null) {
        break missingId;
      }

      // DialogAllowDebugBinding looks up its tvConnectFireTV with the same R.id.ao8; each bind
      // searches only the tree it is given, so the shared constant does not make the two layouts
      // collide.
      id = R.id.ao8;
      TextView tvConnectFireTV = rootView.findViewById(R.id.ao8);
      if (tvConnectFireTV == null) {
        break missingId;
      }

      // text1, text2, tvCancel and tvConnectFireTV are all TextView, so their order in this call
      // must match the constructor parameters by hand.
      return new DialogConnectFireTvBinding((ConstraintLayout) rootView, progressBar, text1, text2,
          tvCancel, tvConnectFireTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
