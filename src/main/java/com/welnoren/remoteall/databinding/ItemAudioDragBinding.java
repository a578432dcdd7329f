/*
 * Binds a list item with two images, a Lottie animation view and two text views under a
 * RelativeLayout. inflate creates the tree and bind resolves each child by ID in a fixed order,
 * throwing with the resource name of the first one it cannot find. The root is exposed both as
 * rootView and as rlItem, which hold the same object.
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

public final class ItemAudioDragBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoOffline;

  @NonNull
  public final ImageView imvClose;

  /**
   * Declared as LottieAnimationView, so the element at this ID in the layout must be that class or
   * a subclass, or the assignment from findViewById fails with a cast error.
   */
  @NonNull
  public final LottieAnimationView imvVideoDragItemPlaying;

  /**
   * Same instance as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVideoDragItemName;

  @NonNull
  public final TextView tvVideoDragItemTime;

  public ItemAudioDragBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAudioDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters, because attachToRoot is false; the addView
    // below attaches the view once, and only on request.
    View root = inflater.inflate(R.layout.db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioDragBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the throw after the block names exactly the ID that
    // returned null.
    missingId: {
      id = R.id.r7;
      ImageView imgVideoOffline = rootView.findViewById(id);
      if (imgVideoOffline == null) {
        break missingId;
      }

      id = R.id.t0;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.sn;
      LottieAnimationView imvVideoDragItemPlaying = rootView.findViewById(id);
      if (imvVideoDragItemPlaying == null) {
        break missingId;
      }

      // Taken from the root without a null check, because the root passed to bind is already known
      // to be non-null.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.ao1;
      TextView tvVideoDragItemName = rootView.findViewById(id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      id = R.id.ao2;
      TextView tvVideoDragItemTime = rootView.findViewById(id);
      if (tvVideoDragItemTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root is cast a second time here for the
      // rootView argument.
      return new ItemAudioDragBinding((RelativeLayout) rootView, imgVideoOffline, imvClose,
          imvVideoDragItemPlaying, rlItem, tvVideoDragItemName, tvVideoDragItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
