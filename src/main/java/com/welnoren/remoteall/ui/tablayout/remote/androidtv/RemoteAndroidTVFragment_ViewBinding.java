/*
 * Connects a RemoteAndroidTVFragment to the views of its inflated layout, and later disconnects
 * it, as a ButterKnife Unbinder. The constructor looks up three ConstraintLayouts and three
 * LinearLayouts by resource id and stores them in the fragment's fields. It then attaches a
 * debouncing click listener to 35 views, and each of them forwards the clicked View to the
 * fragment's single onclick method. Every view that gets a listener is also kept in a field here,
 * so unbind can detach it later. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.welnoren.remoteall.ui.tablayout.remote.androidtv;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

public class RemoteAndroidTVFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here means the bindings have
     * already been cleared.
     */
    public RemoteAndroidTVFragment target;

    /**
     * Each of these fields keeps one clickable view only so that unbind can remove its listener.
     * The fragment itself has a field for just three of them: llRemote, llTouchPad and llNumber.
     */
    public View view7f0a0360;
    public View view7f0a0371;
    public View view7f0a035b;
    public View view7f0a0563;
    public View view7f0a0561;
    public View view7f0a0557;
    public View view7f0a0556;
    public View view7f0a0562;
    public View view7f0a055a;
    public View view7f0a035c;
    public View view7f0a036f;
    public View view7f0a035d;
    public View view7f0a0550;
    public View view7f0a0192;
    public View view7f0a0188;
    public View view7f0a018f;
    public View view7f0a0357;
    public View view7f0a01a4;
    public View view7f0a07a7;
    public View view7f0a07a2;
    public View view7f0a0560;
    public View view7f0a055c;
    public View view7f0a055f;
    public View view7f0a055d;
    public View view7f0a0558;
    public View view7f0a0568;
    public View view7f0a0554;
    public View view7f0a0567;
    public View view7f0a0566;
    public View view7f0a054e;
    public View view7f0a054d;
    public View view7f0a0565;
    public View view7f0a0564;
    public View view7f0a054c;
    public View view7f0a0553;

    /**
     * Runs on the UI thread, as view lookups and listener setup require, and source is the root
     * view that is searched. If any id is missing, or is found with a different view type, the
     * lookup throws with the quoted description. A layout that lacks one of these ids therefore
     * fails here at bind time rather than at the first click.
     */
    @UiThread
    public RemoteAndroidTVFragment_ViewBinding(final RemoteAndroidTVFragment target, View source) {
        this.target = target;

        // Scratch reference reused by every block: each view is looked up once, then stored and
        // given its listener through this one variable.
        View view;
        // These three containers are only assigned to the fragment and get no listener, so clicks
        // on them never reach onclick.
        target.ctNumberAndroidTV = Utils.findRequiredViewAsType(source, R.id.kh, "field 'ctNumberAndroidTV'", ConstraintLayout.class);
        target.ctTouchpadAndroidTV = Utils.findRequiredViewAsType(source, R.id.lo, "field 'ctTouchpadAndroidTV'", ConstraintLayout.class);
        target.ctRemoteAndroidTV = Utils.findRequiredViewAsType(source, R.id.kw, "field 'ctRemoteAndroidTV'", ConstraintLayout.class);
        // The description names both a field and a method because this view is the fragment's
        // llRemote and also a click source. castView checks that it really is a LinearLayout
        // before it is assigned.
        view = Utils.findRequiredView(source, R.id.wn, "field 'llRemote' and method 'onclick'");
        target.llRemote = Utils.castView(view, R.id.wn, "field 'llRemote'", LinearLayout.class);
        // Also kept here as a plain View, so unbind can still remove its listener after the
        // fragment's llRemote field has been nulled.
        view7f0a0360 = view;
        // The anonymous listener captures the final target parameter, so each listener holds a
        // reference to the fragment until unbind removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // DebouncingOnClickListener passes on only a click that does not arrive while an
                // earlier click is still pending, so a fast double tap reaches onclick once. Every
                // listener calls this same method, so onclick must tell the buttons apart by the
                // View it receives.
                target.onclick(v);
            }
        });
        // Same pattern as llRemote: the view is assigned to the fragment, kept in a field here,
        // and made clickable.
        view = Utils.findRequiredView(source, R.id.x4, "field 'llTouchPad' and method 'onclick'");
        target.llTouchPad = Utils.castView(view, R.id.x4, "field 'llTouchPad'", LinearLayout.class);
        view7f0a0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // llNumber is the third and last view that is both stored in the fragment and clickable;
        // the remaining blocks only attach listeners.
        view = Utils.findRequiredView(source, R.id.wi, "field 'llNumber' and method 'onclick'");
        target.llNumber = Utils.castView(view, R.id.wi, "field 'llNumber'", LinearLayout.class);
        view7f0a035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // From here on, views are click-only: they are not stored in the fragment, which can reach
        // them only through the View passed to onclick.
        view = Utils.findRequiredView(source, R.id.a_k, "method 'onclick'");
        view7f0a0563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_i, "method 'onclick'");
        view7f0a0561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_9, "method 'onclick'");
        view7f0a0557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_8, "method 'onclick'");
        view7f0a0556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_j, "method 'onclick'");
        view7f0a0562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_b, "method 'onclick'");
        view7f0a055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wj, "method 'onclick'");
        view7f0a035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.x2, "method 'onclick'");
        view7f0a036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wk, "method 'onclick'");
        view7f0a035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_2, "method 'onclick'");
        view7f0a0550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Adding a button takes three changes: a field, a block like this one, and a matching pair
        // of lines in unbind. If a view is left out of unbind, it keeps its listener and with it a
        // reference to the fragment.
        view = Utils.findRequiredView(source, R.id.k6, "method 'onclick'");
        view7f0a0192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jw, "method 'onclick'");
        view7f0a0188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.k3, "method 'onclick'");
        view7f0a018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.we, "method 'onclick'");
        view7f0a0357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kn, "method 'onclick'");
        view7f0a01a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ap9, "method 'onclick'");
        view7f0a07a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ap4, "method 'onclick'");
        view7f0a07a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_h, "method 'onclick'");
        view7f0a0560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_d, "method 'onclick'");
        view7f0a055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_g, "method 'onclick'");
        view7f0a055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_e, "method 'onclick'");
        view7f0a055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a__, "method 'onclick'");
        view7f0a0558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_p, "method 'onclick'");
        view7f0a0568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_6, "method 'onclick'");
        view7f0a0554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_o, "method 'onclick'");
        view7f0a0567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_n, "method 'onclick'");
        view7f0a0566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_0, "method 'onclick'");
        view7f0a054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a9z, "method 'onclick'");
        view7f0a054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_m, "method 'onclick'");
        view7f0a0565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_l, "method 'onclick'");
        view7f0a0564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a9y, "method 'onclick'");
        view7f0a054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Last bound view. The order of the blocks does not change behaviour, because each
        // registers its own listener, but unbind mirrors this list one for one.
        view = Utils.findRequiredView(source, R.id.a_5, "method 'onclick'");
        view7f0a0553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteAndroidTVFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing,
        // which exposes double unbinding in the caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the cleanup, so that once this method has started, any later
        // call is rejected even if a step below throws.
        this.target = null;

        // Drops the fragment's references to the old layout's views; the fragment must not use
        // these six fields again until a new binding is created.
        target.ctNumberAndroidTV = null;
        target.ctTouchpadAndroidTV = null;
        target.ctRemoteAndroidTV = null;
        target.llRemote = null;
        target.llTouchPad = null;
        target.llNumber = null;

        // Removing the listener detaches the anonymous class, which holds the fragment, from the
        // view. Nulling the field then drops this object's own reference to the view.
        view7f0a0360.setOnClickListener(null);
        view7f0a0360 = null;
        view7f0a0371.setOnClickListener(null);
        view7f0a0371 = null;
        view7f0a035b.setOnClickListener(null);
        view7f0a035b = null;
        view7f0a0563.setOnClickListener(null);
        view7f0a0563 = null;
        view7f0a0561.setOnClickListener(null);
        view7f0a0561 = null;
        view7f0a0557.setOnClickListener(null);
        view7f0a0557 = null;
        view7f0a0556.setOnClickListener(null);
        view7f0a0556 = null;
        view7f0a0562.setOnClickListener(null);
        view7f0a0562 = null;
        view7f0a055a.setOnClickListener(null);
        view7f0a055a = null;
        view7f0a035c.setOnClickListener(null);
        view7f0a035c = null;
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a035d.setOnClickListener(null);
        view7f0a035d = null;
        view7f0a0550.setOnClickListener(null);
        view7f0a0550 = null;
        view7f0a0192.setOnClickListener(null);
        view7f0a0192 = null;
        view7f0a0188.setOnClickListener(null);
        view7f0a0188 = null;
        view7f0a018f.setOnClickListener(null);
        view7f0a018f = null;
        view7f0a0357.setOnClickListener(null);
        view7f0a0357 = null;
        view7f0a01a4.setOnClickListener(null);
        view7f0a01a4 = null;
        view7f0a07a7.setOnClickListener(null);
        view7f0a07a7 = null;
        view7f0a07a2.setOnClickListener(null);
        view7f0a07a2 = null;
        view7f0a0560.setOnClickListener(null);
        view7f0a0560 = null;
        view7f0a055c.setOnClickListener(null);
        view7f0a055c = null;
        view7f0a055f.setOnClickListener(null);
        view7f0a055f = null;
        view7f0a055d.setOnClickListener(null);
        view7f0a055d = null;
        view7f0a0558.setOnClickListener(null);
        view7f0a0558 = null;
        view7f0a0568.setOnClickListener(null);
        view7f0a0568 = null;
        view7f0a0554.setOnClickListener(null);
        view7f0a0554 = null;
        view7f0a0567.setOnClickListener(null);
        view7f0a0567 = null;
        view7f0a0566.setOnClickListener(null);
        view7f0a0566 = null;
        view7f0a054e.setOnClickListener(null);
        view7f0a054e = null;
        view7f0a054d.setOnClickListener(null);
        view7f0a054d = null;
        view7f0a0565.setOnClickListener(null);
        view7f0a0565 = null;
        view7f0a0564.setOnClickListener(null);
        view7f0a0564 = null;
        view7f0a054c.setOnClickListener(null);
        view7f0a054c = null;
        view7f0a0553.setOnClickListener(null);
        view7f0a0553 = null;
    }
}
