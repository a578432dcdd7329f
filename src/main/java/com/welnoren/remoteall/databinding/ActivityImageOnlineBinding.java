/*
 * Collects the child views of a layout with a search field, search and clear images, a back image,
 * a result list and cancel text. inflate creates the tree and forwards it to bind, and bind can
 * also wrap a tree created elsewhere. bind checks six ids in a fixed order and returns a holder
 * only if all are present.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Fields are set once in the constructor and never reassigned.
 */
public final class ActivityImageOnlineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtImageOnlineActSearch;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final RecyclerView rvImageOnlineAct;

  @NonNull
  public final TextView tvCancel;

  public ActivityImageOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtImageOnlineActSearch, @NonNull ImageView imageSearch,
      @NonNull ImageView imvBack, @NonNull ImageView imvClear,
      @NonNull RecyclerView rvImageOnlineAct, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtImageOnlineActSearch = edtImageOnlineActSearch;
    this.imageSearch = imageSearch;
    this.imvBack = imvBack;
    this.imvClear = imvClear;
    this.rvImageOnlineAct = rvImageOnlineAct;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.a9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ng;
      EditText edtImageOnlineActSearch = rootView.findViewById(R.id.ng);
      if (edtImageOnlineActSearch == null) {
        break missingId;
      }

      id = R.id.qt;
      ImageView imageSearch = rootView.findViewById(R.id.qt);
      if (imageSearch == null) {
        break missingId;
      }

      // ActivityDetailPhotoBinding also binds its back image to R.id.rd; each lookup searches only
      // rootView's tree, so the two layouts do not clash.
      id = R.id.rd;
      ImageView imvBack = rootView.findViewById(R.id.rd);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rz;
      ImageView imvClear = rootView.findViewById(R.id.rz);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.a_t;
      RecyclerView rvImageOnlineAct = rootView.findViewById(R.id.a_t);
      if (rvImageOnlineAct == null) {
        break missingId;
      }

      id = R.id.amj;
      TextView tvCancel = rootView.findViewById(R.id.amj);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityImageOnlineBinding((RelativeLayout) rootView, edtImageOnlineActSearch,
          imageSearch, imvBack, imvClear, rvImageOnlineAct, tvCancel);
    }
    // Runs only after a break: if the search field and search image exist but the back image is
    // missing, id is R.id.rd and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
