/*
 * Holds direct references to the views of one inflated screen so callers do not look each one up
 * by id. inflate builds the view tree from R.layout.as and hands its root to bind, which resolves
 * seventeen child views by id in a fixed order, throws on the first one it cannot find, and then
 * builds the holder. Every field is final and set once by the constructor, so a binding stays tied
 * to the tree it was built from, and getRoot returns that tree's top view.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityYoutubeBinding implements ViewBinding {
  /**
   * The layout's top view, the same object given to bind; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView ctlBottom;

  @NonNull
  public final ImageView imvCastYoutubeOff;

  @NonNull
  public final LottieAnimationView imvCastYoutubeOn;

  @NonNull
  public final LottieAnimationView imvData;

  @NonNull
  public final ImageView imvYoutubeBack;

  @NonNull
  public final ImageView imvYoutubeBrowserBack;

  @NonNull
  public final ImageView imvYoutubeBrowserConnect;

  @NonNull
  public final ImageView imvYoutubeBrowserForward;

  @NonNull
  public final ImageView imvYoutubeBrowserHelp;

  @NonNull
  public final ImageView imvYoutubeBrowserHome;

  @NonNull
  public final ImageView imvYoutubeBrowserPremium;

  @NonNull
  public final ImageView imvYoutubeBrowserReload;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final WebView page;

  @NonNull
  public final RelativeLayout rlCastYoutube;

  @NonNull
  public final RelativeLayout rlYoutubeBrowserHeader;

  @NonNull
  public final TextView tvYoutubeBrowserTitle;

  public ActivityYoutubeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ctlBottom,
      @NonNull ImageView imvCastYoutubeOff, @NonNull LottieAnimationView imvCastYoutubeOn,
      @NonNull LottieAnimationView imvData, @NonNull ImageView imvYoutubeBack,
      @NonNull ImageView imvYoutubeBrowserBack, @NonNull ImageView imvYoutubeBrowserConnect,
      @NonNull ImageView imvYoutubeBrowserForward, @NonNull ImageView imvYoutubeBrowserHelp,
      @NonNull ImageView imvYoutubeBrowserHome, @NonNull ImageView imvYoutubeBrowserPremium,
      @NonNull ImageView imvYoutubeBrowserReload,
      @NonNull LinearProgressIndicator linearProgress, @NonNull WebView page,
      @NonNull RelativeLayout rlCastYoutube, @NonNull RelativeLayout rlYoutubeBrowserHeader,
      @NonNull TextView tvYoutubeBrowserTitle) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.imvCastYoutubeOff = imvCastYoutubeOff;
    this.imvCastYoutubeOn = imvCastYoutubeOn;
    this.imvData = imvData;
    this.imvYoutubeBack = imvYoutubeBack;
    this.imvYoutubeBrowserBack = imvYoutubeBrowserBack;
    this.imvYoutubeBrowserConnect = imvYoutubeBrowserConnect;
    this.imvYoutubeBrowserForward = imvYoutubeBrowserForward;
    this.imvYoutubeBrowserHelp = imvYoutubeBrowserHelp;
    this.imvYoutubeBrowserHome = imvYoutubeBrowserHome;
    this.imvYoutubeBrowserPremium = imvYoutubeBrowserPremium;
    this.imvYoutubeBrowserReload = imvYoutubeBrowserReload;
    this.linearProgress = linearProgress;
    this.page = page;
    this.rlCastYoutube = rlCastYoutube;
    this.rlYoutubeBrowserHeader = rlYoutubeBrowserHeader;
    this.tvYoutubeBrowserTitle = tvYoutubeBrowserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on each call, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.as, parent, false);
    // Attaching by hand afterwards keeps the return value the layout root; passing true means
    // addView is called on parent, so parent has to be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws, so inflate never yields a binding
    // with absent views.
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step so the code after the block can name the one
    // that failed.
    int id;
    // A labeled block: any failed lookup breaks out to the error path, and only getting through
    // all seventeen lookups reaches the return. Example: if ly and rw are found but rx is not, id
    // equals R.id.rx at the break and the message names that resource.
    missingId: {
      id = R.id.ly;
      // findViewById searches rootView and its descendants and returns the first match or null;
      // the assignment also casts it to the declared type.
      CardView ctlBottom = rootView.findViewById(R.id.ly);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.rw;
      ImageView imvCastYoutubeOff = rootView.findViewById(R.id.rw);
      if (imvCastYoutubeOff == null) {
        break missingId;
      }

      id = R.id.rx;
      LottieAnimationView imvCastYoutubeOn = rootView.findViewById(R.id.rx);
      if (imvCastYoutubeOn == null) {
        break missingId;
      }

      id = R.id.t1;
      LottieAnimationView imvData = rootView.findViewById(R.id.t1);
      if (imvData == null) {
        break missingId;
      }

      id = R.id.td;
      ImageView imvYoutubeBack = rootView.findViewById(R.id.td);
      if (imvYoutubeBack == null) {
        break missingId;
      }

      id = R.id.te;
      ImageView imvYoutubeBrowserBack = rootView.findViewById(R.id.te);
      if (imvYoutubeBrowserBack == null) {
        break missingId;
      }

      id = R.id.tf;
      ImageView imvYoutubeBrowserConnect = rootView.findViewById(R.id.tf);
      if (imvYoutubeBrowserConnect == null) {
        break missingId;
      }

      id = R.id.tg;
      ImageView imvYoutubeBrowserForward = rootView.findViewById(R.id.tg);
      if (imvYoutubeBrowserForward == null) {
        break missingId;
      }

      id = R.id.th;
      ImageView imvYoutubeBrowserHelp = rootView.findViewById(R.id.th);
      if (imvYoutubeBrowserHelp == null) {
        break missingId;
      }

      id = R.id.ti;
      ImageView imvYoutubeBrowserHome = rootView.findViewById(R.id.ti);
      if (imvYoutubeBrowserHome == null) {
        break missingId;
      }

      id = R.id.tj;
      ImageView imvYoutubeBrowserPremium = rootView.findViewById(R.id.tj);
      if (imvYoutubeBrowserPremium == null) {
        break missingId;
      }

      id = R.id.tk;
      ImageView imvYoutubeBrowserReload = rootView.findViewById(R.id.tk);
      if (imvYoutubeBrowserReload == null) {
        break missingId;
      }

      id = R.id.vk;
      LinearProgressIndicator linearProgress = rootView.findViewById(R.id.vk);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.a7f;
      WebView page = rootView.findViewById(R.id.a7f);
      if (page == null) {
        break missingId;
      }

      id = R.id.a9h;
      RelativeLayout rlCastYoutube = rootView.findViewById(R.id.a9h);
      if (rlCastYoutube == null) {
        break missingId;
      }

      id = R.id.a9w;
      RelativeLayout rlYoutubeBrowserHeader = rootView.findViewById(R.id.a9w);
      if (rlYoutubeBrowserHeader == null) {
        break missingId;
      }

      id = R.id.aop;
      TextView tvYoutubeBrowserTitle = rootView.findViewById(R.id.aop);
      if (tvYoutubeBrowserTitle == null) {
        break missingId;
      }

      return new ActivityYoutubeBinding((ConstraintLayout) rootView, ctlBottom, imvCastYoutubeOff,
          imvCastYoutubeOn, imvData, imvYoutubeBack, imvYoutubeBrowserBack,
          imvYoutubeBrowserConnect, imvYoutubeBrowserForward, imvYoutubeBrowserHelp,
          imvYoutubeBrowserHome, imvYoutubeBrowserPremium, imvYoutubeBrowserReload, linearProgress,
          page, rlCastYoutube, rlYoutubeBrowserHeader, tvYoutubeBrowserTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract; only the first
    // missing view is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
