/*
 * The constructor pulls thirty-four views into the fragment's fields by named ids, then gives one
 * debounced listener to each short id in clickIds, each passing the tapped view to target.onclick.
 * Every lookup is required, so any id missing from the layout throws from the constructor. unbind
 * must null the same thirty-four fields, so adding or removing a field means changing both lists
 * together.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesamsung;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.remotetv.control.universal.tv.android.R;

/**
 * Binds the views of RemoteSamsungFragment from the given root view and sends every
 * click to target.onclick. unbind() reverses all of it.
 */
public class RemoteSamsungFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses it to refuse a second call.
     */
    public RemoteSamsungFragment target;

    /**
     * The views given a click listener, kept so unbind() can remove it.
     */
    public View[] clickViews;

    @UiThread
    public RemoteSamsungFragment_ViewBinding(final RemoteSamsungFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, so a missing view's error says which
        // field failed.
        target.ll_input_samsung = Utils.findRequiredViewAsType(source, R.id.ll_input_samsung, "field 'll_input_samsung'", LinearLayout.class);
        target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
        target.ll_remote_ch_up_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_ch_up_ss, "field 'll_remote_ch_up_ss'", LinearLayout.class);
        target.ll_remote_channel_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_channel_ss, "field 'll_remote_channel_ss'", LinearLayout.class);
        target.ll_remote_mute_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_mute_ss, "field 'll_remote_mute_ss'", LinearLayout.class);
        target.ll_remote_ch_down_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_ch_down_ss, "field 'll_remote_ch_down_ss'", LinearLayout.class);
        target.ll_remote_vol_up_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_vol_up_ss, "field 'll_remote_vol_up_ss'", LinearLayout.class);
        target.ll_remote_vol_dow_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_vol_dow_ss, "field 'll_remote_vol_dow_ss'", LinearLayout.class);
        target.ll_remote_program_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_program_ss, "field 'll_remote_program_ss'", LinearLayout.class);
        target.ll_remote_number_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_number_ss, "field 'll_remote_number_ss'", LinearLayout.class);
        // The ct fields are ConstraintLayouts and llRemote, llTouchPad and llNumber are
        // LinearLayouts; the class passed must match the view's type in the layout, or the lookup
        // throws.
        target.ctTouchpadSS = Utils.findRequiredViewAsType(source, R.id.ctTouchpadSS, "field 'ctTouchpadSS'", ConstraintLayout.class);
        target.ctRemoteSS = Utils.findRequiredViewAsType(source, R.id.ctRemoteSS, "field 'ctRemoteSS'", ConstraintLayout.class);
        target.ctNumberSS = Utils.findRequiredViewAsType(source, R.id.ctNumberSS, "field 'ctNumberSS'", ConstraintLayout.class);
        target.llGreenSamsung = Utils.findRequiredViewAsType(source, R.id.llGreenSamsung, "field 'llGreenSamsung'", LinearLayout.class);
        target.llYellowSamsung = Utils.findRequiredViewAsType(source, R.id.llYellowSamsung, "field 'llYellowSamsung'", LinearLayout.class);
        target.llRedSamsung = Utils.findRequiredViewAsType(source, R.id.llRedSamsung, "field 'llRedSamsung'", LinearLayout.class);
        target.llBlueSamsung = Utils.findRequiredViewAsType(source, R.id.llBlueSamsung, "field 'llBlueSamsung'", LinearLayout.class);
        target.llRemote = Utils.findRequiredViewAsType(source, R.id.llRemote, "field 'llRemote'", LinearLayout.class);
        target.llTouchPad = Utils.findRequiredViewAsType(source, R.id.llTouchPad, "field 'llTouchPad'", LinearLayout.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
        // The ten rlt_ digit views are looked up in the order written, which does not matter; only
        // the id decides which field each fills.
        target.rlt_zero = Utils.findRequiredViewAsType(source, R.id.rlt_zero, "field 'rlt_zero'", RelativeLayout.class);
        target.rlt_eight = Utils.findRequiredViewAsType(source, R.id.rlt_eight, "field 'rlt_eight'", RelativeLayout.class);
        target.rlt_four = Utils.findRequiredViewAsType(source, R.id.rlt_four, "field 'rlt_four'", RelativeLayout.class);
        target.rlt_five = Utils.findRequiredViewAsType(source, R.id.rlt_five, "field 'rlt_five'", RelativeLayout.class);
        target.rlt_nine = Utils.findRequiredViewAsType(source, R.id.rlt_nine, "field 'rlt_nine'", RelativeLayout.class);
        target.rlt_six = Utils.findRequiredViewAsType(source, R.id.rlt_six, "field 'rlt_six'", RelativeLayout.class);
        target.rlt_one = Utils.findRequiredViewAsType(source, R.id.rlt_one, "field 'rlt_one'", RelativeLayout.class);
        target.rlt_seven = Utils.findRequiredViewAsType(source, R.id.rlt_seven, "field 'rlt_seven'", RelativeLayout.class);
        target.rlt_three = Utils.findRequiredViewAsType(source, R.id.rlt_three, "field 'rlt_three'", RelativeLayout.class);
        target.rlt_two = Utils.findRequiredViewAsType(source, R.id.rlt_two, "field 'rlt_two'", RelativeLayout.class);
        target.ll_remote_setting_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_setting_ss, "field 'll_remote_setting_ss'", LinearLayout.class);
        // These three are ConstraintLayouts despite the ll_ prefix, so they are cast to that
        // class.
        target.ll_remote_home_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_home_ss, "field 'll_remote_home_ss'", ConstraintLayout.class);
        target.ll_remote_info_ss = Utils.findRequiredViewAsType(source, R.id.ll_remote_info_ss, "field 'll_remote_info_ss'", ConstraintLayout.class);
        target.ll_remote_return = Utils.findRequiredViewAsType(source, R.id.ll_remote_return, "field 'll_remote_return'", ConstraintLayout.class);

        // These short ids are apart from the named field ids above; each is looked up again with
        // findRequiredView, which throws if the view is absent.
        int[] clickIds = {
                R.id.x4, R.id.wi, R.id.wn, R.id.ap4, R.id.x9, R.id.ap9, R.id.y2, R.id.y3,
                R.id.y4, R.id.y5, R.id.y9, R.id.y8, R.id.ya, R.id.y6, R.id.yb, R.id.y7, R.id.ye,
                R.id.xa, R.id.yf, R.id.yc, R.id.ln, R.id.w_, R.id.yg, R.id.wm, R.id.yh, R.id.x7,
                R.id.w2, R.id.yd, R.id.a_m, R.id.a_o, R.id.a_n, R.id.a_l, R.id.a_0, R.id.a9y,
                R.id.a9z, R.id.a_5, R.id.a_6, R.id.a_p, R.id.k4};
        // clickViews[i] holds the view found for clickIds[i], so unbind can remove exactly the
        // listeners set here.
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            View view = Utils.findRequiredView(source, clickIds[i], "method 'onclick'");
            clickViews[i] = view;
            // The debounced listener drops clicks that come before the main thread has run again
            // after the last one, so a fast double tap calls onclick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // onclick receives the tapped view and must tell the buttons apart by it; the
                    // listener carries nothing else.
                    target.onclick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteSamsungFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no view from
        // the old layout; a field added to the constructor needs a line here too.
        target.ll_input_samsung = null;
        target.ll_record = null;
        target.ll_remote_ch_up_ss = null;
        target.ll_remote_channel_ss = null;
        target.ll_remote_mute_ss = null;
        target.ll_remote_ch_down_ss = null;
        target.ll_remote_vol_up_ss = null;
        target.ll_remote_vol_dow_ss = null;
        target.ll_remote_program_ss = null;
        target.ll_remote_number_ss = null;
        target.ctTouchpadSS = null;
        target.ctRemoteSS = null;
        target.ctNumberSS = null;
        target.llGreenSamsung = null;
        target.llYellowSamsung = null;
        target.llRedSamsung = null;
        target.llBlueSamsung = null;
        target.llRemote = null;
        target.llTouchPad = null;
        target.llNumber = null;
        target.rlt_zero = null;
        target.rlt_eight = null;
        target.rlt_four = null;
        target.rlt_five = null;
        target.rlt_nine = null;
        target.rlt_six = null;
        target.rlt_one = null;
        target.rlt_seven = null;
        target.rlt_three = null;
        target.rlt_two = null;
        target.ll_remote_setting_ss = null;
        target.ll_remote_home_ss = null;
        target.ll_remote_info_ss = null;
        target.ll_remote_return = null;

        // Removing the listeners drops the views' references to them, and through them to target.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // A second unbind never gets here, because the target check throws first.
        clickViews = null;
    }
}
