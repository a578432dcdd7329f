/*
 * Binds a layout rooted at a CoordinatorLayout with an app bar, a toolbar, a search view, a list,
 * and a frame and a relative layout whose names refer to ads. inflate creates the tree and passes
 * it to bind, and bind can also wrap an existing tree. bind looks up six children in order and
 * throws on the first missing one.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.remotetv.control.universal.tv.android.R;

/**
 * Fields are final; getRoot returns the CoordinatorLayout that was passed to bind.
 */
public final class ActivityIrsearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView recTvs;

  @NonNull
  public final RelativeLayout relAds;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityIrsearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView recTvs, @NonNull RelativeLayout relAds,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.recTvs = recTvs;
    this.relAds = relAds;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; parent still supplies layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrsearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.dm;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.dm);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.og;
      FrameLayout flAdplaceholder = rootView.findViewById(R.id.og);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.a8o;
      RecyclerView recTvs = rootView.findViewById(R.id.a8o);
      if (recTvs == null) {
        break missingId;
      }

      id = R.id.a8s;
      RelativeLayout relAds = rootView.findViewById(R.id.a8s);
      if (relAds == null) {
        break missingId;
      }

      id = R.id.aaf;
      // The field is the AppCompat SearchView type, so a framework SearchView at this id would
      // throw ClassCastException on assignment.
      SearchView searchView = rootView.findViewById(R.id.aaf);
      if (searchView == null) {
        break missingId;
      }

      // Reads the toolbar id from another package's R class instead of the app's own R, so the
      // layout's toolbar must carry that id.
      id = com.ironsource.adapters.facebook.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.ironsource.adapters.facebook.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout fails this cast even when all six children
      // were found.
      return new ActivityIrsearchBinding((CoordinatorLayout) rootView, appBarLayout,
          flAdplaceholder, recTvs, relAds, searchView, toolbar);
    }
    // id holds the last value set before the break, for example R.id.a8s when the list is found
    // but the relative layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
