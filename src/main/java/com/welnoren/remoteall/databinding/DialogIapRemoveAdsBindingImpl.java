/*
 * Concrete binding for the remove-ads dialog layout. A static table maps five view IDs to slots in
 * the array built by mapBindings, and the constructor casts those slots into the parent's fields,
 * with slot 0 as the RelativeLayout root. No variables are bound, so the dirty-flag cycle only
 * sets and clears a single bit: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.welnoren.remoteall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

public class DialogIapRemoveAdsBindingImpl extends DialogIapRemoveAdsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are the array indices used in the constructor: 1 becomes ct1, 2
        // imgClose, 3 imageView5, 4 textView8 and 5 btnRemoveAds, while 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jt, 1);
        sViewsWithIds.put(R.id.r4, 2);
        sViewsWithIds.put(R.id.qx, 3);
        sViewsWithIds.put(R.id.adk, 4);
        sViewsWithIds.put(R.id.fp, 5);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public DialogIapRemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogIapRemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a binding pass is scheduled before it is first
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, because no variables need separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read and written under the instance lock, since a rebind request and
            // executeBindings may run on different threads.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor then narrows it to 0x1 through invalidateAll,
     * which runs after this initializer.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
