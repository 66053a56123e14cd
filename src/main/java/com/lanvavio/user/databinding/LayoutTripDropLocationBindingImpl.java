/*
 * Shows one drop address of a trip, taken from a StopDetailsModel. setStops stores the model, sets
 * bit 0x1, notifies listeners and requests a rebind. The later binding pass reads and clears the
 * flags under the lock. If either bit is set, it copies the stop's to-address into the single
 * bound TextView.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;

/**
 * Bits in mDirtyFlags: 0x1 means stops changed and 0x2 means full invalidate. Either one rewrites
 * the address with stops.toAddress.
 */
public class LayoutTripDropLocationBindingImpl extends LayoutTripDropLocationBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutTripDropLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound address (tag binding_1). No view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutTripDropLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This TextView is found by its binding tag, not by an id. The tag is removed once it is
        // mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2. Both fall under the same 0x3 test, so no
                // rewrite is lost.
                mDirtyFlags = 0x2L;
        }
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
        // False is returned for any id other than stops, so a caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        // 15 is the variable id of stops
        if (BR.stops == variableId) {
            // A non-null value of another type throws ClassCastException here, while null is
            // accepted and clears the address.
            setStops((com.lanvavio.user.screens.pricing.model.StopDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStops(@Nullable com.lanvavio.user.screens.pricing.model.StopDetailsModel Stops) {
        this.mStops = Stops;
        synchronized(this) {
            // ORs, so a pending invalidate bit survives. For example, a fresh binding at 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(BR.stops);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavio.user.screens.pricing.model.StopDetailsModel stops = mStops;
        // The value stays null when stops is null, which makes the address text empty.
        java.lang.String stopsToAddress = null;

        // For example, flags 0x1 & 0x3 give 0x1, which is nonzero, so the address is read. With
        // flags 0 both branches are skipped and the text keeps its last value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stops != null) {
                    // read stops.toAddress
                    stopsToAddress = stops.getToAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves the view alone when the new text equals the text already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stopsToAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stops
        flag 1 (0x2L): null
    flag mapping end*/
}
