/*
 * Declares the data-binding base type for layout aq and exposes its three child views as final
 * fields that a generated subclass fills in. The static inflate and bind methods hand the work to
 * ViewDataBinding. They use DataBindingUtil's default component unless a component is passed to
 * one of the deprecated overloads.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

public abstract class ActivitySplashAllBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animLoadFirst;

  @NonNull
  public final ConstraintLayout ctLoading;

  @NonNull
  public final LottieAnimationView lavGiftAds;

  public ActivitySplashAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animLoadFirst, ConstraintLayout ctLoading,
      LottieAnimationView lavGiftAds) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields; the view arguments are supplied by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.animLoadFirst = animLoadFirst;
    this.ctLoading = ctLoading;
    this.lavGiftAds = lavGiftAds;
  }

  @NonNull
  public static ActivitySplashAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the data-binding runtime creates the concrete
    // binding instance, not this class.
    return ViewDataBinding.<ActivitySplashAllBinding>inflateInternal(inflater, R.layout.aq, null, false, component);
  }

  public static ActivitySplashAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime returns for this view and layout aq.
    return (ActivitySplashAllBinding)bind(component, view, R.layout.aq);
  }
}
