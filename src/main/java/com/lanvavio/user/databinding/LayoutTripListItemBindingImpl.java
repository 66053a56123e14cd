/*
 * Fills one trips-list card from a ConfirmedTripDetailModel with the status, pickup address, truck
 * type name and a currency-labelled total. setTripDetail stores the model and sets bit 0x1, and
 * invalidateAll sets 0x2. Each binding pass reads and clears the flags under the lock and walks
 * the model once, with a null check at every level. It then writes all four texts together. The
 * booking-time view is only mapped by id and exposed for the adapter to fill.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

/**
 * Bits in mDirtyFlags: 0x1 means tripDetail changed and 0x2 means full invalidate. Either one
 * rewrites the four bound texts together.
 */
public class LayoutTripListItemBindingImpl extends LayoutTripListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1-4 are the bound texts (tags binding_1 to binding_4); the booking time, which the
        // adapter fills, is the only view found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookingTime, 5);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutTripListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, four bound texts and the booking time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTripListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the booking-time view goes to the base class. The four bound texts stay private
        // here, because only executeBindings writes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are found by binding tag. Each tag is removed once the view is mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 with 0x2. Both bits take the same rewrite path under the
                // 0x3 mask.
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
        // Any id other than tripDetail leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 12 is the variable id of tripDetail
        if (BR.tripDetail == variableId) {
            setTripDetail((com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripDetail(@Nullable com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel TripDetail) {
        this.mTripDetail = TripDetail;
        synchronized(this) {
            // ORs, so an earlier invalidate survives. For example, a new card at 0x2 becomes 0x3,
            // and the pass rewrites once for both bits.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.tripDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel tripDetail = mTripDetail;
        java.lang.String tripDetailStatus = null;
        java.lang.String tripDetailFromAddress = null;
        com.lanvavio.user.screens.booking.model.TruckTypeInfoModel tripDetailTruckTypeInfoModel = null;
        java.lang.String tripDetailTruckTypeInfoModelName = null;
        com.lanvavio.user.screens.pricing.model.FareDetailsModel tripDetailFareDetails = null;
        // The total starts at 0.0 and the texts start at null, so a missing trip or fare still
        // shows a total while the other views go empty.
        double tripDetailFareDetailsTotal = 0.0d;
        java.lang.String totalText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When tripDetail is null, every nested read below is skipped, because each level
                // is checked before its getter is called.
                if (tripDetail != null) {
                    // read tripDetail.status
                    tripDetailStatus = tripDetail.getStatus();
                    // read tripDetail.fromAddress
                    tripDetailFromAddress = tripDetail.getFromAddress();
                    // read tripDetail.truckTypeInfoModel
                    tripDetailTruckTypeInfoModel = tripDetail.getTruckTypeInfoModel();
                    // read tripDetail.fareDetails
                    tripDetailFareDetails = tripDetail.getFareDetails();
                }
                // A trip can carry no truck type, and then the name stays null and its view goes
                // empty.
                if (tripDetailTruckTypeInfoModel != null) {
                    // read tripDetail.truckTypeInfoModel.name
                    tripDetailTruckTypeInfoModelName = tripDetailTruckTypeInfoModel.getName();
                }
                // A total of 250.5 gives the rs string, a space and 250.5. A whole 300 prints as
                // 300.0 through Java's double-to-string, and missing fare details give 0.0. The rs
                // string is looked up through mboundView4's resources on every pass.
                if (tripDetailFareDetails != null) {
                    // read tripDetail.fareDetails.total
                    tripDetailFareDetailsTotal = tripDetailFareDetails.getTotal();
                }
                // read @string/rs + " " + tripDetail.fareDetails.total
                totalText = mboundView4.getResources().getString(R.string.rs) + " " + tripDetailFareDetailsTotal;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four texts are written on any pass with either bit set, even if only one field
            // differs. The adapter skips views whose text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tripDetailStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tripDetailFromAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tripDetailTruckTypeInfoModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, totalText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
