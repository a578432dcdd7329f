/*
 * Declares a data-binding form of a dialog layout: an abstract ViewDataBinding with final
 * references to seventeen views. Its static inflate and bind helpers pass the layout resource and
 * a binding component to the data binding library. The library returns the concrete subclass for
 * that layout, here DialogSaleFeedbackBindingImpl, which fills these fields from its mapped view
 * array.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Unlike the ViewBinding classes beside it, it has no getRoot of its own; the root comes from
 * ViewDataBinding.
 */
public abstract class DialogSaleFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout ct1;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActContinue;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final View shine;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPriceHighSupperSale;

  @NonNull
  public final TextView tvPriceSupperSale;

  @NonNull
  public final View viewTryNow;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the subclass passes zero.
   */
  public DialogSaleFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, ConstraintLayout ct1, ConstraintLayout ctPremiumV2ActContinue,
      Guideline guideline13, Guideline guideline14, Guideline guideline15, Guideline guideline16,
      Guideline guideline17, ImageView imgClose, ImageView imv1, LinearLayout linearLayout6,
      View shine, TextView textView5, TextView textView6, TextView tvPriceHighSupperSale,
      TextView tvPriceSupperSale, View viewTryNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.ct1 = ct1;
    this.ctPremiumV2ActContinue = ctPremiumV2ActContinue;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.imgClose = imgClose;
    this.imv1 = imv1;
    this.linearLayout6 = linearLayout6;
    this.shine = shine;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvPriceHighSupperSale = tvPriceHighSupperSale;
    this.tvPriceSupperSale = tvPriceSupperSale;
    this.viewTryNow = viewTryNow;
  }

  @NonNull
  public static DialogSaleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root is detached until
    // the caller places it.
    return ViewDataBinding.<DialogSaleFeedbackBinding>inflateInternal(inflater, R.layout.cu, null, false, component);
  }

  public static DialogSaleFeedbackBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaleFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding class registered for R.layout.cu and builds it for view. The
    // cast assumes that class extends this one.
    return (DialogSaleFeedbackBinding)bind(component, view, R.layout.cu);
  }
}
