/*
 * Binds the usage-feedback dialog layout, exposing a LinearLayout root, a submit button, an inner
 * LinearLayout, four radio groups and eleven radio buttons. inflate creates the views and passes
 * the root to bind. bind resolves all seventeen children one by one in a fixed order, stops at the
 * first missing ID and reports it by resource name. Because bind either returns a complete object
 * or throws, callers can use every field without null checks, and getRoot returns the root that
 * bind was given.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogFeedbackUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Held as its own field so the container itself, not only the views inside it, can be reached.
   */
  @NonNull
  public final LinearLayout llNoPay;

  /**
   * The five action radio buttons are bound one by one; which radio group each belongs to is set
   * by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbAction1;

  @NonNull
  public final RadioButton rbAction2;

  @NonNull
  public final RadioButton rbAction3;

  @NonNull
  public final RadioButton rbAction4;

  @NonNull
  public final RadioButton rbAction5;

  @NonNull
  public final RadioButton rbNoOne;

  @NonNull
  public final RadioButton rbNoThree;

  @NonNull
  public final RadioButton rbNoTwo;

  @NonNull
  public final RadioButton rbYesOne;

  @NonNull
  public final RadioButton rbYesThree;

  @NonNull
  public final RadioButton rbYesTwo;

  /**
   * Each radio group is held alongside its buttons, so callers can read a group's checked ID or
   * work with single buttons directly.
   */
  @NonNull
  public final RadioGroup rgNoPay;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgThree;

  @NonNull
  public final RadioGroup rgTwo;

  public DialogFeedbackUseBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llNoPay, @NonNull RadioButton rbAction1, @NonNull RadioButton rbAction2,
      @NonNull RadioButton rbAction3, @NonNull RadioButton rbAction4,
      @NonNull RadioButton rbAction5, @NonNull RadioButton rbNoOne,
      @NonNull RadioButton rbNoThree, @NonNull RadioButton rbNoTwo, @NonNull RadioButton rbYesOne,
      @NonNull RadioButton rbYesThree, @NonNull RadioButton rbYesTwo, @NonNull RadioGroup rgNoPay,
      @NonNull RadioGroup rgOne, @NonNull RadioGroup rgThree, @NonNull RadioGroup rgTwo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llNoPay = llNoPay;
    this.rbAction1 = rbAction1;
    this.rbAction2 = rbAction2;
    this.rbAction3 = rbAction3;
    this.rbAction4 = rbAction4;
    this.rbAction5 = rbAction5;
    this.rbNoOne = rbNoOne;
    this.rbNoThree = rbNoThree;
    this.rbNoTwo = rbNoTwo;
    this.rbYesOne = rbYesOne;
    this.rbYesThree = rbYesThree;
    this.rbYesTwo = rbYesTwo;
    this.rgNoPay = rgNoPay;
    this.rgOne = rgOne;
    this.rgThree = rgThree;
    this.rgTwo = rgTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so bind always receives the inflated root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackUseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Checks follow the field order: submit, inner layout, the five action buttons, the no and yes
    // buttons, then the four groups. If both the first action button and a group were missing,
    // only the action button's ID would be reported.
    missingId: {
      id = R.id.fq;
      Button btnSubmit = rootView.findViewById(R.id.fq);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.wg;
      LinearLayout llNoPay = rootView.findViewById(R.id.wg);
      if (llNoPay == null) {
        break missingId;
      }

      id = R.id.a87;
      RadioButton rbAction1 = rootView.findViewById(R.id.a87);
      if (rbAction1 == null) {
        break missingId;
      }

      id = R.id.a88;
      RadioButton rbAction2 = rootView.findViewById(R.id.a88);
      if (rbAction2 == null) {
        break missingId;
      }

      id = R.id.a89;
      RadioButton rbAction3 = rootView.findViewById(R.id.a89);
      if (rbAction3 == null) {
        break missingId;
      }

      id = R.id.a8_;
      RadioButton rbAction4 = rootView.findViewById(R.id.a8_);
      if (rbAction4 == null) {
        break missingId;
      }

      id = R.id.a8a;
      RadioButton rbAction5 = rootView.findViewById(R.id.a8a);
      if (rbAction5 == null) {
        break missingId;
      }

      // The no and yes buttons are looked up in alphabetical order of their suffixes (One, Three,
      // Two), not numeric order, matching the field declarations.
      id = R.id.a8c;
      RadioButton rbNoOne = rootView.findViewById(R.id.a8c);
      if (rbNoOne == null) {
        break missingId;
      }

      id = R.id.a8d;
      RadioButton rbNoThree = rootView.findViewById(R.id.a8d);
      if (rbNoThree == null) {
        break missingId;
      }

      id = R.id.a8e;
      RadioButton rbNoTwo = rootView.findViewById(R.id.a8e);
      if (rbNoTwo == null) {
        break missingId;
      }

      id = R.id.a8f;
      RadioButton rbYesOne = rootView.findViewById(R.id.a8f);
      if (rbYesOne == null) {
        break missingId;
      }

      id = R.id.a8g;
      RadioButton rbYesThree = rootView.findViewById(R.id.a8g);
      if (rbYesThree == null) {
        break missingId;
      }

      id = R.id.a8h;
      RadioButton rbYesTwo = rootView.findViewById(R.id.a8h);
      if (rbYesTwo == null) {
        break missingId;
      }

      // Groups are resolved last, so a missing group is only reported when every button was found.
      id = R.id.a97;
      RadioGroup rgNoPay = rootView.findViewById(R.id.a97);
      if (rgNoPay == null) {
        break missingId;
      }

      id = R.id.a98;
      RadioGroup rgOne = rootView.findViewById(R.id.a98);
      if (rgOne == null) {
        break missingId;
      }

      id = R.id.a99;
      RadioGroup rgThree = rootView.findViewById(R.id.a99);
      if (rgThree == null) {
        break missingId;
      }

      id = R.id.a9_;
      RadioGroup rgTwo = rootView.findViewById(R.id.a9_);
      if (rgTwo == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Since eleven of them are RadioButton,
      // a swap would still compile and bind the wrong view to a field.
      return new DialogFeedbackUseBinding((LinearLayout) rootView, btnSubmit, llNoPay, rbAction1,
          rbAction2, rbAction3, rbAction4, rbAction5, rbNoOne, rbNoThree, rbNoTwo, rbYesOne,
          rbYesThree, rbYesTwo, rgNoPay, rgOne, rgThree, rgTwo);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
