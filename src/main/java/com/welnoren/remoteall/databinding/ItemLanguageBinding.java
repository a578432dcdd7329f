/*
 * Binds the R.layout.dk item, a ConstraintLayout root with a RadioButton and a TextView, to typed
 * fields. inflate creates the tree and calls bind, and bind resolves R.id.a8b and then R.id.an1,
 * throwing a NullPointerException naming whichever is missing first. This tvName is read from
 * R.id.an1, not the R.id.aoc used by the channel bindings' tvName fields.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final TextView tvName;

  public ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbChecked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbChecked = rbChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached, and addView below runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a failure always reports either a8b or an1, the first one that returned
    // null.
    missingId: {
      id = R.id.a8b;
      RadioButton rbChecked = rootView.findViewById(id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.an1;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both children were found.
      return new ItemLanguageBinding((ConstraintLayout) rootView, rbChecked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
