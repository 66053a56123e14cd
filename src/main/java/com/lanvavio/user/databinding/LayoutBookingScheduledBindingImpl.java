/*
 * Binds one string variable, time, into a booking-scheduled message inside a RelativeLayout root.
 * setTime stores the value, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2
 * instead. The data binding framework later calls executeBindings, which takes and clears the
 * flags under the lock and rebuilds the message text when either bit is set. mDirtyFlags is the
 * only state shared between the setters and executeBindings.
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
import com.lanvavio.user.R;

public class LayoutBookingScheduledBindingImpl extends LayoutBookingScheduledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tv_status is found by id, into slot 2; slot 0 (the root) and slot 1 (tvMessage) are
        // found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 means time changed and bit 0x2 means a full rebind was requested; the starting value
     * of -1 has every bit set.
     */
    private long mDirtyFlags = -1;

    public LayoutBookingScheduledBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBookingScheduledBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so these views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the starting -1 and any pending bits collapse to 0x2,
            // which still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any other variable id returns false, telling the caller that this binding did not take
        // the value.
        boolean variableSet = true;
        // 16 is the generated id of the "time" variable
        if (BR.time == variableId) {
            setTime((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting in one locked step means a setTime call during binding sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final String time = mTime;
        String bindString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with time "9:00" the text is the ridescheduledfor string, then " 9:00. ",
            // then the rideDetails string; a null time is appended as the word null.
            bindString = tvMessage.getResources().getString(R.string.ridescheduledfor) + " " + time + ". " + tvMessage.getResources().getString(R.string.rideDetails);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, bindString);
        }
    }
}
