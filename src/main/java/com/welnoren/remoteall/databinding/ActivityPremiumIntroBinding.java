/*
 * Exposes the views of layout R.layout.ah, including a VideoView, a ScrollView and a Button, as
 * final typed fields so callers skip id lookups. inflate creates a new detached tree and bind
 * wraps a root that already exists; both one-argument versions forward the default component to
 * their deprecated two-argument versions, which do the work. A subclass locates the views and
 * hands them to the constructor, which stores each one exactly once.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Abstract; the object returned by inflate or bind is a subclass that performs the view lookup.
 */
public abstract class ActivityPremiumIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout ctIntro;

  @NonNull
  public final ConstraintLayout ctLoadIntro;

  @NonNull
  public final ConstraintLayout ctPremiumV2ActContinue;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView imvIntro;

  @NonNull
  public final ImageView imvPremiumV2ActExit;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final View shine;

  @NonNull
  public final ScrollView svIap;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesIntro;

  @NonNull
  public final TextView tvPremiumV2ActDes2;

  @NonNull
  public final TextView tvPremiumV2ActPrivacy;

  @NonNull
  public final TextView tvPremiumV2ActTerms;

  @NonNull
  public final TextView tvPremiumV2ActYearDes;

  @NonNull
  public final TextView tvTitleIntro;

  @NonNull
  public final TextView tvYearlySub;

  @NonNull
  public final VideoView videoView;

  /**
   * Argument order must match the field order; several neighbours share a type, such as the run of
   * TextViews near the end, so a swap would compile but misname views. _localFieldCount is the
   * number of observable fields the base class watches.
   */
  public ActivityPremiumIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CardView cardView2, ConstraintLayout ctIntro, ConstraintLayout ctLoadIntro,
      ConstraintLayout ctPremiumV2ActContinue, Guideline guideline24, ImageView imvIntro,
      ImageView imvPremiumV2ActExit, LinearLayout linearLayout23, LinearLayout linearLayout25,
      LinearLayout linearLayout3, LinearLayout ll1, View shine, ScrollView svIap, TextView tvContinue,
      TextView tvDesIntro, TextView tvPremiumV2ActDes2, TextView tvPremiumV2ActPrivacy,
      TextView tvPremiumV2ActTerms, TextView tvPremiumV2ActYearDes, TextView tvTitleIntro,
      TextView tvYearlySub, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cardView2 = cardView2;
    this.ctIntro = ctIntro;
    this.ctLoadIntro = ctLoadIntro;
    this.ctPremiumV2ActContinue = ctPremiumV2ActContinue;
    this.guideline24 = guideline24;
    this.imvIntro = imvIntro;
    this.imvPremiumV2ActExit = imvPremiumV2ActExit;
    this.linearLayout23 = linearLayout23;
    this.linearLayout25 = linearLayout25;
    this.linearLayout3 = linearLayout3;
    this.ll1 = ll1;
    this.shine = shine;
    this.svIap = svIap;
    this.tvContinue = tvContinue;
    this.tvDesIntro = tvDesIntro;
    this.tvPremiumV2ActDes2 = tvPremiumV2ActDes2;
    this.tvPremiumV2ActPrivacy = tvPremiumV2ActPrivacy;
    this.tvPremiumV2ActTerms = tvPremiumV2ActTerms;
    this.tvPremiumV2ActYearDes = tvPremiumV2ActYearDes;
    this.tvTitleIntro = tvTitleIntro;
    this.tvYearlySub = tvYearlySub;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPremiumIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller must attach the returned root, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPremiumIntroBinding>inflateInternal(inflater, R.layout.ah, null, false, component);
  }

  public static ActivityPremiumIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view of layout R.layout.ah; the cast relies on the view
    // having come from that layout.
    return (ActivityPremiumIntroBinding)bind(component, view, R.layout.ah);
  }
}
