/*
 * Gives screen code typed, final references to eighteen views of the layout R.layout.al, so it can
 * reach them without looking each one up by id. The static inflate methods build a new view tree
 * from that layout. The bind methods attach to a tree that was already inflated from it. When no
 * component is given, both use DataBindingUtil's default component. The constructor only stores
 * the views it receives; ActivityPremiumSaleNoelBindingImpl in this package finds those views and
 * passes them in.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * The class is abstract, so instances exist only through a subclass such as
 * ActivityPremiumSaleNoelBindingImpl, which supplies all eighteen views to the constructor.
 */
public abstract class ActivityPremiumSaleNoelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final RelativeLayout ctPremiumV2ActMonth;

  @NonNull
  public final RelativeLayout ctPremiumV2ActOnetime;

  @NonNull
  public final LinearLayout ctPremiumV2ActYear;

  @NonNull
  public final ImageView imvPremiumV2ActExit;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvPremiumV2ActDes2;

  @NonNull
  public final TextView tvPremiumV2ActPrivacy;

  @NonNull
  public final TextView tvPremiumV2ActTerms;

  @NonNull
  public final TextView tvPremiumV2ActYearDes;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvYearlySub;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns each parameter to the field of the same name and passes _localFieldCount on to
   * ViewDataBinding; ActivityPremiumSaleNoelBindingImpl passes 0 because no observable fields are
   * tracked. Callers must keep the parameter order exactly. There are nine TextView parameters, so
   * swapping two of them still compiles but would put views in the wrong fields.
   */
  public ActivityPremiumSaleNoelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout13,
      RelativeLayout ctPremiumV2ActMonth, RelativeLayout ctPremiumV2ActOnetime,
      LinearLayout ctPremiumV2ActYear, ImageView imvPremiumV2ActExit,
      LinearLayout linearLayout24, LinearLayout linearLayout3, LinearLayout ll1,
      TextView textView11, TextView tvPremiumV2ActDes2, TextView tvPremiumV2ActPrivacy,
      TextView tvPremiumV2ActTerms, TextView tvPremiumV2ActYearDes, TextView tvPriceLifetime,
      TextView tvPriceMonth, TextView tvPriceYear, TextView tvYearlySub, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout13 = constraintLayout13;
    this.ctPremiumV2ActMonth = ctPremiumV2ActMonth;
    this.ctPremiumV2ActOnetime = ctPremiumV2ActOnetime;
    this.ctPremiumV2ActYear = ctPremiumV2ActYear;
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
    this.linearLayout24 = linearLayout24;
    this.linearLayout3 = linearLayout3;
    this.ll1 = ll1;
    this.textView11 = textView11;
    this.tvPremiumV2ActDes2 = tvPremiumV2ActDes2;
    this.tvPremiumV2ActPrivacy = tvPremiumV2ActPrivacy;
    this.tvPremiumV2ActTerms = tvPremiumV2ActTerms;
    this.tvPremiumV2ActYearDes = tvPremiumV2ActYearDes;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceYear = tvPriceYear;
    this.tvYearlySub = tvYearlySub;
    this.videoView = videoView;
  }

  /**
   * Uses the default component. The root is not attached to any parent, so the caller must add
   * binding.getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPremiumSaleNoelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPremiumSaleNoelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root's layout params are not resolved against
    // a container while inflating.
    return ViewDataBinding.<ActivityPremiumSaleNoelBinding>inflateInternal(inflater, R.layout.al, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from R.layout.al; binding a view from another
   * layout fails inside ViewDataBinding.
   */
  public static ActivityPremiumSaleNoelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPremiumSaleNoelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because bind is keyed to R.layout.al, which produces this binding type.
    return (ActivityPremiumSaleNoelBinding)bind(component, view, R.layout.al);
  }
}
