/*
 * Binds the R.layout.cq layout: a RelativeLayout root with a Button, an ImageView and a TextView,
 * each required. inflate produces the tree without attaching it unless asked. bind resolves the
 * three children in field order and throws NullPointerException with the resource name of the
 * first id that yields null.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class DialogPrivateListenerUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTryNow;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvTitleDisconnect;

  public DialogPrivateListenerUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryNow, @NonNull ImageView imvClose,
      @NonNull TextView tvTitleDisconnect) {
    this.rootView = rootView;
    this.btnTryNow = btnTryNow;
    this.imvClose = imvClose;
    this.tvTitleDisconnect = tvTitleDisconnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateListenerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateListenerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. The actual attachment happens
    // below via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateListenerUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each findViewById, so after a break it still names the view that
    // was not found. For example, it holds R.id.s0 when imvClose is missing.
    missingId: {
      id = R.id.fr;
      Button btnTryNow = rootView.findViewById(R.id.fr);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.s0;
      ImageView imvClose = rootView.findViewById(R.id.s0);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.aol;
      TextView tvTitleDisconnect = rootView.findViewById(R.id.aol);
      if (tvTitleDisconnect == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException.
      return new DialogPrivateListenerUpdateBinding((RelativeLayout) rootView, btnTryNow, imvClose,
          tvTitleDisconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
