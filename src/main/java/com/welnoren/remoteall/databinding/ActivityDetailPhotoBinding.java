/*
 * Holds direct references to the child views of one inflated layout: header, back and menu images,
 * loading bar, list and title. inflate creates the view tree and hands it to bind, and bind can
 * also be called on an existing tree. bind resolves every required child by id and either returns
 * a fully filled holder or throws.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * All fields are final and non-null once bind has returned an instance.
 */
public final class ActivityDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvMenu;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RelativeLayout rlViewHeader;

  @NonNull
  public final RecyclerView rvDetailPhotoAct;

  @NonNull
  public final TextView tvTitle;

  public ActivityDetailPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvMenu, @NonNull ProgressBar pgLoading,
      @NonNull RelativeLayout rlViewHeader, @NonNull RecyclerView rvDetailPhotoAct,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvMenu = imvMenu;
    this.pgLoading = pgLoading;
    this.rlViewHeader = rlViewHeader;
    this.rvDetailPhotoAct = rvDetailPhotoAct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs; parent
    // still supplies layout params, and attaching happens by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.a6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rd;
      ImageView imvBack = rootView.findViewById(R.id.rd);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.s6;
      ImageView imvMenu = rootView.findViewById(R.id.s6);
      if (imvMenu == null) {
        break missingId;
      }

      id = R.id.a7s;
      ProgressBar pgLoading = rootView.findViewById(R.id.a7s);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.a9s;
      RelativeLayout rlViewHeader = rootView.findViewById(R.id.a9s);
      if (rlViewHeader == null) {
        break missingId;
      }

      id = R.id.a_s;
      RecyclerView rvDetailPhotoAct = rootView.findViewById(R.id.a_s);
      if (rvDetailPhotoAct == null) {
        break missingId;
      }

      id = R.id.anv;
      TextView tvTitle = rootView.findViewById(R.id.anv);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; another type throws
      // ClassCastException here even after every child was found.
      return new ActivityDetailPhotoBinding((RelativeLayout) rootView, imvBack, imvMenu, pgLoading,
          rlViewHeader, rvDetailPhotoAct, tvTitle);
    }
    // Reached only through a break, with id holding the first lookup that returned null: if both
    // images exist but the loading bar does not, id is R.id.a7s and its package:type/entry name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
