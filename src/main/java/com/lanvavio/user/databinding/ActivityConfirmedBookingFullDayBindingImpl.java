package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

/**
 * Binding for activity_confirmed_booking_full_day. The root is slot 0 and the parent of the
 * included details panel (slot 2), so the runtime binds the include; confirmedDetail is passed
 * on to it.
 */
public class ActivityConfirmedBookingFullDayBindingImpl extends ActivityConfirmedBookingFullDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is looked up under slot 0, its direct parent.
        sIncludes.setIncludes(0,
                new String[] {"layout_bottom_confirmed_booking_details"},
                new int[] {2},
                new int[] {R.layout.layout_bottom_confirmed_booking_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_cfBooking, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public ActivityConfirmedBookingFullDayBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmedBookingFullDayBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LayoutBottomConfirmedBookingDetailsBinding) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; 0x1 marks only a new trip.
            mDirtyFlags = 0x2L;
        }
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 3 is the generated id of the "confirmedDetail" variable
        if (BR.confirmedDetail == variableId) {
            setConfirmedDetail((ConfirmedTripDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfirmedDetail(@Nullable final ConfirmedTripDetailModel confirmedDetail) {
        this.mConfirmedDetail = confirmedDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmedDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ConfirmedTripDetailModel confirmedDetail = mConfirmedDetail;
        if ((dirtyFlags & 0x3L) != 0) {
            // The included panel shows the same trip.
            this.inBottom.setConfirmedDetail(confirmedDetail);
        }
        executeBindingsOn(inBottom);
    }
}
