/*
 * Binds a RelativeLayout-rooted layout holding a Lottie animation view and a help text view. bind
 * requires both children and checks lavLoadingGift first, so if both are absent only R.id.ue is
 * reported. inflate builds the tree from R.layout.ca.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

public final class DialogCastingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A LottieAnimationView, so animation playback for this dialog goes through this reference.
   */
  @NonNull
  public final LottieAnimationView lavLoadingGift;

  @NonNull
  public final TextView tvHelp;

  public DialogCastingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavLoadingGift, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.lavLoadingGift = lavLoadingGift;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ue;
      LottieAnimationView lavLoadingGift = rootView.findViewById(R.id.ue);
      if (lavLoadingGift == null) {
        break missingId;
      }

      id = R.id.ao9;
      // Second and last lookup; a missing R.id.ao9 is reported only when R.id.ue was found.
      TextView tvHelp = rootView.findViewById(R.id.ao9);
      if (tvHelp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCastingBinding((RelativeLayout) rootView, lavLoadingGift, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
