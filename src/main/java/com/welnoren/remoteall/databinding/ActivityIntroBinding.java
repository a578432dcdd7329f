/*
 * Binds the child views of a layout with a tab indicator, a pager, a next button, four text views
 * for back, next, skip and start, two guidelines, an inner ConstraintLayout, and text views for a
 * title and a description. inflate builds the tree and hands it to bind. bind resolves all twelve
 * children in declaration order and throws at the first one missing, so a returned holder has
 * every field set.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

/**
 * Every field is final and set only in the constructor.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout activityIntroIndicator;

  @NonNull
  public final Button btnNext;

  /**
   * Looked up by id like the others; findViewById also checks rootView itself, so this can be the
   * root when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet they are still
   * required, so a layout without them fails bind.
   */
  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final TextView introActivityTvBack;

  @NonNull
  public final TextView introActivityTvNext;

  @NonNull
  public final TextView introActivityTvSkip;

  @NonNull
  public final TextView introActivityTvStart;

  @NonNull
  public final ViewPager introActivityVp;

  @NonNull
  public final TextView tvDesIntro;

  @NonNull
  public final TextView tvTitleIntro;

  public ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityIntroIndicator, @NonNull Button btnNext,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline22,
      @NonNull Guideline guideline23, @NonNull TextView introActivityTvBack,
      @NonNull TextView introActivityTvNext, @NonNull TextView introActivityTvSkip,
      @NonNull TextView introActivityTvStart, @NonNull ViewPager introActivityVp,
      @NonNull TextView tvDesIntro, @NonNull TextView tvTitleIntro) {
    this.rootView = rootView;
    this.activityIntroIndicator = activityIntroIndicator;
    this.btnNext = btnNext;
    this.constraint = constraint;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.introActivityTvBack = introActivityTvBack;
    this.introActivityTvNext = introActivityTvNext;
    this.introActivityTvSkip = introActivityTvSkip;
    this.introActivityTvStart = introActivityTvStart;
    this.introActivityVp = introActivityVp;
    this.tvDesIntro = tvDesIntro;
    this.tvTitleIntro = tvTitleIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; parent only contributes layout
    // params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.b8;
      TabLayout activityIntroIndicator = rootView.findViewById(R.id.b8);
      if (activityIntroIndicator == null) {
        break missingId;
      }

      id = R.id.fm;
      Button btnNext = rootView.findViewById(R.id.fm);
      if (btnNext == null) {
        break missingId;
      }

      // This id comes from the ConstraintLayout library's R class rather than the app's, so the
      // lookup depends on that library's id being merged into the app's resources.
      id = androidx.constraintlayout.widget.R.id.constraint;
      ConstraintLayout constraint =
          rootView.findViewById(androidx.constraintlayout.widget.R.id.constraint);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.pe;
      Guideline guideline22 = rootView.findViewById(R.id.pe);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.pf;
      Guideline guideline23 = rootView.findViewById(R.id.pf);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView introActivityTvBack = rootView.findViewById(R.id.tw);
      if (introActivityTvBack == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView introActivityTvNext = rootView.findViewById(R.id.tx);
      if (introActivityTvNext == null) {
        break missingId;
      }

      id = R.id.ty;
      TextView introActivityTvSkip = rootView.findViewById(R.id.ty);
      if (introActivityTvSkip == null) {
        break missingId;
      }

      id = R.id.tz;
      TextView introActivityTvStart = rootView.findViewById(R.id.tz);
      if (introActivityTvStart == null) {
        break missingId;
      }

      id = R.id.u0;
      ViewPager introActivityVp = rootView.findViewById(R.id.u0);
      if (introActivityVp == null) {
        break missingId;
      }

      id = R.id.amx;
      TextView tvDesIntro = rootView.findViewById(R.id.amx);
      if (tvDesIntro == null) {
        break missingId;
      }

      id = R.id.anw;
      TextView tvTitleIntro = rootView.findViewById(R.id.anw);
      if (tvTitleIntro == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // TextView type, so a swap would still compile and bind the wrong views.
      return new ActivityIntroBinding((ConstraintLayout) rootView, activityIntroIndicator, btnNext,
          constraint, guideline22, guideline23, introActivityTvBack, introActivityTvNext,
          introActivityTvSkip, introActivityTvStart, introActivityVp, tvDesIntro, tvTitleIntro);
    }
    // Reached only through a break, with id naming the first absent child: with the indicator,
    // button, inner layout and guideline22 present but guideline23 absent, id is R.id.pf and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
