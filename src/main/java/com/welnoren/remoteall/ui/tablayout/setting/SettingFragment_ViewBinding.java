/*
 * Connects SettingFragment's @BindView fields and its @OnClick method to the views of an inflated
 * layout. The constructor looks up each id in the source view and casts it to the field's type.
 * For every clickable id, it installs a debouncing listener that forwards the clicked view to
 * target.onclick and keeps that view in a field. unbind reverses this: it nulls the fragment's
 * fields, then detaches and drops each stored listener view. It may run only once per binding.
 */
package com.welnoren.remoteall.ui.tablayout.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public SettingFragment target;

  /**
   * Each view7f0a… field holds one clickable view, so unbind can remove its listener later. The
   * fragment's own field for that view is cleared separately.
   */
  public View view7f0a0543;

  public View view7f0a0544;

  public View view7f0a0772;

  public View view7f0a053d;

  public View view7f0a0770;

  public View view7f0a0540;

  public View view7f0a0541;

  public View view7f0a053f;

  public View view7f0a053c;

  public View view7f0a053e;

  public View view7f0a0542;

  public View view7f0a0350;

  public View view7f0a0771;

  /**
   * Runs on the UI thread. findRequiredView throws if the id is missing from source, putting the
   * given description in the message. castView throws if the view is not of the field's type, so a
   * layout mismatch fails here at bind time.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The same view becomes both the fragment's field and the click source; this pattern repeats
    // for every clickable id below.
    view = Utils.findRequiredView(source, R.id.a9p, "field 'rlSettingFrVibrate' and method 'onclick'");
    target.rlSettingFrVibrate = Utils.castView(view, R.id.a9p, "field 'rlSettingFrVibrate'", RelativeLayout.class);
    view7f0a0543 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tbVibrate and viewLine get no click listener, so no view7f0a… field is kept for them.
    target.tbVibrate = Utils.findRequiredViewAsType(source, R.id.acy, "field 'tbVibrate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.a9q, "field 'rlSettingFrWifi' and method 'onclick'");
    target.rlSettingFrWifi = Utils.castView(view, R.id.a9q, "field 'rlSettingFrWifi'", RelativeLayout.class);
    view7f0a0544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.ap6, "field 'viewLine'");
    // The Wi-Fi text gets its own listener, separate from the listener on its row.
    view = Utils.findRequiredView(source, R.id.ant, "field 'tvSettingFrWifi' and method 'onclick'");
    target.tvSettingFrWifi = Utils.castView(view, R.id.ant, "field 'tvSettingFrWifi'", TextView.class);
    view7f0a0772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9j, "field 'rlSettingFrLanguage' and method 'onclick'");
    target.rlSettingFrLanguage = Utils.castView(view, R.id.a9j, "field 'rlSettingFrLanguage'", RelativeLayout.class);
    view7f0a053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The language text likewise has a listener of its own, apart from its row's.
    view = Utils.findRequiredView(source, R.id.anr, "field 'tvSettingFrLanguage' and method 'onclick'");
    target.tvSettingFrLanguage = Utils.castView(view, R.id.anr, "field 'tvSettingFrLanguage'", TextView.class);
    view7f0a0770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9m, "field 'rlSettingFrShare' and method 'onclick'");
    target.rlSettingFrShare = Utils.castView(view, R.id.a9m, "field 'rlSettingFrShare'", RelativeLayout.class);
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9n, "field 'rlSettingFrUse' and method 'onclick'");
    target.rlSettingFrUse = Utils.castView(view, R.id.a9n, "field 'rlSettingFrUse'", RelativeLayout.class);
    view7f0a0541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9l, "field 'rlSettingFrRate' and method 'onclick'");
    target.rlSettingFrRate = Utils.castView(view, R.id.a9l, "field 'rlSettingFrRate'", RelativeLayout.class);
    view7f0a053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9i, "field 'rlSettingFrFeedback' and method 'onclick'");
    target.rlSettingFrFeedback = Utils.castView(view, R.id.a9i, "field 'rlSettingFrFeedback'", RelativeLayout.class);
    view7f0a053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9k, "field 'rlSettingFrPolicy' and method 'onclick'");
    target.rlSettingFrPolicy = Utils.castView(view, R.id.a9k, "field 'rlSettingFrPolicy'", RelativeLayout.class);
    view7f0a053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a9o, "field 'rlSettingFrVersion' and method 'onclick'");
    target.rlSettingFrVersion = Utils.castView(view, R.id.a9o, "field 'rlSettingFrVersion'", RelativeLayout.class);
    view7f0a0542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llFindRemote is bound as a RelativeLayout, matching its declared field type.
    view = Utils.findRequiredView(source, R.id.w8, "field 'llFindRemote' and method 'onclick'");
    target.llFindRemote = Utils.castView(view, R.id.w8, "field 'llFindRemote'", RelativeLayout.class);
    view7f0a0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ans, "field 'tvSettingFrVersion' and method 'onclick'");
    target.tvSettingFrVersion = Utils.castView(view, R.id.ans, "field 'tvSettingFrVersion'", TextView.class);
    view7f0a0771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields makes any later access to them fail visibly.
    target.rlSettingFrVibrate = null;
    target.tbVibrate = null;
    target.rlSettingFrWifi = null;
    target.viewLine = null;
    target.tvSettingFrWifi = null;
    target.rlSettingFrLanguage = null;
    target.tvSettingFrLanguage = null;
    target.rlSettingFrShare = null;
    target.rlSettingFrUse = null;
    target.rlSettingFrRate = null;
    target.rlSettingFrFeedback = null;
    target.rlSettingFrPolicy = null;
    target.rlSettingFrVersion = null;
    target.llFindRemote = null;
    target.tvSettingFrVersion = null;

    // Each stored view loses its listener, so it can no longer call into the fragment; then the
    // reference is dropped.
    view7f0a0543.setOnClickListener(null);
    view7f0a0543 = null;
    view7f0a0544.setOnClickListener(null);
    view7f0a0544 = null;
    view7f0a0772.setOnClickListener(null);
    view7f0a0772 = null;
    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a0770.setOnClickListener(null);
    view7f0a0770 = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
    view7f0a0541.setOnClickListener(null);
    view7f0a0541 = null;
    view7f0a053f.setOnClickListener(null);
    view7f0a053f = null;
    view7f0a053c.setOnClickListener(null);
    view7f0a053c = null;
    view7f0a053e.setOnClickListener(null);
    view7f0a053e = null;
    view7f0a0542.setOnClickListener(null);
    view7f0a0542 = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
    view7f0a0771.setOnClickListener(null);
    view7f0a0771 = null;
  }
}
