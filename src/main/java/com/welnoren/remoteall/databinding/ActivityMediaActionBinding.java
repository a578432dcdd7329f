/*
 * Resolves, under one inflated layout root, a start-cast text button, a photo image, an included
 * header, a video container with its VideoView, a progress bar and a native-ad area, and keeps
 * them as final fields. inflate produces the tree and hands its root to bind. bind looks up the
 * eight ids in order and builds the object only when all are present; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityMediaActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartCast;

  @NonNull
  public final ImageView imvPhotoAction;

  /**
   * Nested binding for the included header; its inner views are reached through this object, not
   * through findViewById on the root.
   */
  @NonNull
  public final ViewHeaderBinding include3;

  @NonNull
  public final LinearLayout linearVideoView;

  @NonNull
  public final View mainAdsNative;

  @NonNull
  public final VideoView myvideoview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltNativeAds;

  /**
   * Stores references as given with no null checks; only bind enforces that they exist.
   */
  public ActivityMediaActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartCast, @NonNull ImageView imvPhotoAction,
      @NonNull ViewHeaderBinding include3, @NonNull LinearLayout linearVideoView,
      @NonNull View mainAdsNative, @NonNull VideoView myvideoview,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rltNativeAds) {
    this.rootView = rootView;
    this.btnStartCast = btnStartCast;
    this.imvPhotoAction = imvPhotoAction;
    this.include3 = include3;
    this.linearVideoView = linearVideoView;
    this.mainAdsNative = mainAdsNative;
    this.myvideoview = myvideoview;
    this.progressBar = progressBar;
    this.rltNativeAds = rltNativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below so that bind
    // receives the layout's own root, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.gu;
      TextView btnStartCast = rootView.findViewById(R.id.gu);
      if (btnStartCast == null) {
        break missingId;
      }

      id = R.id.tb;
      ImageView imvPhotoAction = rootView.findViewById(R.id.tb);
      if (imvPhotoAction == null) {
        break missingId;
      }

      id = R.id.tn;
      View include3 = rootView.findViewById(R.id.tn);
      if (include3 == null) {
        break missingId;
      }
      // Any exception thrown by ViewHeaderBinding.bind propagates out of this method as is.
      ViewHeaderBinding binding_include3 = ViewHeaderBinding.bind(include3);

      id = R.id.vo;
      LinearLayout linearVideoView = rootView.findViewById(R.id.vo);
      if (linearVideoView == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.a5o;
      VideoView myvideoview = rootView.findViewById(R.id.a5o);
      if (myvideoview == null) {
        break missingId;
      }

      // This id constant is read from a different R class than every other lookup here, so the
      // lookup succeeds only if that constant equals the id the progress bar carries in this
      // layout.
      id = com.ironsource.adapters.facebook.R.id.progressBar;
      ProgressBar progressBar =
          rootView.findViewById(com.ironsource.adapters.facebook.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.a_3;
      RelativeLayout rltNativeAds = rootView.findViewById(R.id.a_3);
      if (rltNativeAds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMediaActionBinding((ConstraintLayout) rootView, btnStartCast, imvPhotoAction,
          binding_include3, linearVideoView, mainAdsNative, myvideoview, progressBar, rltNativeAds);
    }
    // Only reached by a break; id names the first failed lookup, e.g. the VideoView's id if
    // everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
