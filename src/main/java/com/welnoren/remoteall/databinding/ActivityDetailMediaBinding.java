/*
 * Binds the media-detail screen's layout, whose root is a ConstraintLayout. It holds an included
 * header, a plain View, a media RecyclerView and a banner container. The flow is the same as the
 * other bindings: inflate loads the layout, and bind resolves each id in order. bind throws on the
 * first missing id and wraps the header in ViewHeaderBinding.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityDetailMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included header, not a raw View.
   */
  @NonNull
  public final ViewHeaderBinding include3;

  @NonNull
  public final View mainAdsNative;

  @NonNull
  public final RecyclerView rcvListMedia;

  @NonNull
  public final RelativeLayout rltNativeBanner;

  public ActivityDetailMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding include3, @NonNull View mainAdsNative,
      @NonNull RecyclerView rcvListMedia, @NonNull RelativeLayout rltNativeBanner) {
    this.rootView = rootView;
    this.include3 = include3;
    this.mainAdsNative = mainAdsNative;
    this.rcvListMedia = rcvListMedia;
    this.rltNativeBanner = rltNativeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailMediaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tn;
      View include3 = rootView.findViewById(R.id.tn);
      if (include3 == null) {
        break missingId;
      }
      // Called only after the included view is confirmed present; any failure inside
      // ViewHeaderBinding.bind propagates out of this method.
      ViewHeaderBinding binding_include3 = ViewHeaderBinding.bind(include3);

      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.a8m;
      RecyclerView rcvListMedia = rootView.findViewById(R.id.a8m);
      if (rcvListMedia == null) {
        break missingId;
      }

      id = R.id.a_4;
      RelativeLayout rltNativeBanner = rootView.findViewById(R.id.a_4);
      if (rltNativeBanner == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout, and here the parent for layout params comes from the inflate overload.
      return new ActivityDetailMediaBinding((ConstraintLayout) rootView, binding_include3,
          mainAdsNative, rcvListMedia, rltNativeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
