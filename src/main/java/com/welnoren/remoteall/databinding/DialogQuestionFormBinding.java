/*
 * Keeps typed references to every view of one dialog layout so callers reach them without repeated
 * lookups. An instance is built in three steps. inflate builds the view tree from the layout
 * resource, bind finds each of the sixteen child views by ID and throws if any is absent, and the
 * constructor stores them in final fields. getRoot then hands back the FrameLayout at the top of
 * that tree.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogQuestionFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView dialogQuestionFormSelect;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgYes;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedbackOk;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSupportDevice;

  @NonNull
  public final TextView tvYes;

  /**
   * Stores the given views without any lookup or check; bind is the path that takes them all from
   * one inflated tree.
   */
  public DialogQuestionFormBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView dialogQuestionFormSelect,
      @NonNull EditText edtInput, @NonNull ImageView imgNo, @NonNull ImageView imgYes,
      @NonNull LinearLayout linear, @NonNull LinearLayout llNo, @NonNull LinearLayout llYes,
      @NonNull TextView text, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvFeedbackOk, @NonNull TextView tvNo, @NonNull TextView tvSubmit,
      @NonNull TextView tvSupportDevice, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dialogQuestionFormSelect = dialogQuestionFormSelect;
    this.edtInput = edtInput;
    this.imgNo = imgNo;
    this.imgYes = imgYes;
    this.linear = linear;
    this.llNo = llNo;
    this.llYes = llYes;
    this.text = text;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvFeedbackOk = tvFeedbackOk;
    this.tvNo = tvNo;
    this.tvSubmit = tvSubmit;
    this.tvSupportDevice = tvSupportDevice;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top of the inflated tree itself, never a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.cr, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved from the new root, so a layout lacking any required ID fails here rather
    // than at first use.
    return bind(root);
  }

  @NonNull
  public static DialogQuestionFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labelled block with id still holding the ID just tried;
    // only if all sixteen succeed is the return reached.
    missingId: {
      // Some IDs come from library R classes (ConstraintLayout, Material, ButterKnife) rather than
      // the app's own, yet are searched for in the same tree.
      id = androidx.constraintlayout.widget.R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView dialogQuestionFormSelect = rootView.findViewById(id);
      if (dialogQuestionFormSelect == null) {
        break missingId;
      }

      id = R.id.ni;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.r6;
      ImageView imgNo = rootView.findViewById(id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.r8;
      ImageView imgYes = rootView.findViewById(id);
      if (imgYes == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.x_;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.yi;
      LinearLayout llYes = rootView.findViewById(id);
      if (llYes == null) {
        break missingId;
      }

      id = butterknife.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ao5;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.amy;
      TextView tvFeedbackOk = rootView.findViewById(id);
      if (tvFeedbackOk == null) {
        break missingId;
      }

      id = R.id.aod;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.aoh;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvSupportDevice = rootView.findViewById(id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      id = R.id.aoo;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException even when
      // every child is found.
      return new DialogQuestionFormBinding((FrameLayout) rootView, constraint,
          dialogQuestionFormSelect, edtInput, imgNo, imgYes, linear, llNo, llYes, text, title,
          tvCancel, tvFeedbackOk, tvNo, tvSubmit, tvSupportDevice, tvYes);
    }
    // If, for example, imgYes is absent, id still holds R.id.r8 and its full package:type/entry
    // name goes into the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
