/*
 * Binds a FrameLayout root and one ImageView found by R.id.tc. inflate loads R.layout.dq, may add
 * the root to a parent, and calls bind. bind returns a binding holding both views, or throws an
 * exception naming R.id.tc when that view is absent.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imvThumb;

  public ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvThumb) {
    this.rootView = rootView;
    this.imvThumb = imvThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no parent-derived layout parameters and
    // addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but with the parent gives correct layout parameters and keeps the
    // inflated root as the value for bind. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.tc;
      ImageView imvThumb = (ImageView) rootView.findViewById(id);
      if (imvThumb == null) {
        break missingId;
      }

      // Requires a FrameLayout root, since any other type makes this cast throw
      // ClassCastException.
      return new ItemVideoBinding((FrameLayout) rootView, imvThumb);
    }
    // The only path here is the break, so the message names R.id.tc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
