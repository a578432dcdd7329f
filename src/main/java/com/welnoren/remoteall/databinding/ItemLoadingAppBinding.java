/*
 * Binds the R.layout.dl item, a RelativeLayout root holding another RelativeLayout and a plain
 * View, to typed fields. inflate builds the tree and passes it to bind. bind looks up R.id.a9x and
 * then R.id.ap5 and throws a NullPointerException naming the first id not found. Both the root and
 * rllLoading are RelativeLayouts, and getRoot returns the outer one.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemLoadingAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rllLoading;

  /**
   * Typed as plain View, so a view of any class at R.id.ap5 satisfies the lookup.
   */
  @NonNull
  public final View viewHide;

  public ItemLoadingAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rllLoading, @NonNull View viewHide) {
    this.rootView = rootView;
    this.rllLoading = rllLoading;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingAppBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the message after the block names the missing view.
    missingId: {
      id = R.id.a9x;
      RelativeLayout rllLoading = rootView.findViewById(id);
      if (rllLoading == null) {
        break missingId;
      }

      id = R.id.ap5;
      View viewHide = rootView.findViewById(id);
      if (viewHide == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout itself, not just contain one, or this
      // cast throws.
      return new ItemLoadingAppBinding((RelativeLayout) rootView, rllLoading, viewHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
