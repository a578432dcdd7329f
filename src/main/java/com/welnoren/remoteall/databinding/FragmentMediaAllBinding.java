/*
 * Binds a layout made of a progress bar and a list to typed fields, with a ConstraintLayout root.
 * inflate creates the tree, and bind checks both children by id, throwing a NullPointerException
 * that names the first one missing.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentMediaAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RecyclerView rcvListMedia;

  public FragmentMediaAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pgLoading, @NonNull RecyclerView rcvListMedia) {
    this.rootView = rootView;
    this.pgLoading = pgLoading;
    this.rcvListMedia = rcvListMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's top view, not the parent, because attaching is left to the
    // next step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.cz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaAllBinding bind(@NonNull View rootView) {
    int id;
    // If pgLoading is found but rcvListMedia is not, id holds a8m when the block exits, so the
    // message names the list's resource.
    missingId: {
      id = R.id.a7s;
      ProgressBar pgLoading = rootView.findViewById(R.id.a7s);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.a8m;
      RecyclerView rcvListMedia = rootView.findViewById(R.id.a8m);
      if (rcvListMedia == null) {
        break missingId;
      }

      return new FragmentMediaAllBinding((ConstraintLayout) rootView, pgLoading, rcvListMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
