/*
 * Binds RemoteFireTVFragment's views in ButterKnife style. The constructor looks up each required
 * view by id, assigns the fragment's fields, and attaches debounced click listeners that forward
 * to target.onclick. Each clickable view is also kept in its own field, so unbind can detach the
 * listeners later. unbind clears the fragment's fields and listeners, and may run only once.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotefiretv;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoren.remoteall.helper.customview.ViewRemoteTv;
import com.remotetv.control.universal.tv.android.R;

public class RemoteFireTVFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  public RemoteFireTVFragment target;

  /**
   * Holds the view for R.id.wn so unbind can remove its click listener; the other view fields play
   * the same role for x4 and t2 through t9.
   */
  public View view7f0a0360;

  public View view7f0a0371;

  public View view7f0a02dc;

  public View view7f0a02db;

  public View view7f0a02de;

  public View view7f0a02e0;

  public View view7f0a02e1;

  public View view7f0a02df;

  public View view7f0a02dd;

  public View view7f0a02e2;

  @UiThread
  public RemoteFireTVFragment_ViewBinding(RemoteFireTVFragment target, View source) {
    this.target = target;

    View view;
    target.view_remote_fire_tv = Utils.findRequiredViewAsType(source, R.id.apg, "field 'view_remote_fire_tv'", ViewRemoteTv.class);
    // A single lookup serves both the llRemote field and the click binding, so the tab's listener
    // and field refer to the same view.
    view = Utils.findRequiredView(source, R.id.wn, "field 'llRemote' and method 'onclick'");
    target.llRemote = Utils.castView(view, R.id.wn, "field 'llRemote'", LinearLayout.class);
    view7f0a0360 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onclick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x4, "field 'llTouchPad' and method 'onclick'");
    target.llTouchPad = Utils.castView(view, R.id.x4, "field 'llTouchPad'", LinearLayout.class);
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These panes get fields only, with no listeners; setContent toggles their visibility.
    target.ctRemote = Utils.findRequiredViewAsType(source, R.id.kv, "field 'ctRemote'", ConstraintLayout.class);
    target.ctTouchpadFireTv = Utils.findRequiredViewAsType(source, R.id.lp, "field 'ctTouchpadFireTv'", ConstraintLayout.class);
    // From here on, views are bound only for their click listener and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.t3, "method 'onclick'");
    view7f0a02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t2, "method 'onclick'");
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t5, "method 'onclick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t7, "method 'onclick'");
    view7f0a02e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t8, "method 'onclick'");
    view7f0a02e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t6, "method 'onclick'");
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t4, "method 'onclick'");
    view7f0a02dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9, "method 'onclick'");
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RemoteFireTVFragment target = this.target;
    // A second call throws because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any fragment code that uses these fields after unbind will hit null.
    target.view_remote_fire_tv = null;
    target.llRemote = null;
    target.llTouchPad = null;
    target.ctRemote = null;
    target.ctTouchpadFireTv = null;

    // Removing each listener stops clicks from reaching a fragment that no longer has its views.
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
    view7f0a02dd.setOnClickListener(null);
    view7f0a02dd = null;
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
  }
}
