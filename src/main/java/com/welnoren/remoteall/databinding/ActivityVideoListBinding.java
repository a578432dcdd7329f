/*
 * Binds the progress bar and RecyclerView of layout ar to final typed fields on top of a
 * RelativeLayout root. Both inflate overloads delegate to bind. bind checks the two IDs in order
 * and either builds the binding or throws a NullPointerException naming the first missing view.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RecyclerView rvVideoListAct;

  public ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pgLoading, @NonNull RecyclerView rvVideoListAct) {
    this.rootView = rootView;
    this.pgLoading = pgLoading;
    this.rvVideoListAct = rvVideoListAct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater create fitting layout params; when
    // attachToParent is true, the view is added next, so parent must not be null then.
    View root = inflater.inflate(R.layout.ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.a7s;
      ProgressBar pgLoading = rootView.findViewById(id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.a_u;
      RecyclerView rvVideoListAct = rootView.findViewById(id);
      if (rvVideoListAct == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a RelativeLayout or the cast fails.
      return new ActivityVideoListBinding((RelativeLayout) rootView, pgLoading, rvVideoListAct);
    }
    // getResourceName resolves the failing ID to its resource name so the exception message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
