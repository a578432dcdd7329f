/*
 * Same shape as a single-image binding, but with its own layout resource. inflate loads the layout
 * whose id is the literal 2131558562, may add the root to a parent, and passes it to bind. bind
 * finds the ImageView with id R.id.ta under a FrameLayout root. If that view is absent, bind
 * throws an exception naming the id.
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

public final class ItemPhotosRadiusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imvPhoto;

  public ItemPhotosRadiusBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvPhoto) {
    this.rootView = rootView;
    this.imvPhoto = imvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent-derived layout parameters, and since
    // attachToParent is false the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters. The manual
    // addView keeps the return value as the inflated root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosRadiusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ta;
      ImageView imvPhoto = (ImageView) rootView.findViewById(id);
      if (imvPhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new ItemPhotosRadiusBinding((FrameLayout) rootView, imvPhoto);
    }
    // Only a failed lookup gets here. id is R.id.ta, so the exception text carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
