/*
 * Wires a RemoteType3Fragment's inflated layout to that fragment. The constructor looks up
 * twenty-one views in the source view and stores twenty of them in the fragment's fields. Each of
 * the twenty-one gets a debounced click listener that hands the tapped view to the fragment's
 * single onclick method, so that method must tell buttons apart by view id. Every view is also
 * kept in a field of this object so that unbind can later detach its listener. The constructor
 * runs on the UI thread after inflation, and unbind may be called only once, because a second call
 * throws.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding must keep the instance to
 * call unbind when the fragment's views go away.
 */
public class RemoteType3Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled by unbind, and that null
     * is how unbind detects a repeated call.
     */
    public RemoteType3Fragment target;

    /**
     * Each view field holds one clickable view for as long as the binding lives. It is written
     * only in the constructor and cleared in unbind after its listener is removed.
     */
    public View view7f0a01c2;

    public View view7f0a01b7;

    public View view7f0a01bc;

    public View view7f0a01bf;

    public View view7f0a01b2;

    public View view7f0a01b8;

    public View view7f0a01bd;

    public View view7f0a01bb;

    public View view7f0a01b4;

    public View view7f0a01c3;

    public View view7f0a01c4;

    public View view7f0a01ba;

    public View view7f0a01b9;

    public View view7f0a036c;

    public View view7f0a0366;

    public View view7f0a0367;

    public View view7f0a036a;

    public View view7f0a0368;

    public View view7f0a01a2;

    public View view7f0a01ab;

    public View view7f0a01be;

    /**
     * Utils.findRequiredView throws IllegalStateException if an id is absent from source, and the
     * description string names the field or method in the message. castView throws if the view is
     * not the stated layout class. Views bound before such a failure keep their listeners and
     * field values.
     */
    @UiThread
    public RemoteType3Fragment_ViewBinding(final RemoteType3Fragment target, View source) {
        this.target = target;

        // One local variable is reused for every lookup, so each cast, field store and listener
        // call must follow its own findRequiredView before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.lg, "field 'ctRokuVoice' and method 'onclick'");
        target.ctRokuVoice = Utils.castView(view, R.id.lg, "field 'ctRokuVoice'", ConstraintLayout.class);
        view7f0a01c2 = view;
        // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its
        // instances and re-enables it with a post to the main thread. A second tap on any bound
        // button before that post runs is therefore dropped, so a rapid double tap reaches onclick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener passes the clicked view itself, and onclick identifies the button
                // only through p0.getId(); the anonymous class captures the final target
                // parameter.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l6, "field 'ctRokuHome' and method 'onclick'");
        target.ctRokuHome = Utils.castView(view, R.id.l6, "field 'ctRokuHome'", ConstraintLayout.class);
        view7f0a01b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.la, "field 'ctRokuPower' and method 'onclick'");
        target.ctRokuPower = Utils.castView(view, R.id.la, "field 'ctRokuPower'", ConstraintLayout.class);
        view7f0a01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = Utils.findRequiredView(source, R.id.lh, "field 'ctRokuVolumeDown' and method 'onclick'");
        target.ctRokuVolumeDown = Utils.castView(view, R.id.lh, "field 'ctRokuVolumeDown'", ConstraintLayout.class);
        view7f0a01c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li, "field 'ctRokuVolumeUp' and method 'onclick'");
        target.ctRokuVolumeUp = Utils.castView(view, R.id.li, "field 'ctRokuVolumeUp'", ConstraintLayout.class);
        view7f0a01c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l9, "field 'ctRokuMute' and method 'onclick'");
        target.ctRokuMute = Utils.castView(view, R.id.l9, "field 'ctRokuMute'", ConstraintLayout.class);
        view7f0a01ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l8, "field 'ctRokuKeyBoard' and method 'onclick'");
        target.ctRokuKeyBoard = Utils.castView(view, R.id.l8, "field 'ctRokuKeyBoard'", ConstraintLayout.class);
        view7f0a01b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The five direction and OK views are cast to LinearLayout rather than ConstraintLayout.
        // Changing their type in the layout without changing this class makes castView throw here.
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
        view = Utils.findRequiredView(source, R.id.wv, "field 'llRokuOk' and method 'onclick'");
        target.llRokuOk = Utils.castView(view, R.id.wv, "field 'llRokuOk'", LinearLayout.class);
        view7f0a0368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // ctPause and ctPush are fields separate from ctRokuPause, yet their clicks go to the same
        // onclick method as every other button.
        view = Utils.findRequiredView(source, R.id.kl, "field 'ctPause' and method 'onclick'");
        target.ctPause = Utils.castView(view, R.id.kl, "field 'ctPause'", ConstraintLayout.class);
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ku, "field 'ctPush' and method 'onclick'");
        target.ctPush = Utils.castView(view, R.id.ku, "field 'ctPush'", ConstraintLayout.class);
        view7f0a01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
              }
            });
        // This view is looked up only for its click handler. No fragment field receives it, so its
        // description names only the method, and unbind has no fragment field to clear for it.
        view = Utils.findRequiredView(source, R.id.lc, "method 'onclick'");
        view7f0a01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Copies target into a local before the check. Nulling this.target before any other step makes
     * any later call throw "Bindings already cleared."
     */
    @Override
    public void unbind() {
        RemoteType3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views from the released layout.
        // Fragment code that reads these fields afterwards gets null.
        target.ctRokuVoice = null;
        target.ctRokuHome = null;
        target.ctRokuPower = null;
        target.ctRokuReplay = null;
        target.ctRokuBack = null;
        target.ctRokuInfo = null;
        target.ctRokuPre = null;
        target.ctRokuPause = null;
        target.ctRokuForward = null;
        target.ctRokuVolumeDown = null;
        target.ctRokuVolumeUp = null;
        target.ctRokuMute = null;
        target.ctRokuKeyBoard = null;
        target.llRokuUp = null;
        target.llRokuDown = null;
        target.llRokuLeft = null;
        target.llRokuRight = null;
        target.llRokuOk = null;
        target.ctPause = null;
        target.ctPush = null;

        // Removing each listener drops the anonymous listener, which holds the fragment, from the
        // view. Each listener is removed before its field is nulled, because the field is the only
        // reference this object has to that view.
        view7f0a01c2.setOnClickListener(null);
        view7f0a01c2 = null;
        view7f0a01b7.setOnClickListener(null);
        view7f0a01b7 = null;
        view7f0a01bc.setOnClickListener(null);
        view7f0a01bc = null;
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
        view7f0a01c3.setOnClickListener(null);
        view7f0a01c3 = null;
        view7f0a01c4.setOnClickListener(null);
        view7f0a01c4 = null;
        view7f0a01ba.setOnClickListener(null);
        view7f0a01ba = null;
        view7f0a01b9.setOnClickListener(null);
        view7f0a01b9 = null;
        view7f0a036c.setOnClickListener(null);
        view7f0a036c = null;
        view7f0a0366.setOnClickListener(null);
        view7f0a0366 = null;
        view7f0a0367.setOnClickListener(null);
        view7f0a0367 = null;
        view7f0a036a.setOnClickListener(null);
        view7f0a036a = null;
        view7f0a0368.setOnClickListener(null);
        view7f0a0368 = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
        // This view has no fragment field, so removing its listener is the only cleanup it gets.
        view7f0a01be.setOnClickListener(null);
        view7f0a01be = null;
    }
}
