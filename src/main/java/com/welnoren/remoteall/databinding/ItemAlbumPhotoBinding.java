/*
 * Binds one list item layout that has an image and two text views under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which resolves the three children by ID and
 * throws, naming the ID, if any of them is absent.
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

public final class ItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvPhoto;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVideoDragItemName;

  public ItemAlbumPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPhoto,
      @NonNull TextView tvSize, @NonNull TextView tvVideoDragItemName) {
    this.rootView = rootView;
    this.imvPhoto = imvPhoto;
    this.tvSize = tvSize;
    this.tvVideoDragItemName = tvVideoDragItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the optional addView below is the only attach; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.d_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, size text, name text; the first one that is missing
    // breaks out to the throw, and id still holds its value.
    missingId: {
      id = R.id.ta;
      ImageView imvPhoto = rootView.findViewById(id);
      if (imvPhoto == null) {
        break missingId;
      }

      id = R.id.aog;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.ao1;
      TextView tvVideoDragItemName = rootView.findViewById(id);
      if (tvVideoDragItemName == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout; reached only after
      // all three lookups succeeded.
      return new ItemAlbumPhotoBinding((LinearLayout) rootView, imvPhoto, tvSize,
          tvVideoDragItemName);
    }
    // Builds the message from the resource name of the failed ID, for example the ao1 entry when
    // the name text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
