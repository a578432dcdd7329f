/*
 * Binds the feedback dialog layout, whose root is a ConstraintLayout holding a confirm button, a
 * text input, a guideline, a nested LinearLayout and two text views. inflate creates the view tree
 * and forwards its root to bind, which resolves all six children by ID in a fixed order. The first
 * absent child stops the search and produces an exception carrying its resource name. A returned
 * binding therefore has every field set, and getRoot gives back the ConstraintLayout it was built
 * from.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtFeedback;

  /**
   * Kept as a field because the layout gives the guideline an ID, even though it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvLater;

  public DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtFeedback, @NonNull Guideline guideline7,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtFeedback = edtFeedback;
    this.guideline7 = guideline7;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only on request, so the object passed to bind is
    // the dialog root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Six lookups run in this order: confirm button, input, guideline, inner layout, title text,
    // later text. The id variable always holds the one currently being checked.
    missingId: {
      id = R.id.fd;
      Button btnConfirm = rootView.findViewById(R.id.fd);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.nf;
      // findViewById searches the whole subtree below the root, so a view nested at any depth is
      // found.
      EditText edtFeedback = rootView.findViewById(R.id.nf);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.pq;
      Guideline guideline7 = rootView.findViewById(R.id.pq);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.v6;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.v6);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.adg;
      TextView textView3 = rootView.findViewById(R.id.adg);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.an0;
      TextView tvLater = rootView.findViewById(R.id.an0);
      if (tvLater == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, btnConfirm, edtFeedback,
          guideline7, linearLayout2, textView3, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
