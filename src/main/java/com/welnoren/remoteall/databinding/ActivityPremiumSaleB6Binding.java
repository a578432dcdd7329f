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
 * Holds the views with an id in layout R.layout.ak (activity_premium_sale_b6): only its close image.
 */
public abstract class ActivityPremiumSaleB6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imvPremiumV2ActExit;

  public ActivityPremiumSaleB6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvPremiumV2ActExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
  }

  @NonNull
  public static ActivityPremiumSaleB6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumSaleB6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumSaleB6Binding>inflateInternal(inflater, R.layout.ak, null, false, component);
  }

  public static ActivityPremiumSaleB6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumSaleB6Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPremiumSaleB6Binding)bind(component, view, R.layout.ak);
  }
}
