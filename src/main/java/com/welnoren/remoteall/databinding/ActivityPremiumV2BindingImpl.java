/*
 * Locates the thirty-six views of the premium screen and hands them to the abstract parent
 * binding. A static table maps each view id to a slot in a 37-element array. mapBindings fills
 * that array by walking the root view, and the constructor casts each slot into the parent's
 * fields. The layout has no variables or expressions, so a single dirty-flag word is the whole
 * binding state. invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests
 * it, each while holding the instance lock.
 */
package com.welnoren.remoteall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.remotetv.control.universal.tv.android.R;

public class ActivityPremiumV2BindingImpl extends ActivityPremiumV2Binding {

    /**
     * Null because the layout includes no other layouts, so no nested bindings are built.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids are numbered from 1 to 36, and 37 slots are passed to
        // mapBindings. Two entries use ids from library R classes instead of the app's own. For
        // example, the guideline id goes to slot 5 and becomes the guideline field. R.id.aci goes
        // to slot 2 and becomes tabDot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ap7, 1);
        sViewsWithIds.put(R.id.aci, 2);
        sViewsWithIds.put(R.id.sc, 3);
        sViewsWithIds.put(R.id.adc, 4);
        sViewsWithIds.put(com.google.android.material.R.id.guideline, 5);
        sViewsWithIds.put(R.id.anf, 6);
        sViewsWithIds.put(R.id.kq, 7);
        sViewsWithIds.put(R.id.sd, 8);
        sViewsWithIds.put(R.id.an9, 9);
        sViewsWithIds.put(R.id.hc, 10);
        sViewsWithIds.put(R.id.anh, 11);
        sViewsWithIds.put(R.id.kt, 12);
        sViewsWithIds.put(R.id.sg, 13);
        sViewsWithIds.put(R.id.ana, 14);
        sViewsWithIds.put(R.id.anb, 15);
        sViewsWithIds.put(R.id.ks, 16);
        sViewsWithIds.put(R.id.sf, 17);
        sViewsWithIds.put(R.id.an7, 18);
        sViewsWithIds.put(R.id.an8, 19);
        sViewsWithIds.put(R.id.aay, 20);
        sViewsWithIds.put(R.id.kr, 21);
        sViewsWithIds.put(R.id.se, 22);
        sViewsWithIds.put(R.id.an_, 23);
        sViewsWithIds.put(R.id.hb, 24);
        sViewsWithIds.put(R.id.kp, 25);
        sViewsWithIds.put(R.id.amv, 26);
        sViewsWithIds.put(R.id.a8u, 27);
        sViewsWithIds.put(com.applovin.sdk.R.id.center, 28);
        sViewsWithIds.put(R.id.uv, 29);
        sViewsWithIds.put(R.id.vv, 30);
        sViewsWithIds.put(R.id.ang, 31);
        sViewsWithIds.put(R.id.hu, 32);
        sViewsWithIds.put(R.id.ane, 33);
        sViewsWithIds.put(R.id.and, 34);
        sViewsWithIds.put(R.id.anc, 35);
        sViewsWithIds.put(R.id.a_1, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 must be at least the highest slot index, 36, plus one; a smaller array
        // would have no room for rltLoading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivityPremiumV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then casts the slots in the parent's parameter order. For
        // example, bindings[1] is R.id.ap7, which becomes viewPager, and bindings[28] is the
        // library center id, which becomes center. Each cast must match the view's real class, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.view.View) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (com.welnoren.remoteall.ui.iap.AutoScrollViewPager) bindings[1]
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
                // Only bit 0x1 is used, as an invalidate-everything bit; there are no variable
                // bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it while the lock is
        // held.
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
        // Returns true for every variableId and keeps nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is registered, so no change can call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings becomes false; no view is written,
            // because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
