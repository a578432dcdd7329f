/*
 * Holds typed references to the views of layout an, so callers can avoid repeated findViewById
 * calls. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * six child views by ID and wraps the included header in its own binding. It builds the final,
 * immutable object only when every view is found.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityScreenMirroringBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnStartScreenMirroring;

  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ImageView imvVipMirror;

  @NonNull
  public final LottieAnimationView lavGiftAds;

  @NonNull
  public final View mainAdsNative;

  @NonNull
  public final TextView tvHowToYou;

  public ActivityScreenMirroringBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStartScreenMirroring, @NonNull ViewHeaderBinding header,
      @NonNull ImageView imvVipMirror, @NonNull LottieAnimationView lavGiftAds,
      @NonNull View mainAdsNative, @NonNull TextView tvHowToYou) {
    this.rootView = rootView;
    this.btnStartScreenMirroring = btnStartScreenMirroring;
    this.header = header;
    this.imvVipMirror = imvVipMirror;
    this.lavGiftAds = lavGiftAds;
    this.mainAdsNative = mainAdsNative;
    this.tvHowToYou = tvHowToYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching the view; attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.an, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenMirroringBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the ID of the view that was not found.
    missingId: {
      id = R.id.gv;
      TextView btnStartScreenMirroring = rootView.findViewById(id);
      if (btnStartScreenMirroring == null) {
        break missingId;
      }

      id = R.id.q7;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so it is kept as its own ViewHeaderBinding rather than
      // as a raw View.
      ViewHeaderBinding binding_header = ViewHeaderBinding.bind(header);

      id = R.id.sr;
      ImageView imvVipMirror = rootView.findViewById(id);
      if (imvVipMirror == null) {
        break missingId;
      }

      id = R.id.ud;
      LottieAnimationView lavGiftAds = rootView.findViewById(id);
      if (lavGiftAds == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(id);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.amz;
      TextView tvHowToYou = rootView.findViewById(id);
      if (tvHowToYou == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with ClassCastException, not with the missing-view error.
      return new ActivityScreenMirroringBinding((RelativeLayout) rootView, btnStartScreenMirroring,
          binding_header, imvVipMirror, lavGiftAds, mainAdsNative, tvHowToYou);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
