/*
 * Binds a header bar layout with a RelativeLayout root to fifteen typed fields, fourteen of them
 * found by id: a CardView, eight ImageViews, two LinearLayouts, a RelativeLayout, a plain View and
 * a TextView. inflate creates the tree and passes it to bind, which checks the children in a fixed
 * order and throws a NullPointerException naming the first absent id. rlViewHeader is not looked
 * up; it is the root view itself, so it always refers to the same object as rootView.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardVip;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvConnect;

  @NonNull
  public final ImageView imvHTY;

  @NonNull
  public final ImageView imvMenu;

  @NonNull
  public final ImageView imvPower;

  /**
   * Typed as a LinearLayout, so only LinearLayout and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout imvPremium;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView imvSelectRemote;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlViewHeader;

  /**
   * Typed only as View, so callers need a cast for any subclass-specific method.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final TextView tvTitle;

  public ViewHeaderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardVip,
      @NonNull ImageView imvArrow, @NonNull ImageView imvBack, @NonNull ImageView imvConnect,
      @NonNull ImageView imvHTY, @NonNull ImageView imvMenu, @NonNull ImageView imvPower,
      @NonNull LinearLayout imvPremium, @NonNull ImageView imvRefresh,
      @NonNull ImageView imvSelectRemote, @NonNull LinearLayout ll2, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlViewHeader, @NonNull View shine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardVip = cardVip;
    this.imvArrow = imvArrow;
    this.imvBack = imvBack;
    this.imvConnect = imvConnect;
    this.imvHTY = imvHTY;
    this.imvMenu = imvMenu;
    this.imvPower = imvPower;
    this.imvPremium = imvPremium;
    this.imvRefresh = imvRefresh;
    this.imvSelectRemote = imvSelectRemote;
    this.ll2 = ll2;
    this.rl1 = rl1;
    this.rlViewHeader = rlViewHeader;
    this.shine = shine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so a given parent only provides layout params;
    // attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.ll, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.hd;
      CardView cardVip = rootView.findViewById(id);
      if (cardVip == null) {
        break missingId;
      }

      id = R.id.rb;
      ImageView imvArrow = rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.rd;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.s1;
      ImageView imvConnect = rootView.findViewById(id);
      if (imvConnect == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView imvHTY = rootView.findViewById(id);
      if (imvHTY == null) {
        break missingId;
      }

      id = R.id.s6;
      ImageView imvMenu = rootView.findViewById(id);
      if (imvMenu == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView imvPower = rootView.findViewById(id);
      if (imvPower == null) {
        break missingId;
      }

      id = R.id.sb;
      LinearLayout imvPremium = rootView.findViewById(id);
      if (imvPremium == null) {
        break missingId;
      }

      id = R.id.sh;
      ImageView imvRefresh = rootView.findViewById(id);
      if (imvRefresh == null) {
        break missingId;
      }

      id = R.id.sk;
      ImageView imvSelectRemote = rootView.findViewById(id);
      if (imvSelectRemote == null) {
        break missingId;
      }

      id = R.id.vw;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.a9f;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // No lookup runs here, because the root plays this role, so id keeps the previous value. A
      // root of another type throws ClassCastException at this point, before shine and tvTitle are
      // checked.
      RelativeLayout rlViewHeader = (RelativeLayout) rootView;

      id = R.id.aay;
      View shine = rootView.findViewById(id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.anv;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlViewHeader receive the same reference, because the root is cast twice.
      return new ViewHeaderBinding((RelativeLayout) rootView, cardVip, imvArrow, imvBack, imvConnect,
          imvHTY, imvMenu, imvPower, imvPremium, imvRefresh, imvSelectRemote, ll2, rl1,
          rlViewHeader, shine, tvTitle);
    }
    // id holds the value assigned just before the failed lookup; the assignment for rlViewHeader
    // never changes it, since no id is used for that field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
