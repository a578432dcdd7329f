/*
 * Holds the R.layout.cl view tree with its RecyclerView and TextView children, resolved once by
 * bind, where both inflate overloads end. bind throws NullPointerException naming the first
 * missing id. A layout that drops either view therefore fails at binding time rather than later,
 * when the field is used.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvListLanguage;

  @NonNull
  public final TextView tvSelect;

  public DialogLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvListLanguage, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.rcvListLanguage = rcvListLanguage;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params at inflation. The root joins it
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a8i;
      RecyclerView rcvListLanguage = rootView.findViewById(R.id.a8i);
      if (rcvListLanguage == null) {
        break missingId;
      }

      id = R.id.anq;
      TextView tvSelect = rootView.findViewById(R.id.anq);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, since getRoot returns it with that type. Any
      // other root type makes this cast throw.
      return new DialogLanguageBinding((RelativeLayout) rootView, rcvListLanguage, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
