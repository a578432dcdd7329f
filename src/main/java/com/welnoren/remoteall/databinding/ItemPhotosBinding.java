/*
 * Holds typed references to a FrameLayout root and one ImageView. inflate loads R.layout.dn,
 * optionally adds the root to a parent, then hands it to bind. bind looks up the image by R.id.ta
 * and either builds the binding or throws an exception naming the id it could not find.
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

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imvPhoto;

  public ItemPhotosBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvPhoto) {
    this.rootView = rootView;
    this.imvPhoto = imvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from any parent, and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // parameters from it. Attaching separately keeps the inflated root, not the parent, as the
    // view given to bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.ta;
      ImageView imvPhoto = (ImageView) rootView.findViewById(id);
      if (imvPhoto == null) {
        break missingId;
      }

      // bind requires a FrameLayout root, because this cast throws ClassCastException for any
      // other view type.
      return new ItemPhotosBinding((FrameLayout) rootView, imvPhoto);
    }
    // Reached only through the break, so id still holds R.id.ta, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
