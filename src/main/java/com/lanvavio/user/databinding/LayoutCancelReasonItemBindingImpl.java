/*
 * Binds one cancel-reason row. The root RelativeLayout and tvReason are found by tag in a two-slot
 * array, with no id table, and the model's reason text is copied into tvReason. setCancelReason
 * and setVariable set bit 0x1 and request a rebind, invalidateAll sets bit 0x2, and
 * executeBindings snapshots and clears those bits under the lock before reading the model. A null
 * model leaves the reason text null.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.BR;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;

public class LayoutCancelReasonItemBindingImpl extends LayoutCancelReasonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because both views this class uses carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutCancelReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCancelReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tags are cleared once the views are held in fields; they were needed only for
        // mapping.
        this.tvReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so the first pass
                // writes tvReason even if no model was set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cancelReason returns true; an object of another type under that id makes the
        // cast throw ClassCastException.
        if (BR.cancelReason == variableId) {
            setCancelReason((CancelRideReasonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelReason(@Nullable CancelRideReasonModel CancelReason) {
        this.mCancelReason = CancelReason;
        synchronized(this) {
            // The flag is set under the lock after the field write, so the next executeBindings
            // pass reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelReason);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a setter call made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelRideReasonModel cancelReason = mCancelReason;
        String cancelReasonReason = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, cancelReasonReason stays null and that null is still written
                // to tvReason below.
                if (cancelReason != null) {
                    // read cancelReason.reason
                    cancelReasonReason = cancelReason.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when 0x1 or 0x2 was set, so a pass started with no changes leaves tvReason
            // as it is.
            TextViewBindingAdapter.setText(this.tvReason, cancelReasonReason);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside the model itself never refresh the row; only a new
        // setCancelReason call does.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
