/*
 * Binds a layout of five RelativeLayout children and one LinearLayout container to typed fields.
 * The inflate overloads create the tree and delegate to bind, which resolves all six children by
 * id. If a child is absent, bind throws, naming the first one missing. On success the constructor
 * stores the children together with the ConstraintLayout root for the caller.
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
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentHomeCastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of these five fields is typed RelativeLayout. If the layout gives one of them a different
   * element type, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout imvAudio;

  @NonNull
  public final RelativeLayout imvPhoto;

  @NonNull
  public final RelativeLayout imvPhotoOnl;

  @NonNull
  public final RelativeLayout imvScreenMirror;

  @NonNull
  public final RelativeLayout imvVideo;

  @NonNull
  public final LinearLayout linearLayout4;

  public FragmentHomeCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imvAudio, @NonNull RelativeLayout imvPhoto,
      @NonNull RelativeLayout imvPhotoOnl, @NonNull RelativeLayout imvScreenMirror,
      @NonNull RelativeLayout imvVideo, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.imvAudio = imvAudio;
    this.imvPhoto = imvPhoto;
    this.imvPhotoOnl = imvPhotoOnl;
    this.imvScreenMirror = imvScreenMirror;
    this.imvVideo = imvVideo;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. Attaching is done by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: the first null lookup breaks out with id still
    // set to the id just tried. For example, if imvScreenMirror is absent after three children
    // were found, the message names its id, and imvVideo and linearLayout4 are never looked up.
    missingId: {
      id = R.id.rc;
      RelativeLayout imvAudio = rootView.findViewById(R.id.rc);
      if (imvAudio == null) {
        break missingId;
      }

      id = R.id.s9;
      RelativeLayout imvPhoto = rootView.findViewById(R.id.s9);
      if (imvPhoto == null) {
        break missingId;
      }

      id = R.id.s_;
      RelativeLayout imvPhotoOnl = rootView.findViewById(R.id.s_);
      if (imvPhotoOnl == null) {
        break missingId;
      }

      id = R.id.sj;
      RelativeLayout imvScreenMirror = rootView.findViewById(R.id.sj);
      if (imvScreenMirror == null) {
        break missingId;
      }

      id = R.id.sm;
      RelativeLayout imvVideo = rootView.findViewById(R.id.sm);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.ve;
      LinearLayout linearLayout4 = rootView.findViewById(R.id.ve);
      if (linearLayout4 == null) {
        break missingId;
      }

      return new FragmentHomeCastBinding((ConstraintLayout) rootView, imvAudio, imvPhoto,
          imvPhotoOnl, imvScreenMirror, imvVideo, linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
