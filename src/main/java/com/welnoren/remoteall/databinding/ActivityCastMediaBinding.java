/*
 * Binds the cast-media screen's layout to 38 typed view references plus the root. It can load the
 * layout through an inflate overload, or it can work on a view tree that already exists. Either
 * way, bind searches the tree for each view by id. If any view is absent, bind throws, so it never
 * returns a partial object. The caller keeps the returned object and reads its public final
 * fields. getRoot gives the top view for use with setContentView or addView.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityCastMediaBinding implements ViewBinding {
  /**
   * The view that was handed to bind, cast to RelativeLayout; getRoot returns this exact object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ctCastPhotoControl;

  @NonNull
  public final ConstraintLayout ctCastVideoVolumeDown;

  @NonNull
  public final ConstraintLayout ctCastVideoVolumeMute;

  @NonNull
  public final ConstraintLayout ctCastVideoVolumeUp;

  /**
   * Declared as LinearLayout, while most other ct-prefixed fields are ConstraintLayout and
   * ctCastPhotoControl is a RelativeLayout; changing a tag in the layout must match these field
   * types.
   */
  @NonNull
  public final LinearLayout ctLayoutAudio;

  @NonNull
  public final ConstraintLayout ctLayoutPhoto;

  @NonNull
  public final ConstraintLayout ctLayoutVideo;

  @NonNull
  public final ConstraintLayout ctLayoutVideoAudio;

  @NonNull
  public final ImageView imvCastAudioImg;

  @NonNull
  public final ImageView imvCastPhotoImg;

  @NonNull
  public final ImageView imvCastPhotoList;

  @NonNull
  public final ImageView imvCastPhotoNext;

  @NonNull
  public final ImageView imvCastPhotoPause;

  @NonNull
  public final ImageView imvCastPhotoPre;

  @NonNull
  public final ImageView imvCastPhotoRotate;

  @NonNull
  public final ImageView imvCastVideoForward;

  @NonNull
  public final ImageView imvCastVideoImg;

  @NonNull
  public final ImageView imvCastVideoNext;

  @NonNull
  public final ImageView imvCastVideoPause;

  @NonNull
  public final ImageView imvCastVideoPlay;

  @NonNull
  public final ImageView imvCastVideoPre;

  @NonNull
  public final ImageView imvCastVideoQuicklyList;

  @NonNull
  public final ImageView imvCastVideoRewind;

  @NonNull
  public final ImageView imvCastVideoStop;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearControl;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Typed only as View, so bind accepts any view class at this id without a cast.
   */
  @NonNull
  public final View mainAdsNative;

  /**
   * The only SeekBar in this binding; bind needs a SeekBar (or subclass) at this id.
   */
  @NonNull
  public final SeekBar sbCastVideoTime;

  @NonNull
  public final TextView tvCastAudioAuthor;

  @NonNull
  public final TextView tvCastAudioTitle;

  @NonNull
  public final TextView tvCastPhotoTime;

  @NonNull
  public final TextView tvCastPhotoTitle;

  @NonNull
  public final TextView tvCastVideoMaxTime;

  @NonNull
  public final TextView tvCastVideoTime;

  @NonNull
  public final TextView tvCastVideoTitle;

  public ActivityCastMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ctCastPhotoControl, @NonNull ConstraintLayout ctCastVideoVolumeDown,
      @NonNull ConstraintLayout ctCastVideoVolumeMute,
      @NonNull ConstraintLayout ctCastVideoVolumeUp, @NonNull LinearLayout ctLayoutAudio,
      @NonNull ConstraintLayout ctLayoutPhoto, @NonNull ConstraintLayout ctLayoutVideo,
      @NonNull ConstraintLayout ctLayoutVideoAudio, @NonNull ImageView imvCastAudioImg,
      @NonNull ImageView imvCastPhotoImg, @NonNull ImageView imvCastPhotoList,
      @NonNull ImageView imvCastPhotoNext, @NonNull ImageView imvCastPhotoPause,
      @NonNull ImageView imvCastPhotoPre, @NonNull ImageView imvCastPhotoRotate,
      @NonNull ImageView imvCastVideoForward, @NonNull ImageView imvCastVideoImg,
      @NonNull ImageView imvCastVideoNext, @NonNull ImageView imvCastVideoPause,
      @NonNull ImageView imvCastVideoPlay, @NonNull ImageView imvCastVideoPre,
      @NonNull ImageView imvCastVideoQuicklyList, @NonNull ImageView imvCastVideoRewind,
      @NonNull ImageView imvCastVideoStop, @NonNull LinearLayout linearButton,
      @NonNull LinearLayout linearControl, @NonNull LinearLayout linearTime,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull View mainAdsNative,
      @NonNull SeekBar sbCastVideoTime, @NonNull TextView tvCastAudioAuthor,
      @NonNull TextView tvCastAudioTitle, @NonNull TextView tvCastPhotoTime,
      @NonNull TextView tvCastPhotoTitle, @NonNull TextView tvCastVideoMaxTime,
      @NonNull TextView tvCastVideoTime, @NonNull TextView tvCastVideoTitle) {
    this.rootView = rootView;
    this.ctCastPhotoControl = ctCastPhotoControl;
    this.ctCastVideoVolumeDown = ctCastVideoVolumeDown;
    this.ctCastVideoVolumeMute = ctCastVideoVolumeMute;
    this.ctCastVideoVolumeUp = ctCastVideoVolumeUp;
    this.ctLayoutAudio = ctLayoutAudio;
    this.ctLayoutPhoto = ctLayoutPhoto;
    this.ctLayoutVideo = ctLayoutVideo;
    this.ctLayoutVideoAudio = ctLayoutVideoAudio;
    this.imvCastAudioImg = imvCastAudioImg;
    this.imvCastPhotoImg = imvCastPhotoImg;
    this.imvCastPhotoList = imvCastPhotoList;
    this.imvCastPhotoNext = imvCastPhotoNext;
    this.imvCastPhotoPause = imvCastPhotoPause;
    this.imvCastPhotoPre = imvCastPhotoPre;
    this.imvCastPhotoRotate = imvCastPhotoRotate;
    this.imvCastVideoForward = imvCastVideoForward;
    this.imvCastVideoImg = imvCastVideoImg;
    this.imvCastVideoNext = imvCastVideoNext;
    this.imvCastVideoPause = imvCastVideoPause;
    this.imvCastVideoPlay = imvCastVideoPlay;
    this.imvCastVideoPre = imvCastVideoPre;
    this.imvCastVideoQuicklyList = imvCastVideoQuicklyList;
    this.imvCastVideoRewind = imvCastVideoRewind;
    this.imvCastVideoStop = imvCastVideoStop;
    this.linearButton = linearButton;
    this.linearControl = linearControl;
    this.linearTime = linearTime;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mainAdsNative = mainAdsNative;
    this.sbCastVideoTime = sbCastVideoTime;
    this.tvCastAudioAuthor = tvCastAudioAuthor;
    this.tvCastAudioTitle = tvCastAudioTitle;
    this.tvCastPhotoTime = tvCastPhotoTime;
    this.tvCastPhotoTitle = tvCastPhotoTitle;
    this.tvCastVideoMaxTime = tvCastVideoMaxTime;
    this.tvCastVideoTime = tvCastVideoTime;
    this.tvCastVideoTitle = tvCastVideoTitle;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityCastMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params for the root. Passing false
    // keeps it detached; attaching is a separate step below.
    View root = inflater.inflate(R.layout.a3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view still throws after
    // addView has happened.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The order of lookups below decides
   * which id gets reported when several views are missing.
   */
  @NonNull
  public static ActivityCastMediaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: if the view at R.id.jy exists but R.id.jz does not, the break happens while id is
      // R.id.jz, and the exception names that resource.
      id = R.id.jy;
      RelativeLayout ctCastPhotoControl = rootView.findViewById(R.id.jy);
      if (ctCastPhotoControl == null) {
        break missingId;
      }

      id = R.id.jz;
      ConstraintLayout ctCastVideoVolumeDown = rootView.findViewById(R.id.jz);
      if (ctCastVideoVolumeDown == null) {
        break missingId;
      }

      id = R.id.k0;
      ConstraintLayout ctCastVideoVolumeMute = rootView.findViewById(R.id.k0);
      if (ctCastVideoVolumeMute == null) {
        break missingId;
      }

      id = R.id.k1;
      ConstraintLayout ctCastVideoVolumeUp = rootView.findViewById(R.id.k1);
      if (ctCastVideoVolumeUp == null) {
        break missingId;
      }

      id = R.id.ka;
      LinearLayout ctLayoutAudio = rootView.findViewById(R.id.ka);
      if (ctLayoutAudio == null) {
        break missingId;
      }

      id = R.id.kb;
      ConstraintLayout ctLayoutPhoto = rootView.findViewById(R.id.kb);
      if (ctLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.kc;
      ConstraintLayout ctLayoutVideo = rootView.findViewById(R.id.kc);
      if (ctLayoutVideo == null) {
        break missingId;
      }

      id = R.id.kd;
      ConstraintLayout ctLayoutVideoAudio = rootView.findViewById(R.id.kd);
      if (ctLayoutVideoAudio == null) {
        break missingId;
      }

      id = R.id.rg;
      ImageView imvCastAudioImg = rootView.findViewById(R.id.rg);
      if (imvCastAudioImg == null) {
        break missingId;
      }

      id = R.id.rh;
      ImageView imvCastPhotoImg = rootView.findViewById(R.id.rh);
      if (imvCastPhotoImg == null) {
        break missingId;
      }

      id = R.id.ri;
      ImageView imvCastPhotoList = rootView.findViewById(R.id.ri);
      if (imvCastPhotoList == null) {
        break missingId;
      }

      id = R.id.rj;
      ImageView imvCastPhotoNext = rootView.findViewById(R.id.rj);
      if (imvCastPhotoNext == null) {
        break missingId;
      }

      id = R.id.rk;
      ImageView imvCastPhotoPause = rootView.findViewById(R.id.rk);
      if (imvCastPhotoPause == null) {
        break missingId;
      }

      id = R.id.rl;
      ImageView imvCastPhotoPre = rootView.findViewById(R.id.rl);
      if (imvCastPhotoPre == null) {
        break missingId;
      }

      id = R.id.rm;
      ImageView imvCastPhotoRotate = rootView.findViewById(R.id.rm);
      if (imvCastPhotoRotate == null) {
        break missingId;
      }

      id = R.id.rn;
      ImageView imvCastVideoForward = rootView.findViewById(R.id.rn);
      if (imvCastVideoForward == null) {
        break missingId;
      }

      id = R.id.ro;
      ImageView imvCastVideoImg = rootView.findViewById(R.id.ro);
      if (imvCastVideoImg == null) {
        break missingId;
      }

      id = R.id.rp;
      ImageView imvCastVideoNext = rootView.findViewById(R.id.rp);
      if (imvCastVideoNext == null) {
        break missingId;
      }

      id = R.id.rq;
      ImageView imvCastVideoPause = rootView.findViewById(R.id.rq);
      if (imvCastVideoPause == null) {
        break missingId;
      }

      id = R.id.rr;
      ImageView imvCastVideoPlay = rootView.findViewById(R.id.rr);
      if (imvCastVideoPlay == null) {
        break missingId;
      }

      id = R.id.rs;
      ImageView imvCastVideoPre = rootView.findViewById(R.id.rs);
      if (imvCastVideoPre == null) {
        break missingId;
      }

      id = R.id.rt;
      ImageView imvCastVideoQuicklyList = rootView.findViewById(R.id.rt);
      if (imvCastVideoQuicklyList == null) {
        break missingId;
      }

      id = R.id.ru;
      ImageView imvCastVideoRewind = rootView.findViewById(R.id.ru);
      if (imvCastVideoRewind == null) {
        break missingId;
      }

      id = R.id.rv;
      ImageView imvCastVideoStop = rootView.findViewById(R.id.rv);
      if (imvCastVideoStop == null) {
        break missingId;
      }

      id = R.id.vl;
      LinearLayout linearButton = rootView.findViewById(R.id.vl);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.vm;
      LinearLayout linearControl = rootView.findViewById(R.id.vm);
      if (linearControl == null) {
        break missingId;
      }

      id = R.id.vn;
      LinearLayout linearTime = rootView.findViewById(R.id.vn);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.vv;
      LinearLayout ll1 = rootView.findViewById(R.id.vv);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.vw;
      LinearLayout ll2 = rootView.findViewById(R.id.vw);
      if (ll2 == null) {
        break missingId;
      }

      // This id is also looked up as mainAdsNative in the other bindings here.
      id = R.id.yn;
      View mainAdsNative = rootView.findViewById(R.id.yn);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.a_y;
      SeekBar sbCastVideoTime = rootView.findViewById(R.id.a_y);
      if (sbCastVideoTime == null) {
        break missingId;
      }

      id = R.id.aml;
      TextView tvCastAudioAuthor = rootView.findViewById(R.id.aml);
      if (tvCastAudioAuthor == null) {
        break missingId;
      }

      id = R.id.amm;
      TextView tvCastAudioTitle = rootView.findViewById(R.id.amm);
      if (tvCastAudioTitle == null) {
        break missingId;
      }

      id = R.id.amn;
      TextView tvCastPhotoTime = rootView.findViewById(R.id.amn);
      if (tvCastPhotoTime == null) {
        break missingId;
      }

      id = R.id.amo;
      TextView tvCastPhotoTitle = rootView.findViewById(R.id.amo);
      if (tvCastPhotoTitle == null) {
        break missingId;
      }

      id = R.id.amp;
      TextView tvCastVideoMaxTime = rootView.findViewById(R.id.amp);
      if (tvCastVideoMaxTime == null) {
        break missingId;
      }

      id = R.id.amq;
      TextView tvCastVideoTime = rootView.findViewById(R.id.amq);
      if (tvCastVideoTime == null) {
        break missingId;
      }

      id = R.id.amr;
      TextView tvCastVideoTitle = rootView.findViewById(R.id.amr);
      if (tvCastVideoTitle == null) {
        break missingId;
      }

      // Reached only if no lookup returned null. The cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityCastMediaBinding((RelativeLayout) rootView, ctCastPhotoControl,
          ctCastVideoVolumeDown, ctCastVideoVolumeMute, ctCastVideoVolumeUp, ctLayoutAudio,
          ctLayoutPhoto, ctLayoutVideo, ctLayoutVideoAudio, imvCastAudioImg, imvCastPhotoImg,
          imvCastPhotoList, imvCastPhotoNext, imvCastPhotoPause, imvCastPhotoPre,
          imvCastPhotoRotate, imvCastVideoForward, imvCastVideoImg, imvCastVideoNext,
          imvCastVideoPause, imvCastVideoPlay, imvCastVideoPre, imvCastVideoQuicklyList,
          imvCastVideoRewind, imvCastVideoStop, linearButton, linearControl, linearTime, ll1, ll2,
          mainAdsNative, sbCastVideoTime, tvCastAudioAuthor, tvCastAudioTitle, tvCastPhotoTime,
          tvCastPhotoTitle, tvCastVideoMaxTime, tvCastVideoTime, tvCastVideoTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
