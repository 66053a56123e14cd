/*
 * Fills a booking-details bottom panel from one ConfirmedTripDetailModel. Driver name, average
 * rating, vehicle type name and registration number go into four text views, and base fare,
 * discount, convenience fee and total go into price lines prefixed with the R.string.rs text.
 * setConfirmedDetail or setVariable sets bit 0x1 of mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the object
 * lock, reads the model with a null check at every level, and writes texts and visibilities to the
 * views. A transit type of "fullDay" shows one card, and a prepaid trip hides the fare title.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.utils.CircleImageView;

public class LayoutBottomConfirmedBookingDetailsBindingImpl extends LayoutBottomConfirmedBookingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings gets null here.
        sIncludes = null;
        // Maps view ids to slots 11 to 23 of the bindings array; executeBindings never writes to
        // these views, and they are only handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_shimmerLayout, 11);
        sViewsWithIds.put(R.id.shimmer_view_container, 12);
        sViewsWithIds.put(R.id.civ_image, 13);
        sViewsWithIds.put(R.id.ll_details, 14);
        sViewsWithIds.put(R.id.tv_cancelRide, 15);
        sViewsWithIds.put(R.id.ll_cfBooking, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
        sViewsWithIds.put(R.id.tv_booking_type, 18);
        sViewsWithIds.put(R.id.civ_userImage, 19);
        sViewsWithIds.put(R.id.ll_truckDetails, 20);
        sViewsWithIds.put(R.id.iv_vehicle_img, 21);
        sViewsWithIds.put(R.id.tv_call, 22);
        sViewsWithIds.put(R.id.tv_cancel, 23);
    }
    // views
    @NonNull
    private final CardView mboundView1;
    /**
     * Together with mboundView1, these are the views with no id that executeBindings fills: slots
     * 2 to 5 get driver name, average rating, vehicle type name and registration number, in that
     * order.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    /**
     * mapBindings walks the view tree under root and fills a 24-slot array; slots 0 to 10 are
     * found by their binding tags and slots 11 to 23 through sViewsWithIds.
     */
    public LayoutBottomConfirmedBookingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutBottomConfirmedBookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false; the parent receives 19 views, 13 found by id and 6
        // by tag.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[13]
            , (CircleImageView) bindings[19]
            , (CardView) bindings[11]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[20]
            , (ShimmerFrameLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            );
        // The tags served only to locate the bound views during mapping, so they are cleared once
        // the references are held in fields.
        this.llBottom.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBasicFare.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvFareTitle.setTag(null);
        this.tvGsttax.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; executeBindings tests the mask 0x3, so every
                // view is rewritten even when the model is unchanged or null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, invalidateAll or the initial all-ones value,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.confirmedDetail is accepted, and for it the result is true; an object of another
     * type under that id makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.confirmedDetail == variableId) {
            setConfirmedDetail((ConfirmedTripDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmedDetail(@Nullable ConfirmedTripDetailModel ConfirmedDetail) {
        // The field is written before the lock is taken, and the flag is set under the lock, so
        // the executeBindings pass that takes the flag also reads the new value.
        this.mConfirmedDetail = ConfirmedDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmedDetail);
        // notifyPropertyChanged tells any property listeners first; requestRebind then schedules
        // executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter call made during this
        // pass leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works on one object even if the
        // setter runs meanwhile.
        ConfirmedTripDetailModel confirmedDetail = mConfirmedDetail;
        String confirmedDetailDriverName = null;
        String confirmedDetailDriverVehicleRegNumber = null;
        String confirmedDetailDriverAverageRating = null;
        String confirmedDetailDriverTypeDetailInfoName = null;
        String stringValueOfConfirmedDetailFareDetailsTotal = null;
        // These defaults are what the views receive when the model or a nested part is null: null
        // strings, 0.0 amounts, and false for prepaid and full-day.
        double confirmedDetailFareDetailsTotal = 0.0;
        boolean confirmedDetailIsPrePaid = false;
        int confirmedDetailTransitTypeEqualsFullDayViewVISIBLEViewGONE = 0;
        int confirmedDetailPrePaidViewGONEViewVISIBLE = 0;
        String tvTotalResourcesGetStringRsConfirmedDetailFareDetailsTotal = null;
        String tvBasicFareResourcesGetStringRsConfirmedDetailFareDetailsBaseFare = null;
        String tvGsttaxResourcesGetStringRsConfirmedDetailFareDetailsConvenienceFee = null;
        String tvDiscountResourcesGetStringRsConfirmedDetailFareDetailsDiscount = null;
        String tvFareTitleResourcesGetStringEstimatePayConfirmedDetailFareDetailsTotal = null;
        // True after setConfirmedDetail (0x1) or invalidateAll (0x2); only then are the model's
        // parts read.
        if ((dirtyFlags & 0x3L) != 0) {
            TruckDriverInfo confirmedDetailDriver = null;
            FareDetailsModel confirmedDetailFareDetails = null;
            String confirmedDetailTransitType = null;
            TruckTypeInfoModel confirmedDetailDriverTypeDetailInfo = null;
            double confirmedDetailFareDetailsBaseFare = 0.0;
            double confirmedDetailFareDetailsConvenienceFee = 0.0;
            double confirmedDetailFareDetailsDiscount = 0.0;
            boolean confirmedDetailTransitTypeEqualsFullDay = false;

            if (confirmedDetail != null) {
                // read confirmedDetail.driver
                confirmedDetailDriver = confirmedDetail.getDriver();
                // read confirmedDetail.fareDetails
                confirmedDetailFareDetails = confirmedDetail.getFareDetails();
                // read confirmedDetail.transitType
                confirmedDetailTransitType = confirmedDetail.getTransitType();
                // read confirmedDetail.prePaid
                confirmedDetailIsPrePaid = confirmedDetail.isPrePaid();
            }

            // When the model or its driver is null, all four driver strings stay null, and so does
            // the vehicle type name read later.
            if (confirmedDetailDriver != null) {
                // read confirmedDetail.driver.name
                confirmedDetailDriverName = confirmedDetailDriver.getName();
                // read confirmedDetail.driver.vehicleRegNumber
                confirmedDetailDriverVehicleRegNumber = confirmedDetailDriver.getVehicleRegNumber();
                // read confirmedDetail.driver.averageRating
                confirmedDetailDriverAverageRating = confirmedDetailDriver.getAverageRating();
                // read confirmedDetail.driver.typeDetailInfo
                confirmedDetailDriverTypeDetailInfo = confirmedDetailDriver.getTypeDetailInfo();
            }

            if (confirmedDetailFareDetails != null) {
                // read confirmedDetail.fareDetails.total
                confirmedDetailFareDetailsTotal = confirmedDetailFareDetails.getTotal();
                // read confirmedDetail.fareDetails.baseFare
                confirmedDetailFareDetailsBaseFare = confirmedDetailFareDetails.getBaseFare();
                // read confirmedDetail.fareDetails.convenienceFee
                confirmedDetailFareDetailsConvenienceFee = confirmedDetailFareDetails.getConvenienceFee();
                // read confirmedDetail.fareDetails.discount
                confirmedDetailFareDetailsDiscount = confirmedDetailFareDetails.getDiscount();
            }

            // A null transit type counts as not full day, and the comparison is case-sensitive, so
            // "FullDay" also leaves the card hidden.
            if (confirmedDetailTransitType != null) {
                // read confirmedDetail.transitType.equals("fullDay")
                confirmedDetailTransitTypeEqualsFullDay = confirmedDetailTransitType.equals("fullDay");
            }
            // Bits 0x40 and 0x80 only record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(confirmedDetailTransitTypeEqualsFullDay) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Prepaid sets 0x8 and 0x20, otherwise 0x4 and 0x10; of these, only 0x10 is read
                // later, to build the total as plain text.
                if(confirmedDetailIsPrePaid) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            if(confirmedDetailDriverTypeDetailInfo != null) {
                // read confirmedDetail.driver.typeDetailInfo.name
                confirmedDetailDriverTypeDetailInfoName = confirmedDetailDriverTypeDetailInfo.getName();
            }

            // Each price line is the R.string.rs text, a space, and the double as Java prints it.
            // For example, a total of 250.5 gives "<rs text> 250.5", 300 gives "<rs text> 300.0",
            // and null fare details give "<rs text> 0.0".
            tvTotalResourcesGetStringRsConfirmedDetailFareDetailsTotal = (tvTotal.getResources().getString(R.string.rs)) + " " + (confirmedDetailFareDetailsTotal);
            tvBasicFareResourcesGetStringRsConfirmedDetailFareDetailsBaseFare = (tvBasicFare.getResources().getString(R.string.rs)) + " " + (confirmedDetailFareDetailsBaseFare);
            tvGsttaxResourcesGetStringRsConfirmedDetailFareDetailsConvenienceFee = (tvGsttax.getResources().getString(R.string.rs)) + " " + (confirmedDetailFareDetailsConvenienceFee);
            tvDiscountResourcesGetStringRsConfirmedDetailFareDetailsDiscount = (tvDiscount.getResources().getString(R.string.rs)) + " " + (confirmedDetailFareDetailsDiscount);
            // read confirmedDetail.transitType.equals("fullDay") ? View.VISIBLE : View.GONE
            confirmedDetailTransitTypeEqualsFullDayViewVISIBLEViewGONE = (confirmedDetailTransitTypeEqualsFullDay) ? (View.VISIBLE) : (View.GONE);
            // read confirmedDetail.prePaid ? View.GONE : View.VISIBLE
            confirmedDetailPrePaidViewGONEViewVISIBLE = (confirmedDetailIsPrePaid) ? (View.GONE) : (View.VISIBLE);
        }
        // Runs only for a trip that is not prepaid; for a prepaid trip the string stays null and
        // the next step uses "0" in its place.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ("" + confirmedDetail.fareDetails.total)
                stringValueOfConfirmedDetailFareDetailsTotal = "" + confirmedDetailFareDetailsTotal;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read tvFareTitle.getResources().getString(R.string.estimatePay) + " " + (confirmedDetail.prePaid ? "0" : ("" + confirmedDetail.fareDetails.total))
            tvFareTitleResourcesGetStringEstimatePayConfirmedDetailFareDetailsTotal = (tvFareTitle.getResources().getString(R.string.estimatePay)) + " " + ((confirmedDetailIsPrePaid) ? ("0") : (stringValueOfConfirmedDetailFareDetailsTotal));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The card in slot 1 is VISIBLE only for transit type "fullDay"; a null model or any
            // other type makes it GONE.
            this.mboundView1.setVisibility(confirmedDetailTransitTypeEqualsFullDayViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, confirmedDetailDriverName);
            TextViewBindingAdapter.setText(this.mboundView3, confirmedDetailDriverAverageRating);
            TextViewBindingAdapter.setText(this.mboundView4, confirmedDetailDriverTypeDetailInfoName);
            TextViewBindingAdapter.setText(this.mboundView5, confirmedDetailDriverVehicleRegNumber);
            TextViewBindingAdapter.setText(this.tvBasicFare, tvBasicFareResourcesGetStringRsConfirmedDetailFareDetailsBaseFare);
            TextViewBindingAdapter.setText(this.tvDiscount, tvDiscountResourcesGetStringRsConfirmedDetailFareDetailsDiscount);
            TextViewBindingAdapter.setText(this.tvFareTitle, tvFareTitleResourcesGetStringEstimatePayConfirmedDetailFareDetailsTotal);
            // A prepaid trip hides the fare title, so its "0" text is set on a view that is GONE.
            this.tvFareTitle.setVisibility(confirmedDetailPrePaidViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvGsttax, tvGsttaxResourcesGetStringRsConfirmedDetailFareDetailsConvenienceFee);
            TextViewBindingAdapter.setText(this.tvTotal, tvTotalResourcesGetStringRsConfirmedDetailFareDetailsTotal);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never trigger a rebind;
        // only calling setConfirmedDetail again does.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
