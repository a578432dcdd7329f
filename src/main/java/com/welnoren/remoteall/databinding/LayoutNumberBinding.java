/*
 * Wraps an inflated number pad layout with a ConstraintLayout root and sixteen required
 * descendants: four ConstraintLayouts and twelve RelativeLayouts. inflate builds the view tree and
 * hands it to bind. bind resolves each descendant by id in a fixed sequence and either returns a
 * binding holding all sixteen or throws at the first one that is absent, so a binding built by
 * bind never has a null field. The fields are final and public and are set only by the
 * constructor.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class LayoutNumberBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns; bind fills it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout linearLayout21;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout rltEight;

  @NonNull
  public final RelativeLayout rltFive;

  @NonNull
  public final RelativeLayout rltFour;

  @NonNull
  public final RelativeLayout rltNine;

  @NonNull
  public final RelativeLayout rltOne;

  @NonNull
  public final RelativeLayout rltSeven;

  @NonNull
  public final RelativeLayout rltSix;

  @NonNull
  public final RelativeLayout rltThree;

  @NonNull
  public final RelativeLayout rltTwo;

  @NonNull
  public final RelativeLayout rltZero;

  /**
   * Stores the references without checking them. bind is the path that guarantees none is null, so
   * code calling this constructor directly has to keep that rule itself.
   */
  public LayoutNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout linearLayout21,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout rltEight, @NonNull RelativeLayout rltFive,
      @NonNull RelativeLayout rltFour, @NonNull RelativeLayout rltNine,
      @NonNull RelativeLayout rltOne, @NonNull RelativeLayout rltSeven,
      @NonNull RelativeLayout rltSix, @NonNull RelativeLayout rltThree,
      @NonNull RelativeLayout rltTwo, @NonNull RelativeLayout rltZero) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.linearLayout21 = linearLayout21;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.rltEight = rltEight;
    this.rltFive = rltFive;
    this.rltFour = rltFour;
    this.rltNine = rltNine;
    this.rltOne = rltOne;
    this.rltSeven = rltSeven;
    this.rltSix = rltSix;
    this.rltThree = rltThree;
    this.rltTwo = rltTwo;
    this.rltZero = rltZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent size the root's layout params without
    // adding the root to it yet.
    View root = inflater.inflate(R.layout.eb, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in field order, so when several views are absent only the first is reported;
    // for example, if both constraintLayout10 and rltZero are missing, the message names the id
    // looked up for constraintLayout10.
    missingId: {
      id = R.id.iz;
      ConstraintLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.j9;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.j_;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.v8;
      ConstraintLayout linearLayout21 = rootView.findViewById(id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.a8w;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.a8x;
      RelativeLayout relativeLayout6 = rootView.findViewById(id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.a9y;
      RelativeLayout rltEight = rootView.findViewById(id);
      if (rltEight == null) {
        break missingId;
      }

      id = R.id.a9z;
      RelativeLayout rltFive = rootView.findViewById(id);
      if (rltFive == null) {
        break missingId;
      }

      id = R.id.a_0;
      RelativeLayout rltFour = rootView.findViewById(id);
      if (rltFour == null) {
        break missingId;
      }

      id = R.id.a_5;
      RelativeLayout rltNine = rootView.findViewById(id);
      if (rltNine == null) {
        break missingId;
      }

      id = R.id.a_6;
      RelativeLayout rltOne = rootView.findViewById(id);
      if (rltOne == null) {
        break missingId;
      }

      id = R.id.a_l;
      RelativeLayout rltSeven = rootView.findViewById(id);
      if (rltSeven == null) {
        break missingId;
      }

      id = R.id.a_m;
      RelativeLayout rltSix = rootView.findViewById(id);
      if (rltSix == null) {
        break missingId;
      }

      id = R.id.a_n;
      RelativeLayout rltThree = rootView.findViewById(id);
      if (rltThree == null) {
        break missingId;
      }

      id = R.id.a_o;
      RelativeLayout rltTwo = rootView.findViewById(id);
      if (rltTwo == null) {
        break missingId;
      }

      id = R.id.a_p;
      RelativeLayout rltZero = rootView.findViewById(id);
      if (rltZero == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other type throws
      // ClassCastException after all sixteen lookups have succeeded.
      return new LayoutNumberBinding((ConstraintLayout) rootView, constraintLayout10,
          constraintLayout8, constraintLayout9, linearLayout21, relativeLayout5, relativeLayout6,
          rltEight, rltFive, rltFour, rltNine, rltOne, rltSeven, rltSix, rltThree, rltTwo, rltZero);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
