/*
 * Looks up an inner ConstraintLayout, a close text view and a WebView under a ConstraintLayout
 * root and exposes them as final fields. inflate creates the view tree and calls bind. bind checks
 * the three ids in order and either returns a binding with all of them set or throws
 * NullPointerException naming the first missing id.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id inside the tree, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout ctPolicyAct;

  @NonNull
  public final TextView tvPolicyClose;

  @NonNull
  public final WebView webView;

  public ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctPolicyAct, @NonNull TextView tvPolicyClose,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ctPolicyAct = ctPolicyAct;
    this.tvPolicyClose = tvPolicyClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout params; because the inflater never attaches, the root
    // handed to bind is the layout's own top view, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.km;
      ConstraintLayout ctPolicyAct = rootView.findViewById(R.id.km);
      if (ctPolicyAct == null) {
        break missingId;
      }

      id = R.id.an6;
      TextView tvPolicyClose = rootView.findViewById(R.id.an6);
      if (tvPolicyClose == null) {
        break missingId;
      }

      id = R.id.apx;
      WebView webView = rootView.findViewById(R.id.apx);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, ctPolicyAct, tvPolicyClose,
          webView);
    }
    // id holds the first lookup that returned null; for example, if the WebView alone is missing,
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
