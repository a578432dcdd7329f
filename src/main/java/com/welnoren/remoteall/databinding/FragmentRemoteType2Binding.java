/*
 * Binds a second, larger layout in the same way as FragmentRemoteType1Binding: inflate builds the
 * tree, bind finds each required child by id, and the constructor stores the results as final
 * fields. bind reuses all fifteen ids that the other binding looks up, under the same field names,
 * and adds twelve more, for twenty-seven lookups plus the root. The shared id R.id.l4 is typed
 * here as a LinearLayout, while the other binding types it as a ConstraintLayout, so code that
 * handles both bindings cannot treat that field as a single type. As in the other binding, the
 * first missing child stops binding with an exception naming its id.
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

public final class FragmentRemoteType2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in the field for the
   * root cast as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout ctDisney;

  @NonNull
  public final ConstraintLayout ctHulu;

  @NonNull
  public final ConstraintLayout ctNetFlix;

  /**
   * Holds the root view itself rather than a child found by id, so changing it affects the whole
   * bound tree.
   */
  @NonNull
  public final ConstraintLayout ctRoku;

  @NonNull
  public final ConstraintLayout ctRokuBack;

  @NonNull
  public final ConstraintLayout ctRokuForward;

  /**
   * Declared as LinearLayout, unlike the fields around it and unlike the field that
   * FragmentRemoteType1Binding binds to the same id, so views bound from that layout cannot be
   * assigned here.
   */
  @NonNull
  public final LinearLayout ctRokuHeader;

  @NonNull
  public final ConstraintLayout ctRokuHome;

  @NonNull
  public final ConstraintLayout ctRokuInfo;

  @NonNull
  public final ConstraintLayout ctRokuPause;

  @NonNull
  public final ConstraintLayout ctRokuPre;

  @NonNull
  public final ConstraintLayout ctRokuRemote;

  @NonNull
  public final ConstraintLayout ctRokuReplay;

  @NonNull
  public final ConstraintLayout ctSling;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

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
   * Stores the references without checking them; bind calls this only after all twenty-seven
   * lookups have returned non-null, so a direct caller must keep the NonNull promise itself.
   */
  public FragmentRemoteType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout ctDisney,
      @NonNull ConstraintLayout ctHulu, @NonNull ConstraintLayout ctNetFlix,
      @NonNull ConstraintLayout ctRoku, @NonNull ConstraintLayout ctRokuBack,
      @NonNull ConstraintLayout ctRokuForward, @NonNull LinearLayout ctRokuHeader,
      @NonNull ConstraintLayout ctRokuHome, @NonNull ConstraintLayout ctRokuInfo,
      @NonNull ConstraintLayout ctRokuPause, @NonNull ConstraintLayout ctRokuPre,
      @NonNull ConstraintLayout ctRokuRemote, @NonNull ConstraintLayout ctRokuReplay,
      @NonNull ConstraintLayout ctSling, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout llRokuDown, @NonNull LinearLayout llRokuLeft,
      @NonNull LinearLayout llRokuOk, @NonNull LinearLayout llRokuRight,
      @NonNull LinearLayout llRokuUp) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.ctDisney = ctDisney;
    this.ctHulu = ctHulu;
    this.ctNetFlix = ctNetFlix;
    this.ctRoku = ctRoku;
    this.ctRokuBack = ctRokuBack;
    this.ctRokuForward = ctRokuForward;
    this.ctRokuHeader = ctRokuHeader;
    this.ctRokuHome = ctRokuHome;
    this.ctRokuInfo = ctRokuInfo;
    this.ctRokuPause = ctRokuPause;
    this.ctRokuPre = ctRokuPre;
    this.ctRokuRemote = ctRokuRemote;
    this.ctRokuReplay = ctRokuReplay;
    this.ctSling = ctSling;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.linearLayout10 = linearLayout10;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.llRokuDown = llRokuDown;
    this.llRokuLeft = llRokuLeft;
    this.llRokuOk = llRokuOk;
    this.llRokuRight = llRokuRight;
    this.llRokuUp = llRokuUp;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentRemoteType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attachment happens through addView,
   * which throws when attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentRemoteType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from the matching layout; a root or child of a different type throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentRemoteType2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block with id holding the failed id; only the return
    // inside the block leaves the method normally.
    missingId: {
      id = R.id.j6;
      // findViewById checks the root and then its descendants for the id, and the generic result
      // is cast to the declared type on assignment.
      ConstraintLayout constraintLayout5 = rootView.findViewById(R.id.j6);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.k2;
      ConstraintLayout ctDisney = rootView.findViewById(R.id.k2);
      if (ctDisney == null) {
        break missingId;
      }

      id = R.id.k8;
      ConstraintLayout ctHulu = rootView.findViewById(R.id.k8);
      if (ctHulu == null) {
        break missingId;
      }

      id = R.id.kg;
      ConstraintLayout ctNetFlix = rootView.findViewById(R.id.kg);
      if (ctNetFlix == null) {
        break missingId;
      }

      // Here the root is cast only after the first four lookups, so for a root of the wrong type a
      // missing view among those four is reported before any ClassCastException.
      ConstraintLayout ctRoku = (ConstraintLayout) rootView;

      id = R.id.l1;
      ConstraintLayout ctRokuBack = rootView.findViewById(R.id.l1);
      if (ctRokuBack == null) {
        break missingId;
      }

      id = R.id.l3;
      ConstraintLayout ctRokuForward = rootView.findViewById(R.id.l3);
      if (ctRokuForward == null) {
        break missingId;
      }

      id = R.id.l4;
      // The assignment casts the found view to LinearLayout; if the view with this id is a
      // ConstraintLayout, as the other binding expects, this line throws ClassCastException rather
      // than reporting a missing view.
      LinearLayout ctRokuHeader = rootView.findViewById(R.id.l4);
      if (ctRokuHeader == null) {
        break missingId;
      }

      id = R.id.l6;
      ConstraintLayout ctRokuHome = rootView.findViewById(R.id.l6);
      if (ctRokuHome == null) {
        break missingId;
      }

      id = R.id.l7;
      ConstraintLayout ctRokuInfo = rootView.findViewById(R.id.l7);
      if (ctRokuInfo == null) {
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

      id = R.id.ld;
      ConstraintLayout ctRokuReplay = rootView.findViewById(R.id.ld);
      if (ctRokuReplay == null) {
        break missingId;
      }

      id = R.id.lk;
      ConstraintLayout ctSling = rootView.findViewById(R.id.lk);
      if (ctSling == null) {
        break missingId;
      }

      // The four Guideline views are required in the same way as visible children, so removing one
      // from the layout also makes bind throw.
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

      // Lookup order decides which id a failure reports: these run in id order, so if the views
      // for R.id.uu and R.id.vh are both missing, only uu is named, even though linearLayout10
      // sorts after linearLayout7 by name.
      id = R.id.uu;
      LinearLayout linearLayout10 = rootView.findViewById(R.id.uu);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.vh;
      LinearLayout linearLayout7 = rootView.findViewById(R.id.vh);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.vi;
      LinearLayout linearLayout8 = rootView.findViewById(R.id.vi);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.vj;
      LinearLayout linearLayout9 = rootView.findViewById(R.id.vj);
      if (linearLayout9 == null) {
        break missingId;
      }

      // The last five lookups use the same ids, types and field names as the last five in
      // FragmentRemoteType1Binding.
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

      // The root is passed twice, as the root and as the value cast earlier, so both fields refer
      // to one object.
      return new FragmentRemoteType2Binding((ConstraintLayout) rootView, constraintLayout5,
          ctDisney, ctHulu, ctNetFlix, ctRoku, ctRokuBack, ctRokuForward, ctRokuHeader, ctRokuHome,
          ctRokuInfo, ctRokuPause, ctRokuPre, ctRokuRemote, ctRokuReplay, ctSling, guideline1,
          guideline2, guideline3, guideline4, linearLayout10, linearLayout7, linearLayout8,
          linearLayout9, llRokuDown, llRokuLeft, llRokuOk, llRokuRight, llRokuUp);
    }
    // getResourceName turns the numeric id into its package:type/entry name and throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, which matches the null that the failed
    // lookup returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
