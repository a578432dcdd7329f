/*
 * Wires the sixteen buttons in the fragment's layout to its fields and to its single onclick
 * handler, and can undo that wiring. The constructor runs when ButterKnife.bind(this, view) is
 * called in onCreateView. For each id it finds the view in the inflated layout, casts it into the
 * matching fragment field, keeps its own reference and installs a debouncing listener that
 * forwards to onclick. unbind reverses this: it marks the binding cleared, nulls the fragment's
 * fields and removes every listener through the kept references.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

public class RemoteType2Fragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks the bindings as already cleared.
     */
    public RemoteType2Fragment target;
    /**
     * These references are kept separately from the fragment's fields so unbind can still remove
     * listeners after those fields have been nulled.
     */
    public View view7f0a01b7;
    public View view7f0a01bf;
    public View view7f0a01b2;
    public View view7f0a01b8;
    public View view7f0a01bd;
    public View view7f0a01bb;
    public View view7f0a01b4;
    public View view7f0a019d;
    public View view7f0a018e;
    public View view7f0a0194;
    public View view7f0a01c6;
    public View view7f0a036c;
    public View view7f0a0366;
    public View view7f0a0367;
    public View view7f0a036a;
    public View view7f0a0368;

    @UiThread
    public RemoteType2Fragment_ViewBinding(RemoteType2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing from the layout, so a layout change that drops a button fails at bind time, not
        // on first click.
        view = Utils.findRequiredView(source, R.id.l6, "field 'ctRokuHome' and method 'onclick'");
        // castView throws when the found view is not a ConstraintLayout, so the widget type in the
        // layout and the field type must agree.
        target.ctRokuHome = Utils.castView(view, R.id.l6, "field 'ctRokuHome'", ConstraintLayout.class);
        view7f0a01b7 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap sends a single command.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through unchanged, because onclick
                // chooses its action from the view's id.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ld, "field 'ctRokuReplay' and method 'onclick'");
        target.ctRokuReplay = Utils.castView(view, R.id.ld, "field 'ctRokuReplay'", ConstraintLayout.class);
        view7f0a01bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l1, "field 'ctRokuBack' and method 'onclick'");
        target.ctRokuBack = Utils.castView(view, R.id.l1, "field 'ctRokuBack'", ConstraintLayout.class);
        view7f0a01b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l7, "field 'ctRokuInfo' and method 'onclick'");
        target.ctRokuInfo = Utils.castView(view, R.id.l7, "field 'ctRokuInfo'", ConstraintLayout.class);
        view7f0a01b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb, "field 'ctRokuPre' and method 'onclick'");
        target.ctRokuPre = Utils.castView(view, R.id.lb, "field 'ctRokuPre'", ConstraintLayout.class);
        view7f0a01bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_, "field 'ctRokuPause' and method 'onclick'");
        target.ctRokuPause = Utils.castView(view, R.id.l_, "field 'ctRokuPause'", ConstraintLayout.class);
        view7f0a01bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l3, "field 'ctRokuForward' and method 'onclick'");
        target.ctRokuForward = Utils.castView(view, R.id.l3, "field 'ctRokuForward'", ConstraintLayout.class);
        view7f0a01b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The four app buttons are bound the same way. Their onclick cases go to openChannelRemote
        // rather than to a key press.
        view = Utils.findRequiredView(source, R.id.kg, "field 'ctNetFlix' and method 'onclick'");
        target.ctNetFlix = Utils.castView(view, R.id.kg, "field 'ctNetFlix'", ConstraintLayout.class);
        view7f0a019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.k2, "field 'ctDisney' and method 'onclick'");
        target.ctDisney = Utils.castView(view, R.id.k2, "field 'ctDisney'", ConstraintLayout.class);
        view7f0a018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.k8, "field 'ctHulu' and method 'onclick'");
        target.ctHulu = Utils.castView(view, R.id.k8, "field 'ctHulu'", ConstraintLayout.class);
        view7f0a0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lk, "field 'ctSling' and method 'onclick'");
        target.ctSling = Utils.castView(view, R.id.lk, "field 'ctSling'", ConstraintLayout.class);
        view7f0a01c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The five pad buttons from here on are cast to LinearLayout. Changing their widget type
        // means changing the cast here and the field type in the fragment together.
        view = Utils.findRequiredView(source, R.id.wz, "field 'llRokuUp' and method 'onclick'");
        target.llRokuUp = Utils.castView(view, R.id.wz, "field 'llRokuUp'", LinearLayout.class);
        view7f0a036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wt, "field 'llRokuDown' and method 'onclick'");
        target.llRokuDown = Utils.castView(view, R.id.wt, "field 'llRokuDown'", LinearLayout.class);
        view7f0a0366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wu, "field 'llRokuLeft' and method 'onclick'");
        target.llRokuLeft = Utils.castView(view, R.id.wu, "field 'llRokuLeft'", LinearLayout.class);
        view7f0a0367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "field 'llRokuRight' and method 'onclick'");
        target.llRokuRight = Utils.castView(view, R.id.wx, "field 'llRokuRight'", LinearLayout.class);
        view7f0a036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The last binding is the centre button, which onclick turns into a SELECT key press.
        view = Utils.findRequiredView(source, R.id.wv, "field 'llRokuOk' and method 'onclick'");
        target.llRokuOk = Utils.castView(view, R.id.wv, "field 'llRokuOk'", LinearLayout.class);
        view7f0a0368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super. Calling it a second time throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        RemoteType2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before any other step makes a second call fail at the check above, even
        // if a later line throws.
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.ctRokuHome = null;
        target.ctRokuReplay = null;
        target.ctRokuBack = null;
        target.ctRokuInfo = null;
        target.ctRokuPre = null;
        target.ctRokuPause = null;
        target.ctRokuForward = null;
        target.ctNetFlix = null;
        target.ctDisney = null;
        target.ctHulu = null;
        target.ctSling = null;
        target.llRokuUp = null;
        target.llRokuDown = null;
        target.llRokuLeft = null;
        target.llRokuRight = null;
        target.llRokuOk = null;

        // Listeners are removed through the kept references, because the fragment's fields are
        // already null at this point.
        view7f0a01b7.setOnClickListener(null);
        view7f0a01b7 = null;
        view7f0a01bf.setOnClickListener(null);
        view7f0a01bf = null;
        view7f0a01b2.setOnClickListener(null);
        view7f0a01b2 = null;
        view7f0a01b8.setOnClickListener(null);
        view7f0a01b8 = null;
        view7f0a01bd.setOnClickListener(null);
        view7f0a01bd = null;
        view7f0a01bb.setOnClickListener(null);
        view7f0a01bb = null;
        view7f0a01b4.setOnClickListener(null);
        view7f0a01b4 = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        view7f0a018e.setOnClickListener(null);
        view7f0a018e = null;
        view7f0a0194.setOnClickListener(null);
        view7f0a0194 = null;
        view7f0a01c6.setOnClickListener(null);
        view7f0a01c6 = null;
        view7f0a036c.setOnClickListener(null);
        view7f0a036c = null;
        view7f0a0366.setOnClickListener(null);
        view7f0a0366 = null;
        view7f0a0367.setOnClickListener(null);
        view7f0a0367 = null;
        view7f0a036a.setOnClickListener(null);
        view7f0a036a = null;
        // Removing the last listener means no click from the old view can reach onclick after
        // unbinding.
        view7f0a0368.setOnClickListener(null);
        view7f0a0368 = null;
    }
}
