/*
 * Gives typed access to a RelativeLayout root with two ImageViews, a LottieAnimationView and two
 * TextViews. inflate loads R.layout.dr, may attach the root to a parent, then calls bind. bind
 * finds the children in order and reports the first one missing. The rlItem reference is not
 * looked up. bind fills it with the root itself.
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

public final class ItemVideoDragBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoOffline;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LottieAnimationView imvVideoDragItemPlaying;

  /**
   * When the binding comes from bind, this is the same RelativeLayout object as rootView, so
   * changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVideoDragItemName;

  @NonNull
  public final TextView tvVideoDragItemTime;

  public ItemVideoDragBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoOffline, @NonNull ImageView imvClose,
      @NonNull LottieAnimationView imvVideoDragItemPlaying, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvVideoDragItemName, @NonNull TextView tvVideoDragItemTime) {
    this.rootView = rootView;
    this.imgVideoOffline = imgVideoOffline;
    this.imvClose = imvClose;
    this.imvVideoDragItemPlaying = imvVideoDragItemPlaying;
    this.rlItem = rlItem;
    this.tvVideoDragItemName = tvVideoDragItemName;
    this.tvVideoDragItemTime = tvVideoDragItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from one and the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching afterwards keeps the inflated root,
    // rather than the parent, as the view bound. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in the order R.id.r7, R.id.t0, R.id.sn, R.id.ao1, R.id.ao2. Each one
      // overwrites id first, so a missing R.id.t0 exits with that id and skips everything after
      // it.
      id = R.id.r7;
      ImageView imgVideoOffline = (ImageView) rootView.findViewById(id);
      if (imgVideoOffline == null) {
        break missingId;
      }

      id = R.id.t0;
      ImageView imvClose = (ImageView) rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.sn;
      LottieAnimationView imvVideoDragItemPlaying =
          (LottieAnimationView) rootView.findViewById(id);
      if (imvVideoDragItemPlaying == null) {
        break missingId;
      }

      // No findViewById runs for rlItem, so this step can never break out. It only reuses the
      // root, which must be a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.ao1;
      TextView tvVideoDragItemName = (TextView) rootView.findViewById(id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      id = R.id.ao2;
      TextView tvVideoDragItemTime = (TextView) rootView.findViewById(id);
      if (tvVideoDragItemTime == null) {
        break missingId;
      }

      return new ItemVideoDragBinding((RelativeLayout) rootView, imgVideoOffline, imvClose,
          imvVideoDragItemPlaying, rlItem, tvVideoDragItemName, tvVideoDragItemTime);
    }
    // id is whichever lookup returned null, and only that first failure is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
