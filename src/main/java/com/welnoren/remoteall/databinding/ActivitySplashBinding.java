/*
 * Gives typed access to three child views of layout ap, whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, which finds the Guideline, ImageView and LottieAnimationView by
 * ID. It returns an immutable binding only when all three are present and otherwise throws a
 * NullPointerException naming the absent ID.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lavGiftAds;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline5,
      @NonNull ImageView imageView2, @NonNull LottieAnimationView lavGiftAds) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imageView2 = imageView2;
    this.lavGiftAds = lavGiftAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added by the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block, id still names the view
    // that was missing.
    missingId: {
      id = R.id.po;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.qv;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // ud is also looked up by other layouts' bindings; the search covers only rootView's
      // subtree, so views with the same ID in other layouts do not interfere.
      id = R.id.ud;
      LottieAnimationView lavGiftAds = rootView.findViewById(id);
      if (lavGiftAds == null) {
        break missingId;
      }

      // The cast requires the root of layout ap to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, guideline5, imageView2,
          lavGiftAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
