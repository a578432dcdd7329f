/*
 * Declares the data-binding holder for the remove-ads dialog, with a button, a ConstraintLayout,
 * two image views and a text view as final fields set through the constructor. The class extends
 * ViewDataBinding and is abstract. Its static inflate and bind methods delegate to the library,
 * which builds the concrete binding registered for the layout resource and returns it typed as
 * this class.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

public abstract class DialogIapRemoveAdsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final ConstraintLayout ct1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView8;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observed fields from it.
   */
  public DialogIapRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemoveAds, ConstraintLayout ct1, ImageView imageView5, ImageView imgClose,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAds = btnRemoveAds;
    this.ct1 = ct1;
    this.imageView5 = imageView5;
    this.imgClose = imgClose;
    this.textView8 = textView8;
  }

  @NonNull
  public static DialogIapRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally configured default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIapRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the library picks the binding class from the
    // layout ID.
    return ViewDataBinding.<DialogIapRemoveAdsBinding>inflateInternal(inflater, R.layout.ci, null, false, component);
  }

  public static DialogIapRemoveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIapRemoveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this dialog's layout, since the
    // library chooses the binding by that layout ID.
    return (DialogIapRemoveAdsBinding)bind(component, view, R.layout.ci);
  }
}
