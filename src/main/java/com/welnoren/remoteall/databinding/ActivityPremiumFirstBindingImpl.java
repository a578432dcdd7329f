/*
 * Concrete binding for layout R.layout.ag: it finds each view with an id once and passes it to
 * ActivityPremiumFirstBinding's fields. The static table maps view ids to slots of the array that
 * mapBindings fills while walking the tree, and the three-argument constructor casts slot after
 * slot into the parent constructor. mDirtyFlags records whether a binding pass is pending, is
 * guarded by the instance lock in the methods here, and is cleared by executeBindings without
 * touching any view.
 */
package com.welnoren.remoteall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.remotetv.control.universal.tv.android.R;

public class ActivityPremiumFirstBindingImpl extends ActivityPremiumFirstBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots 1 to 26 of the bindings array; slot 0 holds the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ue, 1);
        sViewsWithIds.put(R.id.vd, 2);
        sViewsWithIds.put(R.id.sc, 3);
        sViewsWithIds.put(R.id.vf, 4);
        sViewsWithIds.put(R.id.kq, 5);
        sViewsWithIds.put(R.id.p2, 6);
        sViewsWithIds.put(R.id.anz, 7);
        sViewsWithIds.put(R.id.anl, 8);
        sViewsWithIds.put(R.id.ani, 9);
        sViewsWithIds.put(R.id.kt, 10);
        sViewsWithIds.put(R.id.p3, 11);
        sViewsWithIds.put(R.id.ann, 12);
        sViewsWithIds.put(R.id.kr, 13);
        sViewsWithIds.put(R.id.p4, 14);
        sViewsWithIds.put(R.id.any, 15);
        sViewsWithIds.put(R.id.ank, 16);
        sViewsWithIds.put(R.id.hb, 17);
        sViewsWithIds.put(R.id.kp, 18);
        sViewsWithIds.put(R.id.amv, 19);
        sViewsWithIds.put(R.id.aay, 20);
        sViewsWithIds.put(R.id.vv, 21);
        sViewsWithIds.put(R.id.ang, 22);
        sViewsWithIds.put(R.id.ane, 23);
        sViewsWithIds.put(R.id.and, 24);
        sViewsWithIds.put(R.id.anc, 25);
        sViewsWithIds.put(R.id.a_1, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPremiumFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: the root in slot 0 plus the 26 mapped ids, so adding an id needs
        // both a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match the table: R.id.ue goes to slot 1, which becomes lavLoadingGift, and
     * R.id.hb to slot 17, which becomes cardView2; a wrong slot either throws ClassCastException
     * or stores the wrong view.
     */
    public ActivityPremiumFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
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
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and asks the base class to schedule executeBindings.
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
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 observable fields, so nothing is watched.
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
