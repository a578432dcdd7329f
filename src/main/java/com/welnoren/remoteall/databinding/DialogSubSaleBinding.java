/*
 * Binds a dialog layout whose root is a RelativeLayout. Its fields are a ConstraintLayout, three
 * guidelines, two ImageViews and one plain View. inflate builds the tree and bind finds the seven
 * children before the constructor keeps them. These IDs are the same ones
 * DialogSaleFeedbackBindingImpl maps for ct1, guideline13, guideline16, guideline17, imgClose,
 * imv1 and viewTryNow. The two bindings read different layout resources, though.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogSubSaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ct1;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final View viewTryNow;

  public DialogSubSaleBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout ct1,
      @NonNull Guideline guideline13, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull ImageView imgClose, @NonNull ImageView imv1,
      @NonNull View viewTryNow) {
    this.rootView = rootView;
    this.ct1 = ct1;
    this.guideline13 = guideline13;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.imgClose = imgClose;
    this.imv1 = imv1;
    this.viewTryNow = viewTryNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params, which the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params that suit parent. Attaching
    // then happens only on request, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubSaleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup leaves id at the ID just tried and jumps past the return to the error path
    // below.
    missingId: {
      id = R.id.jt;
      ConstraintLayout ct1 = rootView.findViewById(id);
      if (ct1 == null) {
        break missingId;
      }

      id = R.id.p5;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.p8;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.p9;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.r_;
      ImageView imv1 = rootView.findViewById(id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.ap_;
      // Typed as View, so any view class under this ID is accepted.
      View viewTryNow = rootView.findViewById(id);
      if (viewTryNow == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new DialogSubSaleBinding((RelativeLayout) rootView, ct1, guideline13, guideline16,
          guideline17, imgClose, imv1, viewTryNow);
    }
    // If imgClose is absent, for example, id holds R.id.r4 and its full resource name is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
