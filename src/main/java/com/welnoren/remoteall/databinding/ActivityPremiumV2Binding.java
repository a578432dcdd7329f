/*
 * Gives screen code typed, final references to thirty-six views of the layout R.layout.am, so it
 * can reach them without looking each one up by id. These include five ConstraintLayouts
 * (continue, week, month, year and one-time), each with a matching check ImageView, their cost
 * TextViews, a TabLayout and an AutoScrollViewPager. The static inflate methods build a new tree
 * from R.layout.am. The bind methods attach to a tree already inflated from it, and both fall back
 * to DataBindingUtil's default component. The constructor stores only what it receives;
 * ActivityPremiumV2BindingImpl locates the views and passes them in.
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

import com.welnoren.remoteall.ui.iap.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

/**
 * The class is abstract; instances come from a subclass such as ActivityPremiumV2BindingImpl,
 * which supplies every view to the constructor.
 */
public abstract class ActivityPremiumV2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView center1;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActContinue;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActMonth;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActOnetime;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActWeek;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActYear;

  /**
   * A Guideline is a ConstraintLayout helper whose position other views align to; it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imvPremiumV2ActExit;

  @NonNull
  public final ImageView imvPremiumV2ActMonthCheck;

  @NonNull
  public final ImageView imvPremiumV2ActOnetimeCheck;

  @NonNull
  public final ImageView imvPremiumV2ActWeekCheck;

  @NonNull
  public final ImageView imvPremiumV2ActYearCheck;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rltLoading;

  /**
   * Declared as a plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View shine;

  /**
   * Holds a TabLayout and viewPager holds an AutoScrollViewPager; these are kept as separate
   * references, and no code shown here links the two.
   */
  @NonNull
  public final TabLayout tabDot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPremiumActWeek2;

  @NonNull
  public final TextView tvPremiumActWeekCost;

  @NonNull
  public final TextView tvPremiumActYMonthCost;

  @NonNull
  public final TextView tvPremiumActYOnetimeCost;

  @NonNull
  public final TextView tvPremiumActYear2;

  @NonNull
  public final TextView tvPremiumActYearCost;

  @NonNull
  public final TextView tvPremiumV2ActDes2;

  @NonNull
  public final TextView tvPremiumV2ActPrivacy;

  @NonNull
  public final TextView tvPremiumV2ActTerms;

  @NonNull
  public final TextView tvPremiumV2ActTitle;

  @NonNull
  public final TextView tvPremiumV2ActYearDes;

  @NonNull
  public final TextView tvPremiumV2ActYearSale;

  /**
   * Typed as the app's own AutoScrollViewPager from the ui.iap package, so a cast to that class in
   * the Impl must match the class declared in the layout.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * Assigns the thirty-six parameters to the fields of the same names and passes _localFieldCount
   * on to ViewDataBinding. Order matters most among same-typed parameters: there are five
   * ConstraintLayouts, five ImageViews and eighteen TextViews. Swapping two of the same type still
   * compiles, but the affected fields would then hold each other's views.
   */
  public ActivityPremiumV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, CardView cardView3, TextView center, TextView center1,
      ConstraintLayout ctPremiumV2ActContinue, ConstraintLayout ctPremiumV2ActMonth,
      ConstraintLayout ctPremiumV2ActOnetime, ConstraintLayout ctPremiumV2ActWeek,
      ConstraintLayout ctPremiumV2ActYear, Guideline guideline, ImageView imvPremiumV2ActExit,
      ImageView imvPremiumV2ActMonthCheck, ImageView imvPremiumV2ActOnetimeCheck,
      ImageView imvPremiumV2ActWeekCheck, ImageView imvPremiumV2ActYearCheck,
      LinearLayout linearLayout11, LinearLayout ll1, RelativeLayout relativeLayout2,
      RelativeLayout rltLoading, View shine, TabLayout tabDot, TextView textView,
      TextView tvContinue, TextView tvPremiumActWeek2, TextView tvPremiumActWeekCost,
      TextView tvPremiumActYMonthCost, TextView tvPremiumActYOnetimeCost,
      TextView tvPremiumActYear2, TextView tvPremiumActYearCost, TextView tvPremiumV2ActDes2,
      TextView tvPremiumV2ActPrivacy, TextView tvPremiumV2ActTerms, TextView tvPremiumV2ActTitle,
      TextView tvPremiumV2ActYearDes, TextView tvPremiumV2ActYearSale,
      AutoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.center = center;
    this.center1 = center1;
    this.ctPremiumV2ActContinue = ctPremiumV2ActContinue;
    this.ctPremiumV2ActMonth = ctPremiumV2ActMonth;
    this.ctPremiumV2ActOnetime = ctPremiumV2ActOnetime;
    this.ctPremiumV2ActWeek = ctPremiumV2ActWeek;
    this.ctPremiumV2ActYear = ctPremiumV2ActYear;
    this.guideline = guideline;
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
    this.imvPremiumV2ActMonthCheck = imvPremiumV2ActMonthCheck;
    this.imvPremiumV2ActOnetimeCheck = imvPremiumV2ActOnetimeCheck;
    this.imvPremiumV2ActWeekCheck = imvPremiumV2ActWeekCheck;
    this.imvPremiumV2ActYearCheck = imvPremiumV2ActYearCheck;
    this.linearLayout11 = linearLayout11;
    this.ll1 = ll1;
    this.relativeLayout2 = relativeLayout2;
    this.rltLoading = rltLoading;
    this.shine = shine;
    this.tabDot = tabDot;
    this.textView = textView;
    this.tvContinue = tvContinue;
    this.tvPremiumActWeek2 = tvPremiumActWeek2;
    this.tvPremiumActWeekCost = tvPremiumActWeekCost;
    this.tvPremiumActYMonthCost = tvPremiumActYMonthCost;
    this.tvPremiumActYOnetimeCost = tvPremiumActYOnetimeCost;
    this.tvPremiumActYear2 = tvPremiumActYear2;
    this.tvPremiumActYearCost = tvPremiumActYearCost;
    this.tvPremiumV2ActDes2 = tvPremiumV2ActDes2;
    this.tvPremiumV2ActPrivacy = tvPremiumV2ActPrivacy;
    this.tvPremiumV2ActTerms = tvPremiumV2ActTerms;
    this.tvPremiumV2ActTitle = tvPremiumV2ActTitle;
    this.tvPremiumV2ActYearDes = tvPremiumV2ActYearDes;
    this.tvPremiumV2ActYearSale = tvPremiumV2ActYearSale;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. The root is not attached to a parent, so the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  public static ActivityPremiumV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPremiumV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false attach means the root's layout params are not resolved against a
    // container during inflation.
    return ViewDataBinding.<ActivityPremiumV2Binding>inflateInternal(inflater, R.layout.am, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from R.layout.am; a view from another layout is
   * not accepted.
   */
  public static ActivityPremiumV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPremiumV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is keyed to R.layout.am, the layout that maps to this binding
    // type.
    return (ActivityPremiumV2Binding)bind(component, view, R.layout.am);
  }
}
