/*
 * Connects an IRRemoteFragment to its inflated layout. The constructor finds three
 * ConstraintLayout containers and thirty-five clickable views under a given root. It stores six of
 * these views in the fragment's own fields. Each clickable view gets a debouncing listener that
 * passes the click on to the fragment's single onclick method. The clickable views are also kept
 * in this object's fields so that unbind can later remove every listener. Binding must run on the
 * UI thread once the layout exists, and unbind may run only once per instance.
 */
package com.welnoren.remoteall.ui.tablayout.remote.ir;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

/**
 * Implementing Unbinder lets whoever holds this object release all bindings through one unbind
 * call. The only state is the target reference and the cached clickable views below.
 */
public class IRRemoteFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind treats a null value here as the sign that
     * the bindings were already cleared.
     */
    public IRRemoteFragment target;

    /**
     * Each view field here holds one clickable view found in the constructor. It is kept only so
     * that unbind can remove that view's listener. Adding a clickable view means adding a field, a
     * lookup-and-listener block in the constructor, and a matching clear-and-null pair in unbind;
     * missing any one of the three leaves a listener attached or throws a NullPointerException
     * during unbind.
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
     * The view hierarchy is read and listeners are set on it here, which is why this runs on the
     * UI thread. The source view must contain every id looked up below. A missing id, or a view of
     * the wrong class, makes the Utils lookup throw, so a layout change that drops or retypes one
     * of these views fails at bind time rather than at the first click.
     */
    @UiThread
    public IRRemoteFragment_ViewBinding(final IRRemoteFragment target, View source) {
        // Kept so that unbind can reach the fragment later. The anonymous listeners below capture
        // the final constructor parameter rather than this field.
        this.target = target;

        // A reused scratch variable. Each block assigns it, may cast it into a fragment field,
        // caches it in one of this object's fields, and then attaches a listener.
        View view;
        // The three containers are only assigned to fragment fields. They get no listener, so they
        // have no cached field here and nothing to detach in unbind.
        target.ctNumberAndroidTv = Utils.findRequiredViewAsType(source, R.id.kh, "field 'ctNumberAndroidTv'", ConstraintLayout.class);
        target.ctTouchpadAndroidTv = Utils.findRequiredViewAsType(source, R.id.lo, "field 'ctTouchpadAndroidTv'", ConstraintLayout.class);
        target.ctRemoteAndroidTv = Utils.findRequiredViewAsType(source, R.id.kw, "field 'ctRemoteAndroidTv'", ConstraintLayout.class);
        // Utils uses this description string in its error message when the id is missing. It names
        // both the fragment field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.wn, "field 'llRemote' and method 'onclick'");
        // castView checks the found view against LinearLayout before assigning it. The same View
        // object is then cached and given a listener, so the fragment field and the clickable view
        // are one instance.
        target.llRemote = Utils.castView(view, R.id.wn, "field 'llRemote'", LinearLayout.class);
        view7f0a0360 = view;
        // DebouncingOnClickListener filters out clicks that come too close together and passes the
        // rest to doClick, so a burst of taps does not trigger onclick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same onclick with the clicked
                // view. The fragment must therefore tell the buttons apart from the view it
                // receives, for example by its id.
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.x4, "field 'llTouchPad' and method 'onclick'");
        target.llTouchPad = Utils.castView(view, R.id.x4, "field 'llTouchPad'", LinearLayout.class);
        view7f0a0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // llNumber is the last view that is both a fragment field and clickable. From the next
        // block on, views are clickable only and are not exposed to the fragment.
        view = Utils.findRequiredView(source, R.id.wi, "field 'llNumber' and method 'onclick'");
        target.llNumber = Utils.castView(view, R.id.wi, "field 'llNumber'", LinearLayout.class);
        view7f0a035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // This lookup message mentions only the method, because these views are bound solely to
        // route clicks to onclick and the fragment has no field for them.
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
        // The blocks are independent of each other. Their order affects only which missing id is
        // reported first, since the first failed lookup throws and stops binding.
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
        // This is the last clickable view, and its field is also the last one cleared in unbind.
        // Keeping the constructor order and the unbind order the same makes it easy to check that
        // every view has both halves.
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
        // The target is read into a local before the field is nulled, so the fragment's fields can
        // still be cleared below.
        IRRemoteFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException. Callers must
        // therefore unbind at most once per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled right after the check, so any later call is rejected even before the remaining
        // clearing has finished.
        this.target = null;

        // Releases the fragment's references to the six views it received in the constructor.
        // Fragment code that reads these fields after unbind sees null.
        target.ctNumberAndroidTv = null;
        target.ctTouchpadAndroidTv = null;
        target.ctRemoteAndroidTv = null;
        target.llRemote = null;
        target.llTouchPad = null;
        target.llNumber = null;

        // Each cached view first loses its listener, which holds the fragment through the captured
        // constructor parameter, and then its cache slot is nulled. The listener must be removed
        // first, because that needs the cached reference to still be there.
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
        // After this last pair, no field of this object refers to a view or to the fragment.
        view7f0a0553.setOnClickListener(null);
        view7f0a0553 = null;
    }
}
