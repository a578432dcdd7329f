/*
 * Connects RemoteSonyFragment to its inflated layout. The constructor stores six container views
 * in the fragment's fields and routes clicks from a fixed list of view ids to target.onclick.
 * unbind() clears the fields and removes the listeners. The constructor runs once per inflated
 * view, and unbind() runs once after it; a second unbind() throws.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesony;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

/**
 * Binds the views of RemoteSonyFragment from the given root view and sends every
 * click to target.onclick. unbind() reverses all of it.
 */
public class RemoteSonyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), and that null is what marks the binding as cleared.
     */
    public RemoteSonyFragment target;

    /**
     * The views given a click listener, kept so unbind() can remove it.
     */
    public View[] clickViews;

    @UiThread
    public RemoteSonyFragment_ViewBinding(final RemoteSonyFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the given description when the id is missing
        // from source, so a layout change shows up here instead of as a later null field.
        target.ctTouchpadSony = Utils.findRequiredViewAsType(source, R.id.ctTouchpadSony, "field 'ctTouchpadSony'", ConstraintLayout.class);
        target.ctRemoteSony = Utils.findRequiredViewAsType(source, R.id.ctRemoteSony, "field 'ctRemoteSony'", ConstraintLayout.class);
        target.ctNumberSony = Utils.findRequiredViewAsType(source, R.id.ctNumberSony, "field 'ctNumberSony'", ConstraintLayout.class);
        target.llTouchPad = Utils.findRequiredViewAsType(source, R.id.x4, "field 'llTouchPad'", LinearLayout.class);
        target.llRemote = Utils.findRequiredViewAsType(source, R.id.wn, "field 'llRemote'", LinearLayout.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.wi, "field 'llNumber'", LinearLayout.class);

        // Three of these ids are also bound to fields above, so those layouts are both stored and
        // made clickable.
        int[] clickIds = {
                R.id.a_n, R.id.a_o, R.id.a_m, R.id.a9z, R.id.a_6, R.id.a_5, R.id.a9y, R.id.a_l,
                R.id.a_0, R.id.a_p, R.id.xk, R.id.xc, R.id.xi, R.id.xj, R.id.wi, R.id.wn,
                R.id.x4, R.id.xd, R.id.xe, R.id.xf, R.id.xg, R.id.xh, R.id.xl, R.id.xm, R.id.xn,
                R.id.xo, R.id.xp, R.id.xr, R.id.xs, R.id.xt, R.id.xu, R.id.xv, R.id.xw, R.id.xx,
                R.id.xy, R.id.xz, R.id.y0, R.id.xb, R.id.xq};
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            View view = Utils.findRequiredView(source, clickIds[i], "method 'onclick'");
            clickViews[i] = view;
            // The listener calls the fragment captured as final, not this.target. The debouncing
            // base class drops a repeat click that arrives while an earlier one is still pending.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onclick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteSonyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call hits the check above and throws instead
        // of running again.
        this.target = null;

        target.ctTouchpadSony = null;
        target.ctRemoteSony = null;
        target.ctNumberSony = null;
        target.llTouchPad = null;
        target.llRemote = null;
        target.llNumber = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
