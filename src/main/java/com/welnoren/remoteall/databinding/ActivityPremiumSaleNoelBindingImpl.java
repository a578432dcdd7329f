/*
 * Locates the eighteen views of the sale screen and hands them to the abstract parent binding. A
 * static table maps each view id to a slot in a 19-element array. mapBindings fills that array by
 * walking the root view, and the constructor casts each slot into the parent's fields. The layout
 * declares no variables or expressions, so the binding state is a single dirty-flag word.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. Each read and write of the flag is made while holding the instance lock.
 */
package com.welnoren.remoteall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

public class ActivityPremiumSaleNoelBindingImpl extends ActivityPremiumSaleNoelBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root (mboundView0), so the ids are numbered from 1. The 18
        // entries plus the root give the 19 slots passed to mapBindings. For example, R.id.ap0
        // goes to slot 1, and slot 1 becomes videoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ap0, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.ade, 3);
        sViewsWithIds.put(R.id.vd, 4);
        sViewsWithIds.put(R.id.ao3, 5);
        sViewsWithIds.put(R.id.vb, 6);
        sViewsWithIds.put(R.id.kt, 7);
        sViewsWithIds.put(R.id.ann, 8);
        sViewsWithIds.put(R.id.kq, 9);
        sViewsWithIds.put(R.id.anl, 10);
        sViewsWithIds.put(R.id.kr, 11);
        sViewsWithIds.put(R.id.ank, 12);
        sViewsWithIds.put(R.id.j2, 13);
        sViewsWithIds.put(R.id.vv, 14);
        sViewsWithIds.put(R.id.ang, 15);
        sViewsWithIds.put(R.id.ane, 16);
        sViewsWithIds.put(R.id.and, 17);
        sViewsWithIds.put(R.id.anc, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumSaleNoelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must be at least the highest slot index plus one; a smaller array would
        // have no room for slot 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityPremiumSaleNoelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then casts the slots in the parent's parameter order. For
        // example, bindings[13] is R.id.j2, which becomes constraintLayout13. Each cast must match
        // the view's real class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as an invalidate-everything bit; no variable has a bit of
                // its own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inside the lock.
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
        // Returns true for every variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and no field change can call
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word makes hasPendingBindings false; no views are written, because the
            // layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
