/*
 * Binds the row containers, checkbox, text views and divider of layout ao to final typed fields,
 * so callers can attach listeners and set text without their own lookups. Inflation and binding
 * follow one path: each inflate overload inflates the layout and calls bind. bind resolves all
 * seventeen children in a fixed order and constructs the object only if none is missing. Otherwise
 * it throws a NullPointerException naming the first ID it could not find.
 */
package com.welnoren.remoteall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.remotetv.control.universal.tv.android.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llFindRemote;

  /**
   * llMemberVip is the only LinearLayout among the row fields; every other row container is a
   * RelativeLayout, and the lookup in bind must use the same type.
   */
  @NonNull
  public final LinearLayout llMemberVip;

  @NonNull
  public final RelativeLayout rlSettingFrFeedback;

  @NonNull
  public final RelativeLayout rlSettingFrLanguage;

  @NonNull
  public final RelativeLayout rlSettingFrPolicy;

  @NonNull
  public final RelativeLayout rlSettingFrRate;

  @NonNull
  public final RelativeLayout rlSettingFrShare;

  @NonNull
  public final RelativeLayout rlSettingFrUse;

  @NonNull
  public final RelativeLayout rlSettingFrVersion;

  @NonNull
  public final RelativeLayout rlSettingFrVibrate;

  @NonNull
  public final RelativeLayout rlSettingFrWifi;

  @NonNull
  public final RelativeLayout rlSettingSelectRemote;

  /**
   * tbVibrate is a CheckBox, so callers read and change its checked state directly through this
   * reference.
   */
  @NonNull
  public final CheckBox tbVibrate;

  @NonNull
  public final TextView tvSettingFrLanguage;

  @NonNull
  public final TextView tvSettingFrVersion;

  @NonNull
  public final TextView tvSettingFrWifi;

  /**
   * viewLine is held as a plain View, so only the generic View API is available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind, which passes them
   * by position; adding or removing a view means changing the field, this signature and bind
   * together.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llFindRemote, @NonNull LinearLayout llMemberVip,
      @NonNull RelativeLayout rlSettingFrFeedback, @NonNull RelativeLayout rlSettingFrLanguage,
      @NonNull RelativeLayout rlSettingFrPolicy, @NonNull RelativeLayout rlSettingFrRate,
      @NonNull RelativeLayout rlSettingFrShare, @NonNull RelativeLayout rlSettingFrUse,
      @NonNull RelativeLayout rlSettingFrVersion, @NonNull RelativeLayout rlSettingFrVibrate,
      @NonNull RelativeLayout rlSettingFrWifi, @NonNull RelativeLayout rlSettingSelectRemote,
      @NonNull CheckBox tbVibrate, @NonNull TextView tvSettingFrLanguage,
      @NonNull TextView tvSettingFrVersion, @NonNull TextView tvSettingFrWifi,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llFindRemote = llFindRemote;
    this.llMemberVip = llMemberVip;
    this.rlSettingFrFeedback = rlSettingFrFeedback;
    this.rlSettingFrLanguage = rlSettingFrLanguage;
    this.rlSettingFrPolicy = rlSettingFrPolicy;
    this.rlSettingFrRate = rlSettingFrRate;
    this.rlSettingFrShare = rlSettingFrShare;
    this.rlSettingFrUse = rlSettingFrUse;
    this.rlSettingFrVersion = rlSettingFrVersion;
    this.rlSettingFrVibrate = rlSettingFrVibrate;
    this.rlSettingFrWifi = rlSettingFrWifi;
    this.rlSettingSelectRemote = rlSettingSelectRemote;
    this.tbVibrate = tbVibrate;
    this.tvSettingFrLanguage = tvSettingFrLanguage;
    this.tvSettingFrVersion = tvSettingFrVersion;
    this.tvSettingFrWifi = tvSettingFrWifi;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create matching layout params; attachment
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out, so only one missing view is ever
    // reported; for example, if both a9k and ap6 are absent, the exception names a9k.
    missingId: {
      id = R.id.w8;
      // findViewById takes its return type from the variable, so a view that has this ID but a
      // different class throws ClassCastException here instead of reaching the null check.
      RelativeLayout llFindRemote = rootView.findViewById(id);
      if (llFindRemote == null) {
        break missingId;
      }

      id = R.id.wd;
      LinearLayout llMemberVip = rootView.findViewById(id);
      if (llMemberVip == null) {
        break missingId;
      }

      id = R.id.a9i;
      RelativeLayout rlSettingFrFeedback = rootView.findViewById(id);
      if (rlSettingFrFeedback == null) {
        break missingId;
      }

      id = R.id.a9j;
      RelativeLayout rlSettingFrLanguage = rootView.findViewById(id);
      if (rlSettingFrLanguage == null) {
        break missingId;
      }

      id = R.id.a9k;
      RelativeLayout rlSettingFrPolicy = rootView.findViewById(id);
      if (rlSettingFrPolicy == null) {
        break missingId;
      }

      id = R.id.a9l;
      RelativeLayout rlSettingFrRate = rootView.findViewById(id);
      if (rlSettingFrRate == null) {
        break missingId;
      }

      id = R.id.a9m;
      RelativeLayout rlSettingFrShare = rootView.findViewById(id);
      if (rlSettingFrShare == null) {
        break missingId;
      }

      id = R.id.a9n;
      RelativeLayout rlSettingFrUse = rootView.findViewById(id);
      if (rlSettingFrUse == null) {
        break missingId;
      }

      id = R.id.a9o;
      RelativeLayout rlSettingFrVersion = rootView.findViewById(id);
      if (rlSettingFrVersion == null) {
        break missingId;
      }

      id = R.id.a9p;
      RelativeLayout rlSettingFrVibrate = rootView.findViewById(id);
      if (rlSettingFrVibrate == null) {
        break missingId;
      }

      id = R.id.a9q;
      RelativeLayout rlSettingFrWifi = rootView.findViewById(id);
      if (rlSettingFrWifi == null) {
        break missingId;
      }

      id = R.id.a9r;
      RelativeLayout rlSettingSelectRemote = rootView.findViewById(id);
      if (rlSettingSelectRemote == null) {
        break missingId;
      }

      id = R.id.acy;
      // The type check above applies here as well: a view with this ID that is not a CheckBox
      // throws ClassCastException rather than being reported as missing.
      CheckBox tbVibrate = rootView.findViewById(id);
      if (tbVibrate == null) {
        break missingId;
      }

      id = R.id.anr;
      TextView tvSettingFrLanguage = rootView.findViewById(id);
      if (tvSettingFrLanguage == null) {
        break missingId;
      }

      id = R.id.ans;
      TextView tvSettingFrVersion = rootView.findViewById(id);
      if (tvSettingFrVersion == null) {
        break missingId;
      }

      id = R.id.ant;
      TextView tvSettingFrWifi = rootView.findViewById(id);
      if (tvSettingFrWifi == null) {
        break missingId;
      }

      id = R.id.ap6;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded by this point; the cast requires the inflated root to
      // be a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, llFindRemote, llMemberVip,
          rlSettingFrFeedback, rlSettingFrLanguage, rlSettingFrPolicy, rlSettingFrRate,
          rlSettingFrShare, rlSettingFrUse, rlSettingFrVersion, rlSettingFrVibrate, rlSettingFrWifi,
          rlSettingSelectRemote, tbVibrate, tvSettingFrLanguage, tvSettingFrVersion, tvSettingFrWifi,
          viewLine);
    }
    // Turns the ID of the view that was not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
