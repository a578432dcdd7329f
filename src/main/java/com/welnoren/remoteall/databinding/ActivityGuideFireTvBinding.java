/*
 * Binds one layout whose only required child is a close image, either inflating it through inflate
 * or wrapping an existing tree through bind, which throws if that image is absent.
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

public final class ActivityGuideFireTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  public ActivityGuideFireTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; the optional attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideFireTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.t0;
      ImageView imvClose = rootView.findViewById(R.id.t0);
      if (imvClose == null) {
        break missingId;
      }

      // Only reached when the close image was found; the root itself must be a LinearLayout or the
      // cast throws.
      return new ActivityGuideFireTvBinding((LinearLayout) rootView, imvClose);
    }
    // id can only be R.id.t0 here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
