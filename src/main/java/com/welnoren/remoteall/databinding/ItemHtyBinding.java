/*
 * Binds the R.layout.dh item, a ConstraintLayout root with an ImageView, a LinearLayout and two
 * TextViews, to typed fields. inflate creates the tree and hands it to bind. bind resolves
 * R.id.u1, R.id.ut, R.id.an3 and R.id.anv in that order. A null result at any step skips the
 * constructor and throws a NullPointerException carrying that id's resource name. R.id.u1 is read
 * here as an ImageView, while ItemIntroBinding reads the same id as a RelativeLayout.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemHtyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introItemImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  public ItemHtyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView introItemImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.introItemImage = introItemImage;
    this.linearLayout = linearLayout;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout params but is only added to the parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHtyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure path: a break from any check lands after the block
    // with id naming the missing view.
    missingId: {
      id = R.id.u1;
      ImageView introItemImage = rootView.findViewById(id);
      if (introItemImage == null) {
        break missingId;
      }

      id = R.id.ut;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.an3;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.anv;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemHtyBinding((ConstraintLayout) rootView, introItemImage, linearLayout,
          tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
