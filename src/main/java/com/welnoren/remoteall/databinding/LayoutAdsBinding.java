/*
 * Gives typed access to a RelativeLayout root, a FrameLayout and one further view of any type.
 * inflate loads R.layout.dt, may attach the root to a parent, and calls bind. bind looks up two
 * children by id. The third reference, rlBannerAds, is the root itself. A missing child ends in an
 * exception naming its id.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class LayoutAdsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frlNative;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.yn without a cast.
   */
  @NonNull
  public final View mainAdsNative;

  /**
   * When built by bind, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlBannerAds;

  public LayoutAdsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frlNative,
      @NonNull View mainAdsNative, @NonNull RelativeLayout rlBannerAds) {
    this.rootView = rootView;
    this.frlNative = frlNative;
    this.mainAdsNative = mainAdsNative;
    this.rlBannerAds = rlBannerAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from one and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this step. The later addView keeps the
    // inflated root as the value bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // The two lookups run R.id.ol then R.id.yn. If R.id.ol is absent, the break leaves id equal
      // to R.id.ol and R.id.yn is never searched.
      id = R.id.ol;
      FrameLayout frlNative = (FrameLayout) rootView.findViewById(id);
      if (frlNative == null) {
        break missingId;
      }

      id = R.id.yn;
      // No cast here, so a lookup for R.id.yn fails only when no view has that id.
      View mainAdsNative = rootView.findViewById(id);
      if (mainAdsNative == null) {
        break missingId;
      }

      // This assignment does no lookup and cannot break. It requires the root to be a
      // RelativeLayout, or the cast throws ClassCastException.
      RelativeLayout rlBannerAds = (RelativeLayout) rootView;

      return new LayoutAdsBinding((RelativeLayout) rootView, frlNative, mainAdsNative,
          rlBannerAds);
    }
    // Only a null lookup leads here, and the message names R.id.ol or R.id.yn, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
