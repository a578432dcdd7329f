/*
 * Binds a layout with two lists, a RecyclerView and a DragRecyclerView, plus a header row and a
 * size text view under a LinearLayout root. bind looks up the four children in a fixed order,
 * rcvPhoto first and tvQuicklyListSize last, and stops at the first one missing. inflate feeds it
 * the root of R.layout.b7.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragRecyclerView;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPhoto;

  /**
   * Declared with the DragRecyclerView type, so the view found under R.id.a8n must be that type or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragRecyclerView rcvQuicklyList;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvQuicklyListSize;

  public BottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvPhoto,
      @NonNull DragRecyclerView rcvQuicklyList, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvQuicklyListSize) {
    this.rootView = rootView;
    this.rcvPhoto = rcvPhoto;
    this.rcvQuicklyList = rcvQuicklyList;
    this.rlHeader = rlHeader;
    this.tvQuicklyListSize = tvQuicklyListSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.b7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a8j;
      // Lookups run in field order; if R.id.a8j is absent, none of the later three is searched.
      RecyclerView rcvPhoto = rootView.findViewById(R.id.a8j);
      if (rcvPhoto == null) {
        break missingId;
      }

      id = R.id.a8n;
      DragRecyclerView rcvQuicklyList = rootView.findViewById(R.id.a8n);
      if (rcvQuicklyList == null) {
        break missingId;
      }

      id = R.id.a9t;
      RelativeLayout rlHeader = rootView.findViewById(R.id.a9t);
      if (rlHeader == null) {
        break missingId;
      }

      // Last required child; reaching past this check means all four views exist.
      id = R.id.ano;
      TextView tvQuicklyListSize = rootView.findViewById(R.id.ano);
      if (tvQuicklyListSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, rcvPhoto, rcvQuicklyList,
          rlHeader, tvQuicklyListSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
