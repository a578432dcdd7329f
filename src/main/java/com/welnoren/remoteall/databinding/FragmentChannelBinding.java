/*
 * Holds direct references to the children of one inflated layout: a connect button, an add icon,
 * two LinearLayout containers, a progress bar, a list, a pull-to-refresh container and two text
 * labels. Callers reach these through the fields instead of repeating lookups. The inflate
 * overloads build the view tree from the layout resource and hand its root to bind. bind finds
 * each required child by id and either returns a filled binding or throws. The fields are final
 * and set once in the constructor, so a binding reflects only the tree it was bound to.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, typed as ConstraintLayout, and getRoot
   * returns it. The layout's top element must therefore be a ConstraintLayout, or the cast in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ImageView imvAddChannel;

  @NonNull
  public final LinearLayout llChannelFrNotFound;

  @NonNull
  public final LinearLayout llNoChannel;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rcvListChannelLg;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvChannelFrNotFind;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor performs no null checks; the annotations describe the contract that bind
   * enforces before it calls here.
   */
  public FragmentChannelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConnect,
      @NonNull ImageView imvAddChannel, @NonNull LinearLayout llChannelFrNotFound,
      @NonNull LinearLayout llNoChannel, @NonNull ProgressBar loading,
      @NonNull RecyclerView rcvListChannelLg, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView tvChannelFrNotFind, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.imvAddChannel = imvAddChannel;
    this.llChannelFrNotFound = llChannelFrNotFound;
    this.llNoChannel = llNoChannel;
    this.loading = loading;
    this.rcvListChannelLg = rcvListChannelLg;
    this.swiperefresh = swiperefresh;
    this.tvChannelFrNotFind = tvChannelFrNotFind;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters, and the inflater
    // returns the layout's own root rather than the parent. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view, and later views are never checked. For example, if the list with id a8k is absent, the
    // five earlier lookups succeed, id holds a8k, and the message names that resource.
    missingId: {
      id = R.id.fe;
      Button btnConnect = rootView.findViewById(R.id.fe);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.ra;
      ImageView imvAddChannel = rootView.findViewById(R.id.ra);
      if (imvAddChannel == null) {
        break missingId;
      }

      id = R.id.w6;
      LinearLayout llChannelFrNotFound = rootView.findViewById(R.id.w6);
      if (llChannelFrNotFound == null) {
        break missingId;
      }

      id = R.id.wf;
      LinearLayout llNoChannel = rootView.findViewById(R.id.wf);
      if (llNoChannel == null) {
        break missingId;
      }

      id = R.id.yj;
      ProgressBar loading = rootView.findViewById(R.id.yj);
      if (loading == null) {
        break missingId;
      }

      id = R.id.a8k;
      RecyclerView rcvListChannelLg = rootView.findViewById(R.id.a8k);
      if (rcvListChannelLg == null) {
        break missingId;
      }

      id = R.id.ach;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(R.id.ach);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.amu;
      TextView tvChannelFrNotFind = rootView.findViewById(R.id.amu);
      if (tvChannelFrNotFind == null) {
        break missingId;
      }

      id = R.id.anu;
      TextView tvStatus = rootView.findViewById(R.id.anu);
      if (tvStatus == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null views.
      return new FragmentChannelBinding((ConstraintLayout) rootView, btnConnect, imvAddChannel,
          llChannelFrNotFound, llNoChannel, loading, rcvListChannelLg, swiperefresh,
          tvChannelFrNotFind, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
