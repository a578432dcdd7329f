/*
 * Gives typed access to the views of one inflated layout through final fields. Either inflate
 * method builds the view tree from the layout resource and passes it to bind. bind looks up each
 * required child by id, casts it to its declared type and passes all of them to the constructor.
 * If a lookup returns null, bind stops at that view and throws an exception naming its id, so a
 * layout that has lost a required child fails at binding time. The object holds only these
 * references and keeps no other state.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentRemoteType1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in the next field as
   * well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child found by id, so changing it affects the whole
   * bound tree.
   */
  @NonNull
  public final ConstraintLayout ctRoku;

  @NonNull
  public final ConstraintLayout ctRokuForward;

  @NonNull
  public final ConstraintLayout ctRokuHeader;

  @NonNull
  public final ConstraintLayout ctRokuHome;

  @NonNull
  public final ConstraintLayout ctRokuPause;

  @NonNull
  public final ConstraintLayout ctRokuPre;

  @NonNull
  public final ConstraintLayout ctRokuRemote;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout llRokuDown;

  @NonNull
  public final LinearLayout llRokuLeft;

  @NonNull
  public final LinearLayout llRokuOk;

  @NonNull
  public final LinearLayout llRokuRight;

  @NonNull
  public final LinearLayout llRokuUp;

  /**
   * Stores the references without checking them; bind calls this only after every lookup has
   * returned non-null, so a direct caller must keep the NonNull promise itself.
   */
  public FragmentRemoteType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctRoku, @NonNull ConstraintLayout ctRokuForward,
      @NonNull ConstraintLayout ctRokuHeader, @NonNull ConstraintLayout ctRokuHome,
      @NonNull ConstraintLayout ctRokuPause, @NonNull ConstraintLayout ctRokuPre,
      @NonNull ConstraintLayout ctRokuRemote, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout llRokuDown, @NonNull LinearLayout llRokuLeft,
      @NonNull LinearLayout llRokuOk, @NonNull LinearLayout llRokuRight,
      @NonNull LinearLayout llRokuUp) {
    this.rootView = rootView;
    this.ctRoku = ctRoku;
    this.ctRokuForward = ctRokuForward;
    this.ctRokuHeader = ctRokuHeader;
    this.ctRokuHome = ctRokuHome;
    this.ctRokuPause = ctRokuPause;
    this.ctRokuPre = ctRokuPre;
    this.ctRokuRemote = ctRokuRemote;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.llRokuDown = llRokuDown;
    this.llRokuLeft = llRokuLeft;
    this.llRokuOk = llRokuOk;
    this.llRokuRight = llRokuRight;
    this.llRokuUp = llRokuUp;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, the view to hand to
   * whatever hosts this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentRemoteType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build the root's layout params from parent while
   * leaving attachment to the addView below; when attachToParent is true, parent must not be null
   * or addView throws.
   */
  @NonNull
  public static FragmentRemoteType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from the matching layout and throws ClassCastException if the root or
   * any found child has a different type.
   */
  @NonNull
  public static FragmentRemoteType1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump straight to the throw below with id still
    // holding the failed id; only the return inside the block leaves the method normally.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails here with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout ctRoku = (ConstraintLayout) rootView;

      id = R.id.l3;
      // findViewById checks the root itself and then its descendants, returning the first view it
      // meets with that id; the generic result is cast to the declared type on assignment.
      ConstraintLayout ctRokuForward = rootView.findViewById(R.id.l3);
      if (ctRokuForward == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: if the views for R.id.l4 and R.id.wz are both missing, the message names only
      // l4.
      id = R.id.l4;
      ConstraintLayout ctRokuHeader = rootView.findViewById(R.id.l4);
      if (ctRokuHeader == null) {
        break missingId;
      }

      id = R.id.l6;
      ConstraintLayout ctRokuHome = rootView.findViewById(R.id.l6);
      if (ctRokuHome == null) {
        break missingId;
      }

      id = R.id.l_;
      ConstraintLayout ctRokuPause = rootView.findViewById(R.id.l_);
      if (ctRokuPause == null) {
        break missingId;
      }

      id = R.id.lb;
      ConstraintLayout ctRokuPre = rootView.findViewById(R.id.lb);
      if (ctRokuPre == null) {
        break missingId;
      }

      id = R.id.lc;
      ConstraintLayout ctRokuRemote = rootView.findViewById(R.id.lc);
      if (ctRokuRemote == null) {
        break missingId;
      }

      id = R.id.p1;
      Guideline guideline1 = rootView.findViewById(R.id.p1);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.pb;
      Guideline guideline2 = rootView.findViewById(R.id.pb);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.pm;
      Guideline guideline3 = rootView.findViewById(R.id.pm);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pn;
      Guideline guideline4 = rootView.findViewById(R.id.pn);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.wt;
      LinearLayout llRokuDown = rootView.findViewById(R.id.wt);
      if (llRokuDown == null) {
        break missingId;
      }

      id = R.id.wu;
      LinearLayout llRokuLeft = rootView.findViewById(R.id.wu);
      if (llRokuLeft == null) {
        break missingId;
      }

      id = R.id.wv;
      LinearLayout llRokuOk = rootView.findViewById(R.id.wv);
      if (llRokuOk == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout llRokuRight = rootView.findViewById(R.id.wx);
      if (llRokuRight == null) {
        break missingId;
      }

      id = R.id.wz;
      LinearLayout llRokuUp = rootView.findViewById(R.id.wz);
      if (llRokuUp == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the value cast at the top, so both
      // fields refer to one object.
      return new FragmentRemoteType1Binding((ConstraintLayout) rootView, ctRoku, ctRokuForward,
          ctRokuHeader, ctRokuHome, ctRokuPause, ctRokuPre, ctRokuRemote, guideline1, guideline2,
          guideline3, guideline4, llRokuDown, llRokuLeft, llRokuOk, llRokuRight, llRokuUp);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, which matches the null that findViewById
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
