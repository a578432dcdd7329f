/*
 * Finds the 21 views listed in sViewsWithIds and hands them to the ActivityPremiumNoelBinding
 * fields, keeping the root itself in mboundView0. All other state is mDirtyFlags. It starts with
 * all bits set, invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reports whether it is non-zero. setVariable accepts any id, and
 * onFieldChange reports no change.
 */
package com.welnoren.remoteall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

/**
 * Binding with no layout variables and no observed fields. It looks up and holds the views of
 * R.layout.ai, but never writes values into them.
 */
public class ActivityPremiumNoelBindingImpl extends ActivityPremiumNoelBinding {

    /**
     * With no included layouts, mapBindings gets null for this argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pg, 1);
        sViewsWithIds.put(R.id.ph, 2);
        sViewsWithIds.put(R.id.pi, 3);
        sViewsWithIds.put(R.id.pj, 4);
        sViewsWithIds.put(R.id.pk, 5);
        sViewsWithIds.put(R.id.pl, 6);
        sViewsWithIds.put(R.id.qz, 7);
        sViewsWithIds.put(R.id.sc, 8);
        sViewsWithIds.put(R.id.adf, 9);
        sViewsWithIds.put(R.id.adh, 10);
        sViewsWithIds.put(R.id.j1, 11);
        sViewsWithIds.put(R.id.adl, 12);
        sViewsWithIds.put(R.id.ao3, 13);
        sViewsWithIds.put(R.id.ang, 14);
        sViewsWithIds.put(R.id.vv, 15);
        sViewsWithIds.put(R.id.add, 16);
        sViewsWithIds.put(R.id.ap8, 17);
        sViewsWithIds.put(R.id.anc, 18);
        sViewsWithIds.put(R.id.ane, 19);
        sViewsWithIds.put(R.id.and, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumNoelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityPremiumNoelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot given in sViewsWithIds, in the order of the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[17]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags is synchronized on the binding, as in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has cleared the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
