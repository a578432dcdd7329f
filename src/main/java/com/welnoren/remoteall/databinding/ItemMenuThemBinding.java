/*
 * Binds the R.layout.dm item, a ConstraintLayout root with a single ImageView at R.id.u1, to typed
 * fields. inflate builds the tree and calls bind, and bind either returns the binding or throws a
 * NullPointerException naming R.id.u1.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemMenuThemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introItemImage;

  public ItemMenuThemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introItemImage) {
    this.rootView = rootView;
    this.introItemImage = introItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuThemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with the parent's layout params, and addView adds the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuThemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only possible failure message names R.id.u1.
    missingId: {
      id = R.id.u1;
      ImageView introItemImage = rootView.findViewById(id);
      if (introItemImage == null) {
        break missingId;
      }

      // Reached only after the ImageView was found. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemMenuThemBinding((ConstraintLayout) rootView, introItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
