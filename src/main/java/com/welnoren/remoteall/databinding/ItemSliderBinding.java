/*
 * Gives typed access to a ConstraintLayout root holding two Guidelines, an ImageView and two
 * TextViews. inflate loads R.layout.dp, may attach the root to a parent, and passes it to bind.
 * bind looks up the five children in a fixed order. It builds the binding only if every child is
 * found, and otherwise throws an exception naming the first missing id.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imvSlider;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public ItemSliderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imvSlider, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imvSlider = imvSlider;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters come from one and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, while attaching happens below so bind
    // receives the inflated root. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id names exactly the child that
      // failed. For example, if R.id.pr is found but R.id.ps is not, the block exits with id equal
      // to R.id.ps, and the lookups for R.id.sl, R.id.amw and R.id.anv never run.
      id = R.id.pr;
      Guideline guideline8 = (Guideline) rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ps;
      Guideline guideline9 = (Guideline) rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.sl;
      ImageView imvSlider = (ImageView) rootView.findViewById(id);
      if (imvSlider == null) {
        break missingId;
      }

      id = R.id.amw;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.anv;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSliderBinding((ConstraintLayout) rootView, guideline8, guideline9, imvSlider,
          tvDes, tvTitle);
    }
    // The message reports only the first missing child, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
