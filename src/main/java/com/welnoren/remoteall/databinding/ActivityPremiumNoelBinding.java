/*
 * Holds typed references to the views of layout R.layout.ai, among them six guidelines, several
 * TextViews and a plain View named viewPay, so callers skip id lookups. inflate builds a fresh
 * detached tree and bind wraps a root that is already inflated; the one-argument forms feed the
 * default component into the deprecated two-argument forms. A subclass finds the views and passes
 * them to the constructor, which stores each in a final field.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Abstract, so the instance from inflate or bind is a subclass that performs the lookups.
 */
public abstract class ActivityPremiumNoelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imvPremiumV2ActExit;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPremiumV2ActDes2;

  @NonNull
  public final TextView tvPremiumV2ActPrivacy;

  @NonNull
  public final TextView tvPremiumV2ActTerms;

  @NonNull
  public final TextView tvPremiumV2ActYearDes;

  @NonNull
  public final TextView tvYearlySub;

  /**
   * Declared as View only, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View viewPay;

  /**
   * Keep argument order equal to field order: the Guideline and TextView runs are same-typed, so a
   * swap compiles yet misnames views. _localFieldCount is how many observable fields the base
   * class watches.
   */
  public ActivityPremiumNoelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout12, Guideline guideline24, Guideline guideline25,
      Guideline guideline26, Guideline guideline27, Guideline guideline28, Guideline guideline29,
      ImageView imageView7, ImageView imvPremiumV2ActExit, LinearLayout ll1, TextView textView10,
      TextView textView2, TextView textView4, TextView textView9, TextView tvPremiumV2ActDes2,
      TextView tvPremiumV2ActPrivacy, TextView tvPremiumV2ActTerms, TextView tvPremiumV2ActYearDes,
      TextView tvYearlySub, View viewPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout12 = constraintLayout12;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.imageView7 = imageView7;
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
    this.ll1 = ll1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.tvPremiumV2ActDes2 = tvPremiumV2ActDes2;
    this.tvPremiumV2ActPrivacy = tvPremiumV2ActPrivacy;
    this.tvPremiumV2ActTerms = tvPremiumV2ActTerms;
    this.tvPremiumV2ActYearDes = tvPremiumV2ActYearDes;
    this.tvYearlySub = tvYearlySub;
    this.viewPay = viewPay;
  }

  @NonNull
  public static ActivityPremiumNoelBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumNoelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent and attachToParent false, so the caller must attach the
    // root itself.
    return ViewDataBinding.<ActivityPremiumNoelBinding>inflateInternal(inflater, R.layout.ai, null, false, component);
  }

  public static ActivityPremiumNoelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumNoelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of R.layout.ai; the cast assumes that layout
    // produced the view.
    return (ActivityPremiumNoelBinding)bind(component, view, R.layout.ai);
  }
}
