/*
 * Collects the views of a paged screen with a tab indicator, next and back slide arrows, a next
 * button, a VIP image, an included header and a native-ad area from one inflated tree. inflate
 * builds the tree from the layout and passes its root to bind. bind resolves each id in order,
 * wraps the header include in a ViewHeaderBinding, and constructs the binding only when all nine
 * lookups succeed. Otherwise it throws NullPointerException with the first missing id's resource
 * name.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.welnoren.remoteall.helper.customview.ClickableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityMenuThemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout activityIntroIndicator;

  @NonNull
  public final LinearLayout btnNext;

  /**
   * Guideline is a View subclass from ConstraintLayout, so it is looked up and required like any
   * other view even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView imvBackSlide;

  @NonNull
  public final ImageView imvNextSlide;

  @NonNull
  public final ImageView imvVip;

  /**
   * Nested binding for the included header; access its children through this object.
   */
  @NonNull
  public final ViewHeaderBinding include2;

  /**
   * bind assigns the found view to this custom pager type, so the layout must declare that class
   * under this id or the assignment throws ClassCastException.
   */
  @NonNull
  public final ClickableViewPager introActivityVp;

  @NonNull
  public final View mainAdsNative;

  /**
   * Keeps the given references without checks; the all-present guarantee comes only from bind.
   */
  public ActivityMenuThemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityIntroIndicator, @NonNull LinearLayout btnNext,
      @NonNull Guideline guideline18, @NonNull ImageView imvBackSlide,
      @NonNull ImageView imvNextSlide, @NonNull ImageView imvVip,
      @NonNull ViewHeaderBinding include2, @NonNull ClickableViewPager introActivityVp,
      @NonNull View mainAdsNative) {
    this.rootView = rootView;
    this.activityIntroIndicator = activityIntroIndicator;
    this.btnNext = btnNext;
    this.guideline18 = guideline18;
    this.imvBackSlide = imvBackSlide;
    this.imvNextSlide = imvNextSlide;
    this.imvVip = imvVip;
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
  public static ActivityMenuThemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuThemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens explicitly afterwards so that
    // bind gets the layout root, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuThemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.b8;
      TabLayout activityIntroIndicator = rootView.findViewById(R.id.b8);
      if (activityIntroIndicator == null) {
        break missingId;
      }

      id = R.id.fm;
      LinearLayout btnNext = rootView.findViewById(R.id.fm);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.p_;
      Guideline guideline18 = rootView.findViewById(R.id.p_);
      if (guideline18 == null) {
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

      id = R.id.so;
      ImageView imvVip = rootView.findViewById(R.id.so);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.tm;
      View include2 = rootView.findViewById(R.id.tm);
      if (include2 == null) {
        break missingId;
      }
      // Exceptions from ViewHeaderBinding.bind are not caught here and reach the caller directly.
      ViewHeaderBinding binding_include2 = ViewHeaderBinding.bind(include2);

      id = R.id.u0;
      ClickableViewPager introActivityVp = rootView.findViewById(R.id.u0);
      if (introActivityVp == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all nine lookups pass.
      return new ActivityMenuThemsBinding((ConstraintLayout) rootView, activityIntroIndicator,
          btnNext, guideline18, imvBackSlide, imvNextSlide, imvVip, binding_include2,
          introActivityVp, mainAdsNative);
    }
    // Reached only by break, with id still set to the failing lookup; for example, if only the
    // pager is absent, its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
