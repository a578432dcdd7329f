/*
 * Binds the R.layout.dg item, a LinearLayout root with one ImageView and two TextViews, to typed
 * fields. inflate builds the tree and then calls bind. bind finds R.id.r5, R.id.ado and R.id.adp
 * in that order and throws a NullPointerException naming the first one absent. The finished
 * binding keeps no other state than these four view references.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceType;

  public ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDevice,
      @NonNull TextView textDeviceName, @NonNull TextView textDeviceType) {
    this.rootView = rootView;
    this.imgDevice = imgDevice;
    this.textDeviceName = textDeviceName;
    this.textDeviceType = textDeviceType;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false keeps layout params from the parent but
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the error message after the block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.r5;
      ImageView imgDevice = rootView.findViewById(id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.ado;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.adp;
      TextView textDeviceType = rootView.findViewById(id);
      if (textDeviceType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, after all three children were found.
      return new ItemDeviceBinding((LinearLayout) rootView, imgDevice, textDeviceName,
          textDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
