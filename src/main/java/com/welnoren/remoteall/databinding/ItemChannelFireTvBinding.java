/*
 * Holds typed references to the children of the R.layout.dd item: a FrameLayout root with two
 * ImageViews and a TextView. An instance comes either from inflate, which builds the view tree and
 * passes its root to bind, or from bind on a view tree the caller already has. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemChannelFireTvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconColor;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final TextView tvName;

  public ItemChannelFireTvBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconColor,
      @NonNull ImageView iconLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconColor = iconColor;
    this.iconLayout = iconLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelFireTvBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.qk;
      ImageView iconColor = rootView.findViewById(id);
      if (iconColor == null) {
        break missingId;
      }

      id = R.id.qm;
      ImageView iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.aoc;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ItemChannelFireTvBinding((FrameLayout) rootView, iconColor, iconLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
