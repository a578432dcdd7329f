/*
 * Resolves every view that the home layout needs from one inflated tree and holds each as a typed
 * final field, so callers reach the bottom tabs, header, pager and native-ad area without
 * searching by id. inflate builds the view tree and passes its root to bind. bind looks up each id
 * under that root in a fixed order, wraps the included header in its own ViewHeaderBinding, and
 * only then calls the constructor. The caller gets either a complete binding or a
 * NullPointerException that names the first absent id, so no field is ever left null.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnoren.remoteall.helper.customview.CustomViewPager;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCast;

  @NonNull
  public final ImageView imvChannel;

  @NonNull
  public final ImageView imvRemote;

  @NonNull
  public final ImageView imvVipChannel;

  @NonNull
  public final ImageView imvYoutube;

  /**
   * A nested binding over the included header subtree rather than a raw view; reach the header's
   * own views through it.
   */
  @NonNull
  public final ViewHeaderBinding include;

  @NonNull
  public final LinearLayout llBCast;

  @NonNull
  public final LinearLayout llBChannel;

  @NonNull
  public final LinearLayout llBRemote;

  @NonNull
  public final LinearLayout llBYoutube;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCast;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final ConstraintLayout llThanksAds;

  @NonNull
  public final LinearLayout llYoutube;

  /**
   * Typed as plain View because bind only checks that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View mainAdsNative;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvYoutube;

  @NonNull
  public final View viewHide;

  /**
   * bind assigns the lookup result straight to this type, so a view of any other class under this
   * id fails there with ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpHome;

  /**
   * Stores each reference without checking it. The non-null guarantee comes from bind, so code
   * that calls this constructor directly must supply real views itself.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvCast,
      @NonNull ImageView imvChannel, @NonNull ImageView imvRemote,
      @NonNull ImageView imvVipChannel, @NonNull ImageView imvYoutube,
      @NonNull ViewHeaderBinding include, @NonNull LinearLayout llBCast,
      @NonNull LinearLayout llBChannel, @NonNull LinearLayout llBRemote,
      @NonNull LinearLayout llBYoutube, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCast,
      @NonNull LinearLayout llChannel, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llRemote, @NonNull ConstraintLayout llThanksAds,
      @NonNull LinearLayout llYoutube, @NonNull View mainAdsNative, @NonNull TextView tvCast,
      @NonNull TextView tvChannel, @NonNull TextView tvRemote, @NonNull TextView tvYoutube,
      @NonNull View viewHide, @NonNull CustomViewPager vpHome) {
    this.rootView = rootView;
    this.imvCast = imvCast;
    this.imvChannel = imvChannel;
    this.imvRemote = imvRemote;
    this.imvVipChannel = imvVipChannel;
    this.imvYoutube = imvYoutube;
    this.include = include;
    this.llBCast = llBCast;
    this.llBChannel = llBChannel;
    this.llBRemote = llBRemote;
    this.llBYoutube = llBYoutube;
    this.llBottom = llBottom;
    this.llCast = llCast;
    this.llChannel = llChannel;
    this.llHeader = llHeader;
    this.llRemote = llRemote;
    this.llThanksAds = llThanksAds;
    this.llYoutube = llYoutube;
    this.mainAdsNative = mainAdsNative;
    this.tvCast = tvCast;
    this.tvChannel = tvChannel;
    this.tvRemote = tvRemote;
    this.tvYoutube = tvYoutube;
    this.viewHide = viewHide;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same root that bind received and cast to ConstraintLayout, not a view found by
    // id.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container and
    // nothing is attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated against it. Attaching
    // is kept false because inflating with attach set to true returns the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.ab, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers that ask to attach must supply a parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that a failed lookup breaks out with that view's id
      // still held for the error message.
      id = R.id.rf;
      ImageView imvCast = rootView.findViewById(R.id.rf);
      if (imvCast == null) {
        break missingId;
      }

      id = R.id.ry;
      ImageView imvChannel = rootView.findViewById(R.id.ry);
      if (imvChannel == null) {
        break missingId;
      }

      id = R.id.si;
      ImageView imvRemote = rootView.findViewById(R.id.si);
      if (imvRemote == null) {
        break missingId;
      }

      id = R.id.sp;
      ImageView imvVipChannel = rootView.findViewById(R.id.sp);
      if (imvVipChannel == null) {
        break missingId;
      }

      id = R.id.sx;
      ImageView imvYoutube = rootView.findViewById(R.id.sx);
      if (imvYoutube == null) {
        break missingId;
      }

      id = R.id.tl;
      View include = rootView.findViewById(R.id.tl);
      if (include == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside ViewHeaderBinding.bind propagates
      // unchanged instead of producing the message below.
      ViewHeaderBinding binding_include = ViewHeaderBinding.bind(include);

      id = R.id.vx;
      LinearLayout llBCast = rootView.findViewById(R.id.vx);
      if (llBCast == null) {
        break missingId;
      }

      id = R.id.vy;
      LinearLayout llBChannel = rootView.findViewById(R.id.vy);
      if (llBChannel == null) {
        break missingId;
      }

      id = R.id.vz;
      LinearLayout llBRemote = rootView.findViewById(R.id.vz);
      if (llBRemote == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout llBYoutube = rootView.findViewById(R.id.w0);
      if (llBYoutube == null) {
        break missingId;
      }

      id = R.id.w3;
      LinearLayout llBottom = rootView.findViewById(R.id.w3);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.w4;
      LinearLayout llCast = rootView.findViewById(R.id.w4);
      if (llCast == null) {
        break missingId;
      }

      id = R.id.w5;
      LinearLayout llChannel = rootView.findViewById(R.id.w5);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.wa;
      LinearLayout llHeader = rootView.findViewById(R.id.wa);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.wn;
      LinearLayout llRemote = rootView.findViewById(R.id.wn);
      if (llRemote == null) {
        break missingId;
      }

      id = R.id.x3;
      // The declared type must match the view class in the layout; this one is a ConstraintLayout,
      // and a LinearLayout here would throw ClassCastException.
      ConstraintLayout llThanksAds = rootView.findViewById(R.id.x3);
      if (llThanksAds == null) {
        break missingId;
      }

      id = R.id.x8;
      LinearLayout llYoutube = rootView.findViewById(R.id.x8);
      if (llYoutube == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.amk;
      TextView tvCast = rootView.findViewById(R.id.amk);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.amt;
      TextView tvChannel = rootView.findViewById(R.id.amt);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.anp;
      TextView tvRemote = rootView.findViewById(R.id.anp);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.ao4;
      TextView tvYoutube = rootView.findViewById(R.id.ao4);
      if (tvYoutube == null) {
        break missingId;
      }

      id = R.id.ap5;
      View viewHide = rootView.findViewById(R.id.ap5);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.app;
      CustomViewPager vpHome = rootView.findViewById(R.id.app);
      if (vpHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root class throws
      // ClassCastException even when every child lookup succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, imvCast, imvChannel, imvRemote,
          imvVipChannel, imvYoutube, binding_include, llBCast, llBChannel, llBRemote, llBYoutube,
          llBottom, llCast, llChannel, llHeader, llRemote, llThanksAds, llYoutube, mainAdsNative,
          tvCast, tvChannel, tvRemote, tvYoutube, viewHide, vpHome);
    }
    // Reached only through a break. For example, if the first three lookups succeed and the fourth
    // returns null, id still holds the fourth id, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
