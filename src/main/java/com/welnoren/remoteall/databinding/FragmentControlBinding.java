/*
 * Gives typed access to a keypad-style layout of twenty-one children: sixteen TextView keys, four
 * ImageButtons and one plain View. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up every child by id before constructing the binding with all of them.
 * Nothing here attaches listeners or reacts to input; callers read the public final fields after a
 * successful bind.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Sixteen keys are typed as TextView and four as ImageButton. If a key's element type changes in
   * the layout, its type must change here and in bind too. Otherwise the assignment from
   * findViewById fails with a ClassCastException.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final TextView btnA;

  @NonNull
  public final TextView btnB;

  @NonNull
  public final TextView btnC;

  @NonNull
  public final TextView btnD;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final TextView btnMin;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView btnPre;

  @NonNull
  public final ImageButton btnRewind;

  /**
   * Typed as plain View, so bind accepts any element type with this id.
   */
  @NonNull
  public final View middleView;

  /**
   * The parameter order must match the call in bind. Most parameters share the TextView type, so
   * swapping two of them still compiles but binds the wrong keys.
   */
  public FragmentControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4,
      @NonNull TextView btn5, @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8,
      @NonNull TextView btn9, @NonNull TextView btnA, @NonNull TextView btnB,
      @NonNull TextView btnC, @NonNull TextView btnD, @NonNull ImageButton btnForward,
      @NonNull TextView btnMin, @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay,
      @NonNull TextView btnPre, @NonNull ImageButton btnRewind, @NonNull View middleView) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnForward = btnForward;
    this.btnMin = btnMin;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.btnRewind = btnRewind;
    this.middleView = middleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root's layout parameters from the layout file
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards makes the returned view
    // the layout's own root rather than the parent, and bind relies on that. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id is updated before each lookup so
    // the exception names exactly that view. For instance, if btnC's view is missing, the twelve
    // earlier keys are found and id holds the id tried for btnC. The break then skips the
    // remaining eight lookups.
    missingId: {
      id = R.id.ft;
      TextView btn0 = rootView.findViewById(R.id.ft);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.fu;
      TextView btn1 = rootView.findViewById(R.id.fu);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.fv;
      TextView btn2 = rootView.findViewById(R.id.fv);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.fw;
      TextView btn3 = rootView.findViewById(R.id.fw);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.fx;
      TextView btn4 = rootView.findViewById(R.id.fx);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.fy;
      TextView btn5 = rootView.findViewById(R.id.fy);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.fz;
      TextView btn6 = rootView.findViewById(R.id.fz);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.g0;
      TextView btn7 = rootView.findViewById(R.id.g0);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView btn8 = rootView.findViewById(R.id.g1);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.g2;
      TextView btn9 = rootView.findViewById(R.id.g2);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.g3;
      TextView btnA = rootView.findViewById(R.id.g3);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.g4;
      TextView btnB = rootView.findViewById(R.id.g4);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.g6;
      TextView btnC = rootView.findViewById(R.id.g6);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.g_;
      TextView btnD = rootView.findViewById(R.id.g_);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.gc;
      ImageButton btnForward = rootView.findViewById(R.id.gc);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView btnMin = rootView.findViewById(R.id.gj);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.gn;
      ImageButton btnPause = rootView.findViewById(R.id.gn);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.go;
      ImageButton btnPlay = rootView.findViewById(R.id.go);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.gp;
      TextView btnPre = rootView.findViewById(R.id.gp);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.gq;
      ImageButton btnRewind = rootView.findViewById(R.id.gq);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.a2w;
      View middleView = rootView.findViewById(R.id.a2w);
      if (middleView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentControlBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnA, btnB, btnC, btnD, btnForward, btnMin, btnPause,
          btnPlay, btnPre, btnRewind, middleView);
    }
    // getResourceName returns the id's full package, type and entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
