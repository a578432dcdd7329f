/*
 * Finds a divider view, a TabLayout and a ViewPager2 under a RelativeLayout root and keeps them as
 * final fields. inflate creates the tree and calls bind. bind checks the three ids in order and
 * throws NullPointerException naming the first one that is missing, so a returned binding has
 * every field set.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

public final class ActivityMediaListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View llLine;

  @NonNull
  public final TabLayout tlMediaListAct;

  @NonNull
  public final ViewPager2 vpMediaListAct;

  /**
   * Assigns without validation; bind is the path that guarantees non-null views.
   */
  public ActivityMediaListBinding(@NonNull RelativeLayout rootView, @NonNull View llLine,
      @NonNull TabLayout tlMediaListAct, @NonNull ViewPager2 vpMediaListAct) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tlMediaListAct = tlMediaListAct;
    this.vpMediaListAct = vpMediaListAct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach, so the root
    // returned is the layout's top view; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.wc;
      View llLine = rootView.findViewById(R.id.wc);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.aef;
      TabLayout tlMediaListAct = rootView.findViewById(R.id.aef);
      if (tlMediaListAct == null) {
        break missingId;
      }

      id = R.id.apq;
      ViewPager2 vpMediaListAct = rootView.findViewById(R.id.apq);
      if (vpMediaListAct == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityMediaListBinding((RelativeLayout) rootView, llLine, tlMediaListAct,
          vpMediaListAct);
    }
    // If, say, the divider and tabs are found but the pager is not, id still holds the pager's id
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
