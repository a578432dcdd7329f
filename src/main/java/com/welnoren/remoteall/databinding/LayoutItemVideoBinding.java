/*
 * Holds typed references to a row layout's RelativeLayout root, one ImageView and two TextViews.
 * Callers either inflate the layout through one of the inflate overloads, which end by calling
 * bind, or pass an already inflated view straight to bind. bind looks up each child by id and
 * fails fast with a NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null view.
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

import com.remotetv.control.universal.tv.android.R;

public final class LayoutItemVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoOffline;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDragItemName;

  public LayoutItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoOffline, @NonNull TextView tvTime,
      @NonNull TextView tvVideoDragItemName) {
    this.rootView = rootView;
    this.imgVideoOffline = imgVideoOffline;
    this.tvTime = tvTime;
    this.tvVideoDragItemName = tvVideoDragItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToRoot false, so a given parent only supplies layout
    // params for the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dx, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.r7;
      ImageView imgVideoOffline = rootView.findViewById(id);
      if (imgVideoOffline == null) {
        break missingId;
      }

      id = R.id.aok;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ao1;
      TextView tvVideoDragItemName = rootView.findViewById(id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutItemVideoBinding((RelativeLayout) rootView, imgVideoOffline, tvTime,
          tvVideoDragItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
