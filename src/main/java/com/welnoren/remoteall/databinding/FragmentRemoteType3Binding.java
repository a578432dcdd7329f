/*
 * Holds direct references to the children of one inflated screen layout, so callers reach each
 * container, guideline and row without doing their own lookups. Both inflate methods build the
 * view tree from the layout resource and pass it to bind. bind looks up every expected child by ID
 * in a fixed order and constructs the holder only when all of them are found. The same root
 * ConstraintLayout is stored twice, as rootView and as ctRoku, and the first child that cannot be
 * found ends the lookup with an exception naming its ID.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentRemoteType3Binding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the outermost element of the layout has to be one or the cast fails
   * before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout ctPause;

  @NonNull
  public final ConstraintLayout ctPush;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and rootView refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout ctRoku;

  @NonNull
  public final ConstraintLayout ctRokuBack;

  @NonNull
  public final ConstraintLayout ctRokuButton;

  @NonNull
  public final ConstraintLayout ctRokuForward;

  @NonNull
  public final ConstraintLayout ctRokuHeader;

  @NonNull
  public final ConstraintLayout ctRokuHeader1;

  @NonNull
  public final ConstraintLayout ctRokuHome;

  @NonNull
  public final ConstraintLayout ctRokuInfo;

  @NonNull
  public final ConstraintLayout ctRokuKeyBoard;

  @NonNull
  public final ConstraintLayout ctRokuMute;

  @NonNull
  public final ConstraintLayout ctRokuPause;

  @NonNull
  public final ConstraintLayout ctRokuPower;

  @NonNull
  public final ConstraintLayout ctRokuPre;

  @NonNull
  public final ConstraintLayout ctRokuRemote;

  @NonNull
  public final ConstraintLayout ctRokuReplay;

  @NonNull
  public final ConstraintLayout ctRokuVoice;

  @NonNull
  public final ConstraintLayout ctRokuVolumeDown;

  @NonNull
  public final ConstraintLayout ctRokuVolumeUp;

  /**
   * The four guidelines are resolved by ID like the other children, and bind checks only that each
   * one exists.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Row containers resolved by ID in the same pass as the ConstraintLayout children, declared here
   * as LinearLayout.
   */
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

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Stores every argument as given without checking it; only bind guarantees that each reference
   * is non-null, so a direct caller must supply real views.
   */
  public FragmentRemoteType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout ctPause,
      @NonNull ConstraintLayout ctPush, @NonNull ConstraintLayout ctRoku,
      @NonNull ConstraintLayout ctRokuBack, @NonNull ConstraintLayout ctRokuButton,
      @NonNull ConstraintLayout ctRokuForward, @NonNull ConstraintLayout ctRokuHeader,
      @NonNull ConstraintLayout ctRokuHeader1, @NonNull ConstraintLayout ctRokuHome,
      @NonNull ConstraintLayout ctRokuInfo, @NonNull ConstraintLayout ctRokuKeyBoard,
      @NonNull ConstraintLayout ctRokuMute, @NonNull ConstraintLayout ctRokuPause,
      @NonNull ConstraintLayout ctRokuPower, @NonNull ConstraintLayout ctRokuPre,
      @NonNull ConstraintLayout ctRokuRemote, @NonNull ConstraintLayout ctRokuReplay,
      @NonNull ConstraintLayout ctRokuVoice, @NonNull ConstraintLayout ctRokuVolumeDown,
      @NonNull ConstraintLayout ctRokuVolumeUp, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout llRokuDown, @NonNull LinearLayout llRokuLeft,
      @NonNull LinearLayout llRokuOk, @NonNull LinearLayout llRokuRight,
      @NonNull LinearLayout llRokuUp, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.ctPause = ctPause;
    this.ctPush = ctPush;
    this.ctRoku = ctRoku;
    this.ctRokuBack = ctRokuBack;
    this.ctRokuButton = ctRokuButton;
    this.ctRokuForward = ctRokuForward;
    this.ctRokuHeader = ctRokuHeader;
    this.ctRokuHeader1 = ctRokuHeader1;
    this.ctRokuHome = ctRokuHome;
    this.ctRokuInfo = ctRokuInfo;
    this.ctRokuKeyBoard = ctRokuKeyBoard;
    this.ctRokuMute = ctRokuMute;
    this.ctRokuPause = ctRokuPause;
    this.ctRokuPower = ctRokuPower;
    this.ctRokuPre = ctRokuPre;
    this.ctRokuRemote = ctRokuRemote;
    this.ctRokuReplay = ctRokuReplay;
    this.ctRokuVoice = ctRokuVoice;
    this.ctRokuVolumeDown = ctRokuVolumeDown;
    this.ctRokuVolumeUp = ctRokuVolumeUp;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.llRokuDown = llRokuDown;
    this.llRokuLeft = llRokuLeft;
    this.llRokuOk = llRokuOk;
    this.llRokuRight = llRokuRight;
    this.llRokuUp = llRokuUp;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the same instance that is also held in ctRoku.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container, and the caller must add the returned root to a parent before it is shown.
   */
  @NonNull
  public static FragmentRemoteType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters, and attachToRoot is false, so the view is
    // attached in the next step only when attachToParent asks for it, and never twice.
    View root = inflater.inflate(R.layout.d9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and the required-view check happen in bind, so a layout missing a child fails
    // here rather than later when a field is used.
    return bind(root);
  }

  /**
   * Finds every child under rootView, whether rootView came from inflate or from a caller that
   * inflated the same layout elsewhere.
   */
  @NonNull
  public static FragmentRemoteType3Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it still names the view that
    // was not found, and the code after the block can report it.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, which skips the
    // constructor and falls through to the throw; if both the j3 and a8t views are absent, only j3
    // is reported because the block exits at the first failure.
    missingId: {
      id = R.id.j3;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.j5;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.j7;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.kl;
      ConstraintLayout ctPause = rootView.findViewById(id);
      if (ctPause == null) {
        break missingId;
      }

      id = R.id.ku;
      ConstraintLayout ctPush = rootView.findViewById(id);
      if (ctPush == null) {
        break missingId;
      }

      // No lookup and no null check for this one: the root itself is the container, cast once here
      // and again in the constructor call.
      ConstraintLayout ctRoku = (ConstraintLayout) rootView;

      id = R.id.l1;
      ConstraintLayout ctRokuBack = rootView.findViewById(id);
      if (ctRokuBack == null) {
        break missingId;
      }

      id = R.id.l2;
      ConstraintLayout ctRokuButton = rootView.findViewById(id);
      if (ctRokuButton == null) {
        break missingId;
      }

      id = R.id.l3;
      ConstraintLayout ctRokuForward = rootView.findViewById(id);
      if (ctRokuForward == null) {
        break missingId;
      }

      id = R.id.l4;
      ConstraintLayout ctRokuHeader = rootView.findViewById(id);
      if (ctRokuHeader == null) {
        break missingId;
      }

      id = R.id.l5;
      ConstraintLayout ctRokuHeader1 = rootView.findViewById(id);
      if (ctRokuHeader1 == null) {
        break missingId;
      }

      id = R.id.l6;
      ConstraintLayout ctRokuHome = rootView.findViewById(id);
      if (ctRokuHome == null) {
        break missingId;
      }

      id = R.id.l7;
      ConstraintLayout ctRokuInfo = rootView.findViewById(id);
      if (ctRokuInfo == null) {
        break missingId;
      }

      id = R.id.l8;
      ConstraintLayout ctRokuKeyBoard = rootView.findViewById(id);
      if (ctRokuKeyBoard == null) {
        break missingId;
      }

      id = R.id.l9;
      ConstraintLayout ctRokuMute = rootView.findViewById(id);
      if (ctRokuMute == null) {
        break missingId;
      }

      id = R.id.l_;
      ConstraintLayout ctRokuPause = rootView.findViewById(id);
      if (ctRokuPause == null) {
        break missingId;
      }

      id = R.id.la;
      ConstraintLayout ctRokuPower = rootView.findViewById(id);
      if (ctRokuPower == null) {
        break missingId;
      }

      id = R.id.lb;
      ConstraintLayout ctRokuPre = rootView.findViewById(id);
      if (ctRokuPre == null) {
        break missingId;
      }

      id = R.id.lc;
      ConstraintLayout ctRokuRemote = rootView.findViewById(id);
      if (ctRokuRemote == null) {
        break missingId;
      }

      id = R.id.ld;
      ConstraintLayout ctRokuReplay = rootView.findViewById(id);
      if (ctRokuReplay == null) {
        break missingId;
      }

      id = R.id.lg;
      ConstraintLayout ctRokuVoice = rootView.findViewById(id);
      if (ctRokuVoice == null) {
        break missingId;
      }

      id = R.id.lh;
      ConstraintLayout ctRokuVolumeDown = rootView.findViewById(id);
      if (ctRokuVolumeDown == null) {
        break missingId;
      }

      id = R.id.li;
      ConstraintLayout ctRokuVolumeUp = rootView.findViewById(id);
      if (ctRokuVolumeUp == null) {
        break missingId;
      }

      id = R.id.p1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.pb;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.pm;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pn;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.wt;
      LinearLayout llRokuDown = rootView.findViewById(id);
      if (llRokuDown == null) {
        break missingId;
      }

      id = R.id.wu;
      LinearLayout llRokuLeft = rootView.findViewById(id);
      if (llRokuLeft == null) {
        break missingId;
      }

      id = R.id.wv;
      LinearLayout llRokuOk = rootView.findViewById(id);
      if (llRokuOk == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout llRokuRight = rootView.findViewById(id);
      if (llRokuRight == null) {
        break missingId;
      }

      id = R.id.wz;
      LinearLayout llRokuUp = rootView.findViewById(id);
      if (llRokuUp == null) {
        break missingId;
      }

      id = R.id.a8t;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups above returned a view, so every field of the new holder
      // is non-null.
      return new FragmentRemoteType3Binding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout4, constraintLayout6, ctPause, ctPush, ctRoku, ctRokuBack, ctRokuButton,
          ctRokuForward, ctRokuHeader, ctRokuHeader1, ctRokuHome, ctRokuInfo, ctRokuKeyBoard,
          ctRokuMute, ctRokuPause, ctRokuPower, ctRokuPre, ctRokuRemote, ctRokuReplay, ctRokuVoice,
          ctRokuVolumeDown, ctRokuVolumeUp, guideline1, guideline2, guideline3, guideline4,
          llRokuDown, llRokuLeft, llRokuOk, llRokuRight, llRokuUp, relativeLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message identify the missing layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
