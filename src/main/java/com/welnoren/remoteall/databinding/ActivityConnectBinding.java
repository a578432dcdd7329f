/*
 * Binds the connect screen's layout to typed fields: buttons, linear containers, two Lottie
 * animation views, a device RecyclerView, text views and a plain View. An included header is
 * wrapped in its own ViewHeaderBinding instead of being kept as a raw view. The inflate overloads
 * load the layout and hand the root to bind. bind resolves every id in a fixed order and throws on
 * the first absent one.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConnectWifi;

  @NonNull
  public final Button btnIr;

  @NonNull
  public final LottieAnimationView giftAds;

  @NonNull
  public final LinearLayout llConnect;

  /**
   * Holds a nested binding rather than a View, so the header's inner views are reached through
   * this object.
   */
  @NonNull
  public final ViewHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llIR;

  @NonNull
  public final LinearLayout llNoWifi;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LottieAnimationView lottieSupport;

  @NonNull
  public final View mainAdsNative;

  @NonNull
  public final RecyclerView rcvListDevice;

  @NonNull
  public final TextView tvTitleIr;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Stores references without checks; only objects built by bind are sure to have every field
   * non-null.
   */
  public ActivityConnectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConnectWifi,
      @NonNull Button btnIr, @NonNull LottieAnimationView giftAds, @NonNull LinearLayout llConnect,
      @NonNull ViewHeaderBinding llHeader, @NonNull LinearLayout llIR,
      @NonNull LinearLayout llNoWifi, @NonNull LinearLayout llSearch,
      @NonNull LottieAnimationView lottieSupport, @NonNull View mainAdsNative,
      @NonNull RecyclerView rcvListDevice, @NonNull TextView tvTitleIr,
      @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.btnConnectWifi = btnConnectWifi;
    this.btnIr = btnIr;
    this.giftAds = giftAds;
    this.llConnect = llConnect;
    this.llHeader = llHeader;
    this.llIR = llIR;
    this.llNoWifi = llNoWifi;
    this.llSearch = llSearch;
    this.lottieSupport = lottieSupport;
    this.mainAdsNative = mainAdsNative;
    this.rcvListDevice = rcvListDevice;
    this.tvTitleIr = tvTitleIr;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ff;
      Button btnConnectWifi = rootView.findViewById(R.id.ff);
      if (btnConnectWifi == null) {
        break missingId;
      }

      id = R.id.fl;
      Button btnIr = rootView.findViewById(R.id.fl);
      if (btnIr == null) {
        break missingId;
      }

      id = R.id.or;
      LottieAnimationView giftAds = rootView.findViewById(R.id.or);
      if (giftAds == null) {
        break missingId;
      }

      id = R.id.w7;
      LinearLayout llConnect = rootView.findViewById(R.id.w7);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.wa;
      // Looked up as a plain View because the included layout's root type is not checked here,
      // only its presence.
      View llHeader = rootView.findViewById(R.id.wa);
      if (llHeader == null) {
        break missingId;
      }
      // Wrapped right after the null check, so ViewHeaderBinding.bind is called only on a view
      // that exists.
      ViewHeaderBinding binding_llHeader = ViewHeaderBinding.bind(llHeader);

      id = R.id.wb;
      LinearLayout llIR = rootView.findViewById(R.id.wb);
      if (llIR == null) {
        break missingId;
      }

      id = R.id.wh;
      LinearLayout llNoWifi = rootView.findViewById(R.id.wh);
      if (llNoWifi == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout llSearch = rootView.findViewById(R.id.x0);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.yl;
      LottieAnimationView lottieSupport = rootView.findViewById(R.id.yl);
      if (lottieSupport == null) {
        break missingId;
      }

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.a8l;
      RecyclerView rcvListDevice = rootView.findViewById(R.id.a8l);
      if (rcvListDevice == null) {
        break missingId;
      }

      id = R.id.anx;
      TextView tvTitleIr = rootView.findViewById(R.id.anx);
      if (tvTitleIr == null) {
        break missingId;
      }

      id = R.id.ao0;
      TextView tvTutorial = rootView.findViewById(R.id.ao0);
      if (tvTutorial == null) {
        break missingId;
      }

      // Built only when all 13 lookups succeed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityConnectBinding((RelativeLayout) rootView, btnConnectWifi, btnIr,
          giftAds, llConnect, binding_llHeader, llIR, llNoWifi, llSearch, lottieSupport,
          mainAdsNative, rcvListDevice, tvTitleIr, tvTutorial);
    }
    // The id holds the last value assigned before the break, which names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
