/*
 * Concrete binding for layout R.layout.ah that finds its 23 id-bearing views in one walk and gives
 * them to ActivityPremiumIntroBinding. mapBindings fills an array using the id-to-slot table, the
 * three-argument constructor casts each slot into the parent constructor, and the root sits in
 * slot 0. The binding has no variables or expressions, so its pass only clears mDirtyFlags, which
 * the methods here guard with the instance lock.
 */
package com.welnoren.remoteall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.remotetv.control.universal.tv.android.R;

public class ActivityPremiumIntroBindingImpl extends ActivityPremiumIntroBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ap0, 1);
        sViewsWithIds.put(R.id.k9, 2);
        sViewsWithIds.put(R.id.ke, 3);
        sViewsWithIds.put(R.id.s5, 4);
        sViewsWithIds.put(R.id.v_, 5);
        sViewsWithIds.put(R.id.anw, 6);
        sViewsWithIds.put(R.id.amx, 7);
        sViewsWithIds.put(R.id.fg, 8);
        sViewsWithIds.put(R.id.acf, 9);
        sViewsWithIds.put(R.id.pg, 10);
        sViewsWithIds.put(R.id.sc, 11);
        sViewsWithIds.put(R.id.vc, 12);
        sViewsWithIds.put(R.id.vd, 13);
        sViewsWithIds.put(R.id.ao3, 14);
        sViewsWithIds.put(R.id.hb, 15);
        sViewsWithIds.put(R.id.kp, 16);
        sViewsWithIds.put(R.id.amv, 17);
        sViewsWithIds.put(R.id.aay, 18);
        sViewsWithIds.put(R.id.vv, 19);
        sViewsWithIds.put(R.id.ang, 20);
        sViewsWithIds.put(R.id.ane, 21);
        sViewsWithIds.put(R.id.and, 22);
        sViewsWithIds.put(R.id.anc, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the 23 mapped ids plus the root, so the count must grow with every id added to
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slot and type must line up: R.id.ap0 is slot 1 and becomes videoView, R.id.fg is slot 8 and
     * becomes btnContinue; a mismatch fails with ClassCastException or stores a view under the
     * wrong field.
     */
    public ActivityPremiumIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on the root so later
        // bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single pending bit is enough when there are no variables or observed fields to
                // track one by one.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
