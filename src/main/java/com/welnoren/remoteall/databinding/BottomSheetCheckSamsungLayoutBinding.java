/*
 * Wraps a small LinearLayout-rooted layout with one required child, imvClose. inflate builds the
 * tree from R.layout.b6, and bind resolves that child by id and throws if it is absent.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class BottomSheetCheckSamsungLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  public BottomSheetCheckSamsungLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckSamsungLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckSamsungLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here, so the root comes back and
    // attaching is decided below.
    View root = inflater.inflate(R.layout.b6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckSamsungLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name R.id.s0.
      id = R.id.s0;
      ImageView imvClose = rootView.findViewById(R.id.s0);
      if (imvClose == null) {
        break missingId;
      }

      // The cast checks the root, not the child; a root other than LinearLayout throws
      // ClassCastException here.
      return new BottomSheetCheckSamsungLayoutBinding((LinearLayout) rootView, imvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
