/*
 * Concrete binding for the layout declared by DialogSaleFeedbackBinding, with no bound variables
 * and no observed fields. mapBindings walks the tree once and fills an array of eighteen slots.
 * Slot 0 is the RelativeLayout root, and the other slots come from the ID table built in the
 * static block. The constructor casts those slots into the parent's fields, then marks the binding
 * dirty. executeBindings then only clears the dirty flag, since nothing is bound to expressions.
 */
package com.welnoren.remoteall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

public class DialogSaleFeedbackBindingImpl extends DialogSaleFeedbackBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the array mapBindings fills; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.jt maps to slot 1, and the constructor passes bindings[1] as ct1.
        sViewsWithIds.put(R.id.jt, 1);
        sViewsWithIds.put(R.id.r_, 2);
        sViewsWithIds.put(R.id.adj, 3);
        sViewsWithIds.put(R.id.vg, 4);
        sViewsWithIds.put(R.id.anm, 5);
        sViewsWithIds.put(R.id.anj, 6);
        sViewsWithIds.put(R.id.hb, 7);
        sViewsWithIds.put(R.id.kp, 8);
        sViewsWithIds.put(R.id.adi, 9);
        sViewsWithIds.put(R.id.aay, 10);
        sViewsWithIds.put(R.id.ap_, 11);
        sViewsWithIds.put(R.id.p5, 12);
        sViewsWithIds.put(R.id.p6, 13);
        sViewsWithIds.put(R.id.p7, 14);
        sViewsWithIds.put(R.id.p8, 15);
        sViewsWithIds.put(R.id.p9, 16);
        sViewsWithIds.put(R.id.r4, 17);
    }
    /**
     * The root RelativeLayout, held separately because the parent class has no field for it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogSaleFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the array size: the root plus the seventeen IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogSaleFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each cast index must match the slot mapped for that view's ID, or
        // the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag the inflated root carried, before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which executes once super returns. The all-ones
        // start value is therefore replaced by 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance lock so hasPendingBindings and executeBindings see
        // a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 1 set by invalidateAll, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all that happens, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
