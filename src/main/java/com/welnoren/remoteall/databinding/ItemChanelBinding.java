/*
 * Binds a list item whose only child is a ShapeableImageView under a RelativeLayout root. inflate
 * builds the views and bind resolves that single child, throwing with its resource name if it is
 * absent.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.remotetv.control.universal.tv.android.R;

public final class ItemChanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView iconLayout;

  public ItemChanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView iconLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is added
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here always reports the qm ID.
    missingId: {
      id = R.id.qm;
      ShapeableImageView iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // Requires the root of the layout to be a RelativeLayout for the cast to succeed.
      return new ItemChanelBinding((RelativeLayout) rootView, iconLayout);
    }
    // The resource name in the message lets the missing entry be found in the layout without
    // looking up the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
