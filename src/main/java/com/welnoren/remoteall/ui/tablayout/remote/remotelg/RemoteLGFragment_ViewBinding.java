/*
 * The constructor must run on the UI thread against the inflated root; it first fills six layout
 * fields, then gives each id in clickIds a debounced listener that passes the tapped view to
 * target.onclick. Each lookup is required, so an id missing from the layout throws from the
 * constructor. After unbind the object cannot be bound again.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotelg;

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
 * Binds the views of RemoteLGFragment from the given root view and sends every
 * click to target.onclick. unbind() reverses all of it.
 */
public class RemoteLGFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    public RemoteLGFragment target;

    /**
     * The views given a click listener, kept so unbind() can remove it.
     */
    public View[] clickViews;

    @UiThread
    public RemoteLGFragment_ViewBinding(final RemoteLGFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not of the class given, so
        // changing a view's type in the layout needs the class changed here too.
        target.ctRemoteLG = Utils.findRequiredViewAsType(source, R.id.ctRemoteLG, "field 'ctRemoteLG'", ConstraintLayout.class);
        target.ctTouchpadLG = Utils.findRequiredViewAsType(source, R.id.ctTouchpadLG, "field 'ctTouchpadLG'", ConstraintLayout.class);
        target.ctNumberLG = Utils.findRequiredViewAsType(source, R.id.ctNumberLG, "field 'ctNumberLG'", ConstraintLayout.class);
        target.llRemote = Utils.findRequiredViewAsType(source, R.id.wn, "field 'llRemote'", LinearLayout.class);
        target.llTouchPad = Utils.findRequiredViewAsType(source, R.id.x4, "field 'llTouchPad'", LinearLayout.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.wi, "field 'llNumber'", LinearLayout.class);

        // wi, wn and x4 are also the ids of llNumber, llRemote and llTouchPad, so those three
        // views both fill fields and take clicks.
        int[] clickIds = {
                R.id.x6, R.id.w9, R.id.w1, R.id.wl, R.id.x1, R.id.k3, R.id.ap4, R.id.ap9,
                R.id.jw, R.id.a_n, R.id.a__, R.id.a9y, R.id.a_b, R.id.a_d, R.id.a_6, R.id.a9z,
                R.id.a_0, R.id.a_l, R.id.a_7, R.id.a_j, R.id.a_g, R.id.kn, R.id.a_m, R.id.a_o,
                R.id.k6, R.id.a_h, R.id.a_p, R.id.a_c, R.id.a_f, R.id.a_9, R.id.a_i, R.id.a_k,
                R.id.a_8, R.id.wi, R.id.wn, R.id.x4, R.id.a_a, R.id.a_5, R.id.a_e};
        // clickViews[i] holds the view found for clickIds[i].
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            View view = Utils.findRequiredView(source, clickIds[i], "method 'onclick'");
            clickViews[i] = view;
            // The debounced listener drops clicks that come before the main thread has run again
            // after the last one, so a fast double tap calls onclick once.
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
        RemoteLGFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call throws at the check above.
        this.target = null;

        target.ctRemoteLG = null;
        target.ctTouchpadLG = null;
        target.ctNumberLG = null;
        target.llRemote = null;
        target.llTouchPad = null;
        target.llNumber = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
