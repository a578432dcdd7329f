/*
 * View binding for layout R.layout.a2. It exposes its ConstraintLayout root, a nested
 * ViewHeaderBinding for the view R.id.to, and the WebView R.id.apx. Both inflate overloads end in
 * bind, which finds each child by id and fails fast if any is absent.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivityAddChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHeaderBinding include4;

  @NonNull
  public final WebView webView;

  public ActivityAddChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeaderBinding include4, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include4 = include4;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if the WebView is absent, the exception names the resource for R.id.apx.
    missingId: {
      id = R.id.to;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding before the next view is looked up.
      ViewHeaderBinding binding_include4 = ViewHeaderBinding.bind(include4);

      id = R.id.apx;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAddChannelBinding((ConstraintLayout) rootView, binding_include4, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
