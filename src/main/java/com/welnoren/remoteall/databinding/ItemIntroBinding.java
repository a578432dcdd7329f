/*
 * Binds the R.layout.dj item, a ConstraintLayout root with a RelativeLayout and three TextViews,
 * to typed fields. bind resolves R.id.u1 through R.id.u4 in order, and inflate builds the tree
 * before delegating to it. Here R.id.u1 is a RelativeLayout, while ItemHtyBinding and
 * ItemMenuThemBinding read the same id as an ImageView. Each binding is correct only for its own
 * layout, and binding the wrong layout fails with ClassCastException when a child's type does not
 * match.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ItemIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite its name, this field is a RelativeLayout container, as the lookup below assigns it.
   */
  @NonNull
  public final RelativeLayout introItemImage;

  @NonNull
  public final TextView introItemTvDes1;

  @NonNull
  public final TextView introItemTvDes2;

  @NonNull
  public final TextView introItemTvTitle;

  public ItemIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout introItemImage, @NonNull TextView introItemTvDes1,
      @NonNull TextView introItemTvDes2, @NonNull TextView introItemTvTitle) {
    this.rootView = rootView;
    this.introItemImage = introItemImage;
    this.introItemTvDes1 = introItemTvDes1;
    this.introItemTvDes2 = introItemTvDes2;
    this.introItemTvTitle = introItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; whether the root is added to the parent is
    // controlled by attachToParent below.
    View root = inflater.inflate(R.layout.dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order u1, u2, u3, u4. The first null breaks out with id still holding
    // that id, so the message names the first missing view only.
    missingId: {
      id = R.id.u1;
      RelativeLayout introItemImage = rootView.findViewById(id);
      if (introItemImage == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView introItemTvDes1 = rootView.findViewById(id);
      if (introItemTvDes1 == null) {
        break missingId;
      }

      id = R.id.u3;
      TextView introItemTvDes2 = rootView.findViewById(id);
      if (introItemTvDes2 == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView introItemTvTitle = rootView.findViewById(id);
      if (introItemTvTitle == null) {
        break missingId;
      }

      // Built only after all four children were found, so every field is non-null.
      return new ItemIntroBinding((ConstraintLayout) rootView, introItemImage, introItemTvDes1,
          introItemTvDes2, introItemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
