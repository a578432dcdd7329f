/*
 * Binds a rating dialog layout with a ConstraintLayout root. inflate builds the tree, and bind
 * looks up five children: a button, a guideline, a LinearLayout, a ScaleRatingBar and a TextView.
 * The constructor keeps them in final fields. A layout lacking any of them makes bind throw before
 * an instance exists.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rate.ScaleRatingBar;
import com.remotetv.control.universal.tv.android.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ScaleRatingBar srbRateDl;

  @NonNull
  public final TextView tvNoThank;

  public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRate,
      @NonNull Guideline guideline6, @NonNull LinearLayout linear1,
      @NonNull ScaleRatingBar srbRateDl, @NonNull TextView tvNoThank) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.guideline6 = guideline6;
    this.linear1 = linear1;
    this.srbRateDl = srbRateDl;
    this.tvNoThank = tvNoThank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs, parent, false);
    // addView runs only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at the ID just tried and skips past the return to the error path
    // below.
    missingId: {
      id = R.id.fo;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.pp;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.us;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.abq;
      // The result is cast to ScaleRatingBar on assignment, so a view of another class under this
      // ID throws ClassCastException.
      ScaleRatingBar srbRateDl = rootView.findViewById(id);
      if (srbRateDl == null) {
        break missingId;
      }

      id = R.id.an2;
      TextView tvNoThank = rootView.findViewById(id);
      if (tvNoThank == null) {
        break missingId;
      }

      // This cast holds only when the layout's top view is a ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, btnRate, guideline6, linear1,
          srbRateDl, tvNoThank);
    }
    // If, say, the Guideline is absent, id still holds R.id.pp and its full resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
