/*
 * Gathers the child views of one layout: a tab indicator, a next button, previous and next slide
 * images, a pager, a view typed only as View, and a nested binding for an included header. inflate
 * builds the tree and passes it to bind. bind resolves each child in declaration order and throws
 * on the first one missing, so no field of a returned instance is null.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityHowToYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout activityIntroIndicator;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imvBackSlide;

  @NonNull
  public final ImageView imvNextSlide;

  /**
   * Holds a binding object instead of a raw view, so the included part is reached through its own
   * binding type.
   */
  @NonNull
  public final ViewHeaderBinding include2;

  @NonNull
  public final ViewPager introActivityVp;

  /**
   * Typed as plain View, so no cast applies and any widget type at this id is accepted.
   */
  @NonNull
  public final View mainAdsNative;

  public ActivityHowToYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityIntroIndicator, @NonNull Button btnNext,
      @NonNull ImageView imvBackSlide, @NonNull ImageView imvNextSlide,
      @NonNull ViewHeaderBinding include2, @NonNull ViewPager introActivityVp,
      @NonNull View mainAdsNative) {
    this.rootView = rootView;
    this.activityIntroIndicator = activityIntroIndicator;
    this.btnNext = btnNext;
    this.imvBackSlide = imvBackSlide;
    this.imvNextSlide = imvNextSlide;
    this.include2 = include2;
    this.introActivityVp = introActivityVp;
    this.mainAdsNative = mainAdsNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not parent, is returned; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToYouBinding bind(@NonNull View rootView) {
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

      id = R.id.re;
      ImageView imvBackSlide = rootView.findViewById(R.id.re);
      if (imvBackSlide == null) {
        break missingId;
      }

      id = R.id.s7;
      ImageView imvNextSlide = rootView.findViewById(R.id.s7);
      if (imvNextSlide == null) {
        break missingId;
      }

      id = R.id.tm;
      View include2 = rootView.findViewById(R.id.tm);
      if (include2 == null) {
        break missingId;
      }
      // Runs only after the include root was found; the nested bind then looks up the header's own
      // children inside that subtree, and whatever it throws propagates out of this bind.
      ViewHeaderBinding binding_include2 = ViewHeaderBinding.bind(include2);

      id = R.id.u0;
      ViewPager introActivityVp = rootView.findViewById(R.id.u0);
      if (introActivityVp == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; mainAdsNative is passed on as found, without a type
      // check.
      return new ActivityHowToYouBinding((ConstraintLayout) rootView, activityIntroIndicator,
          btnNext, imvBackSlide, imvNextSlide, binding_include2, introActivityVp, mainAdsNative);
    }
    // id is the last value set before the break; a missing pager, for example, leaves it at
    // R.id.u0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
