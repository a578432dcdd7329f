package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Holds the views with an id in layout R.layout.aj (activity_premium_sale): only its close image.
 */
public abstract class ActivityPremiumSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvPremiumV2ActExit;

  public ActivityPremiumSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvPremiumV2ActExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
  }

  @NonNull
  public static ActivityPremiumSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumSaleBinding>inflateInternal(inflater, R.layout.aj, null, false, component);
  }

  public static ActivityPremiumSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPremiumSaleBinding)bind(component, view, R.layout.aj);
  }
}
