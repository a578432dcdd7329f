/*
 * The constructor fills ten fields by id, each lookup throwing if the view is absent or of another
 * class, then gives the debounced listener to each id in clickIds that the layout holds and
 * records that view in clickViews. unbind nulls the ten fields and removes only the recorded
 * listeners.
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

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binding for Remoteype1Fragment (layout d7): fills the @BindView fields and routes
 * the @OnClick ids to target.onclick. Ids of the @OnClick list that layout d7 lacks (l1, l7, ld)
 * are wired only when present.
 */
public class Remoteype1Fragment_ViewBinding implements Unbinder {
    public Remoteype1Fragment target;

    /**
     * Holds only views that got a listener, so unbind never touches an id the layout lacks.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public Remoteype1Fragment_ViewBinding(final Remoteype1Fragment target, View source) {
        this.target = target;

        // Every field lookup is required, unlike the click ids below; a missing field view throws
        // here.
        target.ctRokuHome = Utils.findRequiredViewAsType(source, R.id.l6, "field 'ctRokuHome'", ConstraintLayout.class);
        target.ctRokuForward = Utils.findRequiredViewAsType(source, R.id.l3, "field 'ctRokuForward'", ConstraintLayout.class);
        target.ctRokuPause = Utils.findRequiredViewAsType(source, R.id.l_, "field 'ctRokuPause'", ConstraintLayout.class);
        target.ctRokuPre = Utils.findRequiredViewAsType(source, R.id.lb, "field 'ctRokuPre'", ConstraintLayout.class);
        target.llRokuLeft = Utils.findRequiredViewAsType(source, R.id.wu, "field 'llRokuLeft'", LinearLayout.class);
        target.llRokuUp = Utils.findRequiredViewAsType(source, R.id.wz, "field 'llRokuUp'", LinearLayout.class);
        target.llRokuRight = Utils.findRequiredViewAsType(source, R.id.wx, "field 'llRokuRight'", LinearLayout.class);
        target.llRokuDown = Utils.findRequiredViewAsType(source, R.id.wt, "field 'llRokuDown'", LinearLayout.class);
        target.llRokuOk = Utils.findRequiredViewAsType(source, R.id.wv, "field 'llRokuOk'", LinearLayout.class);
        target.ctRokuRemote = Utils.findRequiredViewAsType(source, R.id.lc, "field 'ctRokuRemote'", ConstraintLayout.class);

        // Nine of these ids are also field views (l3, l6, l_, lb, wt, wu, wv, wx, wz); lc is a
        // field only.
        int[] clickIds = {R.id.l3, R.id.l6, R.id.l_, R.id.ld, R.id.l1, R.id.l7, R.id.lb, R.id.wt, R.id.wu,
                R.id.wv, R.id.wx, R.id.wz};
        for (int id : clickIds) {
            // Plain findViewById returns null for an absent id instead of throwing as
            // findRequiredView would.
            View view = source.findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The tapped view is passed on, so one onclick serves every id.
                    target.onclick(p0);
                }
            });
            clickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        Remoteype1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.ctRokuHome = null;
        target.ctRokuForward = null;
        target.ctRokuPause = null;
        target.ctRokuPre = null;
        target.llRokuLeft = null;
        target.llRokuUp = null;
        target.llRokuRight = null;
        target.llRokuDown = null;
        target.llRokuOk = null;
        target.ctRokuRemote = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptied rather than dropped, because the list is final.
        clickViews.clear();
    }
}
