/*
 * Binds a dialog layout whose root is a LinearLayout and whose children are two buttons, an
 * ImageButton, a nested LinearLayout and two TextViews. Control runs from inflate to bind to the
 * constructor. bind checks the six children in a fixed order and reports only the first one
 * missing. After that check every field is non-null and final.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogRewardAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGotoPremium;

  @NonNull
  public final Button btnWatchAds;

  @NonNull
  public final ImageButton imvClose;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTitleDisconnect;

  /**
   * Assigns the views as given; nothing here checks that they belong to rootView, which bind
   * ensures by searching from it.
   */
  public DialogRewardAdsBinding(@NonNull LinearLayout rootView, @NonNull Button btnGotoPremium,
      @NonNull Button btnWatchAds, @NonNull ImageButton imvClose,
      @NonNull LinearLayout linearLayout12, @NonNull TextView tvCenter,
      @NonNull TextView tvTitleDisconnect) {
    this.rootView = rootView;
    this.btnGotoPremium = btnGotoPremium;
    this.btnWatchAds = btnWatchAds;
    this.imvClose = imvClose;
    this.linearLayout12 = linearLayout12;
    this.tvCenter = tvCenter;
    this.tvTitleDisconnect = tvTitleDisconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root that the caller must add to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The separate addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.ct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each check below breaks out with id set to the view just looked up, so the error path always
    // names the exact missing view.
    missingId: {
      id = R.id.fk;
      Button btnGotoPremium = rootView.findViewById(id);
      if (btnGotoPremium == null) {
        break missingId;
      }

      id = R.id.fs;
      Button btnWatchAds = rootView.findViewById(id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.s0;
      // The close control is an ImageButton, unlike the plain Buttons above; a view of another
      // class under this ID fails the cast on assignment.
      ImageButton imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ux;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.ams;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.aol;
      TextView tvTitleDisconnect = rootView.findViewById(id);
      if (tvTitleDisconnect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException after all
      // children were found.
      return new DialogRewardAdsBinding((LinearLayout) rootView, btnGotoPremium, btnWatchAds,
          imvClose, linearLayout12, tvCenter, tvTitleDisconnect);
    }
    // For a missing btnWatchAds, for example, id is R.id.fs, and its package:type/entry name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
