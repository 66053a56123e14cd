/*
 * Maps the inflated layout into seven slots, keeps the root and five text views as fields, and
 * writes the trip's booking id and four formatted fare amounts into them. setConfirmedDetail and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the trip and its fare details, and
 * writes all five texts when either bit is set.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;

/**
 * Binding for layout_booking_postpaid_payment. Slots 1 to 5 show the booking id, the total, the
 * base fare, the convenience fee and the discount of confirmedDetail; slot 6 is the OK button.
 */
public class LayoutBookingPostpaidPaymentBindingImpl extends LayoutBookingPostpaidPaymentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tv_ok has an id; the five bound text views are found through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ok, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public LayoutBookingPostpaidPaymentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 is the slot count: the root at 0, the bound texts at 1 to 5 and tv_ok at 6, so it must
        // exceed the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutBookingPostpaidPaymentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
        );
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag frees the view's tag once the slot has been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Runs last, after every view field is set, so the first executeBindings never sees a null
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; 0x1 marks only a new trip.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 3 is the generated id of the "confirmedDetail" variable
        if (BR.confirmedDetail == variableId) {
            // The cast fails for any non-null object of another type; null passes and clears the
            // trip.
            setConfirmedDetail((ConfirmedTripDetailModel) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that this layout does not use the variable id.
        return variableSet;
    }

    @Override
    public void setConfirmedDetail(@Nullable final ConfirmedTripDetailModel confirmedDetail) {
        this.mConfirmedDetail = confirmedDetail;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmedDetail);
        // The views change only when the scheduled rebind runs executeBindings, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during binding sets a
        // fresh bit and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all five texts come from the same trip.
        final ConfirmedTripDetailModel confirmedDetail = mConfirmedDetail;
        String confirmedDetailBookingId = null;
        FareDetailsModel confirmedDetailFareDetails = null;
        double fareDetailsTotal = 0.0;
        double fareDetailsBaseFare = 0.0;
        double fareDetailsConvenienceFee = 0.0;
        double fareDetailsDiscount = 0.0;
        String totalText = null;
        String baseFareText = null;
        String convenienceFeeText = null;
        String discountText = null;
        // 0x3 covers both the new-trip and full-rebind bits; with neither set, nothing is computed
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null trip (bound before the fetch returns) leaves the id empty and the amounts at
            // 0.0.
            if (confirmedDetail != null) {
                confirmedDetailBookingId = confirmedDetail.getBookingId();
                confirmedDetailFareDetails = confirmedDetail.getFareDetails();
            }
            // A trip whose fare details are null still shows its id, but every amount stays 0.0.
            if (confirmedDetailFareDetails != null) {
                fareDetailsTotal = confirmedDetailFareDetails.getTotal();
                fareDetailsBaseFare = confirmedDetailFareDetails.getBaseFare();
                fareDetailsConvenienceFee = confirmedDetailFareDetails.getConvenienceFee();
                fareDetailsDiscount = confirmedDetailFareDetails.getDiscount();
            }
            // Each amount reads as the currency string, a space and the number, e.g. "Rs. 250.0".
            final String rs = mboundView2.getResources().getString(R.string.rs);
            // Concatenating a double uses Double.toString with no rounding, so 12.5 shows as
            // "12.5" and a sum such as 0.1 + 0.2 shows as "0.30000000000000004".
            totalText = rs + " " + fareDetailsTotal;
            baseFareText = rs + " " + fareDetailsBaseFare;
            convenienceFeeText = rs + " " + fareDetailsConvenienceFee;
            discountText = rs + " " + fareDetailsDiscount;
        }
        // Uses the same mask as the block above, so text is written exactly when it was computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.mboundView1, confirmedDetailBookingId);
            TextViewBindingAdapter.setText(this.mboundView2, totalText);
            TextViewBindingAdapter.setText(this.mboundView3, baseFareText);
            TextViewBindingAdapter.setText(this.mboundView4, convenienceFeeText);
            TextViewBindingAdapter.setText(this.mboundView5, discountText);
        }
    }
}
