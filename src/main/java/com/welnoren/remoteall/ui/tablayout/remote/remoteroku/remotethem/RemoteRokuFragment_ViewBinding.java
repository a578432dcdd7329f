/*
 * Wires the views of a RemoteRokuFragment layout into the fragment's fields and removes that
 * wiring again. The constructor looks up each view by id, checks its class, stores it in the
 * matching target field and, for the clickable ones, attaches a debouncing listener that forwards
 * every click to the single target.onclick method, which has to tell the buttons apart by the
 * passed view. The view fields keep those clickable views so that unbind, allowed only once, can
 * null the fragment fields and detach each listener.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

/**
 * Implements ButterKnife's Unbinder so the holder can release all bindings through one unbind
 * call.
 */
public class RemoteRokuFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to refuse a second call.
     */
    public RemoteRokuFragment target;

    /**
     * Clickable view kept only so unbind can clear its listener; the same holds for each view
     * field below.
     */
    public View view7f0a036b;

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

    public View view7f0a0369;

    public View view7f0a01c1;

    public View view7f0a0193;

    public View view7f0a01be;

    /**
     * Must run on the main thread, as the annotation states, since it touches views. It throws at
     * the first required view that is missing or of the wrong class, leaving the fragment fields
     * bound before it already set.
     */
    @UiThread
    public RemoteRokuFragment_ViewBinding(final RemoteRokuFragment target, View source) {
        // Stored so unbind can find the fragment; the listeners below capture the final parameter,
        // not this field.
        this.target = target;

        // One local reused for every clickable view; each listener gets the clicked view as p0
        // rather than capturing this variable.
        View view;
        // findRequiredView throws an IllegalStateException that includes the description string
        // when the id is absent from source, so a renamed layout id fails here at bind time.
        view = Utils.findRequiredView(source, R.id.wy, "field 'llRokuTouchPad' and method 'onclick'");
        // castView checks the found view against LinearLayout; if the layout uses another class
        // the mismatch throws here instead of at first use.
        target.llRokuTouchPad = Utils.castView(view, R.id.wy, "field 'llRokuTouchPad'", LinearLayout.class);
        // Kept in a field because the local is overwritten by the next block.
        view7f0a036b = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread message, so two quick taps on any of these buttons
        // run onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view below routes to this same method, so onclick must branch on
                // p0, for example on its id.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lg, "field 'ctRokuVoice' and method 'onclick'");
        // The class passed to castView must match both the layout's view and the fragment field's
        // type, or compiling or binding fails.
        target.ctRokuVoice = Utils.castView(view, R.id.lg, "field 'ctRokuVoice'", ConstraintLayout.class);
        view7f0a01c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.l6, "field 'ctRokuHome' and method 'onclick'");
        // ctRokuHome is checked as LinearLayout, not ConstraintLayout like its ct neighbours; the
        // layout must keep that class for this id.
        target.ctRokuHome = Utils.castView(view, R.id.l6, "field 'ctRokuHome'", LinearLayout.class);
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
        // The views from llRokuUp through llRokuRemote are all checked as LinearLayout.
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
        // llRokuRemote and, further down, ctRokuRemote are two distinct views with different ids
        // and classes, both sending clicks to onclick.
        view = Utils.findRequiredView(source, R.id.ww, "field 'llRokuRemote' and method 'onclick'");
        target.llRokuRemote = Utils.castView(view, R.id.ww, "field 'llRokuRemote'", LinearLayout.class);
        view7f0a0369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // ctRokuTouchpad is a different view from llRokuTouchPad bound first; the two field names
        // differ only in id, class and capitalisation.
        view = Utils.findRequiredView(source, R.id.lf, "field 'ctRokuTouchpad' and method 'onclick'");
        target.ctRokuTouchpad = Utils.castView(view, R.id.lf, "field 'ctRokuTouchpad'", ConstraintLayout.class);
        view7f0a01c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Bound after ctRokuTouchpad; the order of blocks decides which missing id is reported
        // first when several are absent.
        view = Utils.findRequiredView(source, R.id.lc, "field 'ctRokuRemote' and method 'onclick'");
        target.ctRokuRemote = Utils.castView(view, R.id.lc, "field 'ctRokuRemote'", ConstraintLayout.class);
        view7f0a01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // ctHeadPhone is the last clickable view; imvHeadPhone below is bound to a different id
        // without a listener.
        view = Utils.findRequiredView(source, R.id.k7, "field 'ctHeadPhone' and method 'onclick'");
        target.ctHeadPhone = Utils.castView(view, R.id.k7, "field 'ctHeadPhone'", ConstraintLayout.class);
        view7f0a0193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The image views below are looked up and type-checked in one call; they get no listener,
        // so unbind only nulls their fields.
        target.imvVipTouchPad = Utils.findRequiredViewAsType(source, R.id.su, "field 'imvVipTouchPad'", ImageView.class);
        target.imvVipPower = Utils.findRequiredViewAsType(source, R.id.st, "field 'imvVipPower'", ImageView.class);
        target.imvVipKeyboard = Utils.findRequiredViewAsType(source, R.id.sq, "field 'imvVipKeyboard'", ImageView.class);
        target.imvVipVoice = Utils.findRequiredViewAsType(source, R.id.sv, "field 'imvVipVoice'", ImageView.class);
        target.imvVipVol = Utils.findRequiredViewAsType(source, R.id.sw, "field 'imvVipVol'", ImageView.class);
        target.imvVipMute = Utils.findRequiredViewAsType(source, R.id.ss, "field 'imvVipMute'", ImageView.class);
        target.imvHeadPhone = Utils.findRequiredViewAsType(source, R.id.s3, "field 'imvHeadPhone'", ImageView.class);
    }

    /**
     * Releases everything the constructor set up; it may be called once, and a second call throws.
     */
    @Override
    public void unbind() {
        RemoteRokuFragment target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of hitting
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer reaches the fragment.
        this.target = null;

        // Drops the fragment's references to these views so they can be collected even while the
        // fragment object lives on.
        target.llRokuTouchPad = null;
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
        target.llRokuRemote = null;
        target.ctRokuTouchpad = null;
        target.ctRokuRemote = null;
        target.ctHeadPhone = null;
        // Image views had no listener, so only their fields are cleared.
        target.imvVipTouchPad = null;
        target.imvVipPower = null;
        target.imvVipKeyboard = null;
        target.imvVipVoice = null;
        target.imvVipVol = null;
        target.imvVipMute = null;
        target.imvHeadPhone = null;

        // Each listener captures the fragment through the constructor's final target, so it must
        // be detached, not just the field nulled, for the view to stop reaching the fragment and
        // stop calling onclick.
        view7f0a036b.setOnClickListener(null);
        // The view reference is dropped only after its listener; swapping the two lines would call
        // setOnClickListener on null.
        view7f0a036b = null;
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
        view7f0a0369.setOnClickListener(null);
        view7f0a0369 = null;
        view7f0a01c1.setOnClickListener(null);
        view7f0a01c1 = null;
        view7f0a01be.setOnClickListener(null);
        view7f0a01be = null;
        // This list must cover every view field the constructor set; a view left out here keeps
        // its listener and with it a reference to the fragment.
        view7f0a0193.setOnClickListener(null);
        view7f0a0193 = null;
    }
}
