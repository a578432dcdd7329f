/*
 * Wraps the disconnect dialog's layout in a ViewBinding that holds its root LinearLayout, two
 * buttons and a title text view as final fields. The inflate overloads build the views from the
 * layout resource and hand the root to bind. bind finds each child by ID and constructs the
 * binding. Callers therefore get either a fully populated object or an exception naming the first
 * view not found, and getRoot returns the same root that bind received.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogDisconnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final TextView tvTitleDisconnect;

  public DialogDisconnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDisconnect, @NonNull TextView tvTitleDisconnect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDisconnect = btnDisconnect;
    this.tvTitleDisconnect = tvTitleDisconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned view is the layout
    // root rather than the parent, which is what bind needs. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched for.
    missingId: {
      id = R.id.fb;
      Button btnCancel = rootView.findViewById(R.id.fb);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fh;
      Button btnDisconnect = rootView.findViewById(R.id.fh);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.aol;
      TextView tvTitleDisconnect = rootView.findViewById(R.id.aol);
      if (tvTitleDisconnect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDisconnectBinding((LinearLayout) rootView, btnCancel, btnDisconnect,
          tvTitleDisconnect);
    }
    // The resource entry name is used instead of the raw integer, so the message names the view.
    // For example, a missing cancel button puts its full package:type/entry name after the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
