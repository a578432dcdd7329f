/*
 * Binds the four required children of the R.layout.df item under a FrameLayout root: a CardView,
 * an ImageView, a RelativeLayout and a TextView. It shares R.id.qm and R.id.aoc with the other
 * channel bindings but reads its card from R.id.m7, where those bindings read an ImageView from
 * R.id.qk. Construction goes through bind, which either returns a complete binding or throws, so
 * no half-filled instance exists.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemChannelSonyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvSony;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvName;

  public ItemChannelSonyBinding(@NonNull FrameLayout rootView, @NonNull CardView cvSony,
      @NonNull ImageView iconLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvSony = cvSony;
    this.iconLayout = iconLayout;
    this.relativeLayout = relativeLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and addView then runs only on request. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSonyBinding bind(@NonNull View rootView) {
    int id;
    // There are four checks in order (m7, qm, a8t, aoc). Any null lookup jumps to the exception
    // with id still set to the id that failed.
    missingId: {
      id = R.id.m7;
      CardView cvSony = rootView.findViewById(id);
      if (cvSony == null) {
        break missingId;
      }

      id = R.id.qm;
      ImageView iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.a8t;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.aoc;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null, which keeps the @NonNull
      // promise on every field.
      return new ItemChannelSonyBinding((FrameLayout) rootView, cvSony, iconLayout, relativeLayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
