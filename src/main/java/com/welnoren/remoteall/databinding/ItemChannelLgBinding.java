/*
 * Binds the R.layout.de item, a FrameLayout root with two ImageViews and a TextView, to typed
 * fields. It looks up the same three ids as ItemChannelFireTvBinding (R.id.qk, R.id.qm, R.id.aoc),
 * so both layouts must declare those ids on views of matching types. inflate creates the tree and
 * delegates to bind, and bind is the only place the fields are resolved and checked.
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

public final class ItemChannelLgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconColor;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final TextView tvName;

  public ItemChannelLgBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconColor,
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
  public static ItemChannelLgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelLgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order. If several views are missing, only the first one,
      // starting with R.id.qk, is named in the exception.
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

      return new ItemChannelLgBinding((FrameLayout) rootView, iconColor, iconLayout, tvName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
