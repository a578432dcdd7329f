/*
 * Gives callers typed references to the views of layout R.layout.ag so they can reach them without
 * lookups by id. A caller gets an instance from inflate, which builds a new detached view tree, or
 * from bind, which wraps a root view that was already inflated. Each one-argument form passes the
 * default component into the matching deprecated two-argument form. Every view field is final and
 * filled once by the constructor, so the references never change for the life of the binding.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

/**
 * Abstract: the object that inflate or bind hands back is a subclass that locates the views before
 * calling this constructor.
 */
public abstract class ActivityPremiumFirstBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActContinue;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActMonth;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActOnetime;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActYear;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imvPremiumV2ActExit;

  @NonNull
  public final LottieAnimationView lavLoadingGift;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rltLoading;

  /**
   * Typed as a plain View, so code that needs a more specific widget API on it has to cast.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPremiumV2ActDes2;

  @NonNull
  public final TextView tvPremiumV2ActPrivacy;

  @NonNull
  public final TextView tvPremiumV2ActTerms;

  @NonNull
  public final TextView tvPremiumV2ActYearDes;

  @NonNull
  public final TextView tvPriceDayMonth;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvTitleLifetime;

  @NonNull
  public final TextView tvTitleMonth;

  /**
   * Parameters come in the same order as the fields; a caller that passes two views of the same
   * type in swapped positions would compile and silently store each under the other's name.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  public ActivityPremiumFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, ConstraintLayout ctPremiumV2ActContinue,
      ConstraintLayout ctPremiumV2ActMonth, ConstraintLayout ctPremiumV2ActOnetime,
      ConstraintLayout ctPremiumV2ActYear, Guideline guideline10, Guideline guideline11,
      Guideline guideline12, ImageView imvPremiumV2ActExit, LottieAnimationView lavLoadingGift,
      LinearLayout linearLayout3, LinearLayout linearLayout5, LinearLayout ll1,
      RelativeLayout rltLoading, View shine, TextView tvContinue, TextView tvPremiumV2ActDes2,
      TextView tvPremiumV2ActPrivacy, TextView tvPremiumV2ActTerms, TextView tvPremiumV2ActYearDes,
      TextView tvPriceDayMonth, TextView tvPriceLifetime, TextView tvPriceMonth,
      TextView tvPriceYear, TextView tvTitleLifetime, TextView tvTitleMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.ctPremiumV2ActContinue = ctPremiumV2ActContinue;
    this.ctPremiumV2ActMonth = ctPremiumV2ActMonth;
    this.ctPremiumV2ActOnetime = ctPremiumV2ActOnetime;
    this.ctPremiumV2ActYear = ctPremiumV2ActYear;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
    this.lavLoadingGift = lavLoadingGift;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.ll1 = ll1;
    this.rltLoading = rltLoading;
    this.shine = shine;
    this.tvContinue = tvContinue;
    this.tvPremiumV2ActDes2 = tvPremiumV2ActDes2;
    this.tvPremiumV2ActPrivacy = tvPremiumV2ActPrivacy;
    this.tvPremiumV2ActTerms = tvPremiumV2ActTerms;
    this.tvPremiumV2ActYearDes = tvPremiumV2ActYearDes;
    this.tvPriceDayMonth = tvPriceDayMonth;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceYear = tvPriceYear;
    this.tvTitleLifetime = tvTitleLifetime;
    this.tvTitleMonth = tvTitleMonth;
  }

  @NonNull
  public static ActivityPremiumFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null when nothing was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root is not attached anywhere;
    // the caller has to attach it, for example with setContentView on getRoot().
    return ViewDataBinding.<ActivityPremiumFirstBinding>inflateInternal(inflater, R.layout.ag, null, false, component);
  }

  public static ActivityPremiumFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or builds the binding for this view as layout R.layout.ag; the cast
    // assumes the view was inflated from that layout.
    return (ActivityPremiumFirstBinding)bind(component, view, R.layout.ag);
  }
}
