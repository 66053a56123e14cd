/*
 * Concrete binding that copies a ConfirmedTripDetailModel into the trip details views, formatting
 * amounts, choosing visibilities and filling in fallback texts. setTripDetails and invalidateAll
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits, reads the model once, derives every display value into locals, and
 * then writes all the views in one block. The constructor gets every view from one indexed array
 * built from the layout: views with expressions are found by their layout tags, the others by
 * their ids through sViewsWithIds.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Only slots 23 to 41 are listed
     * here, for views reached by id alone; slots 0 to 22 belong to views that carry binding
     * expressions and are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_trip, 23);
        sViewsWithIds.put(R.id.ll_tranistDetail, 24);
        sViewsWithIds.put(R.id.cv, 25);
        sViewsWithIds.put(R.id.civ_userImage, 26);
        sViewsWithIds.put(R.id.tv_bookingTime, 27);
        sViewsWithIds.put(R.id.ll_price, 28);
        sViewsWithIds.put(R.id.cv_status, 29);
        sViewsWithIds.put(R.id.view_rating, 30);
        sViewsWithIds.put(R.id.iv_truck_type, 31);
        sViewsWithIds.put(R.id.tv_truck_info, 32);
        sViewsWithIds.put(R.id.tv_pickuptime, 33);
        sViewsWithIds.put(R.id.ll_source, 34);
        sViewsWithIds.put(R.id.iv_source, 35);
        sViewsWithIds.put(R.id.rv_dropList, 36);
        sViewsWithIds.put(R.id.ll_totalcost, 37);
        sViewsWithIds.put(R.id.view_fullday, 38);
        sViewsWithIds.put(R.id.ll_bottom, 39);
        sViewsWithIds.put(R.id.tv_track_ride, 40);
        sViewsWithIds.put(R.id.tv_cancel_ride, 41);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds a view with an expression but no public field, taken from slot N of
     * the bindings array; mboundView22, for example, shows the payment mode.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.support.v7.widget.CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the root's view tree once into a 42-element array, indexes 0 to 41, so the size must
     * stay above the highest slot used in either mapping.
     */
    public ActivityTripDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields, which is why onFieldChange never has anything to handle. Each
     * cast slot must line up with the matching parameter of the base constructor, e.g. slot 26 is
     * the CircleImageView and slot 12 the basic-fare TextView.
     */
    private ActivityTripDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanvavio.user.utils.CircleImageView) bindings[26]
            , (android.support.v7.widget.CardView) bindings[25]
            , (android.support.v7.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[36]
            , (android.support.v7.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, leaving the view's tag
        // free again; the same applies to every tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.support.v7.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Public views that carry expressions had tags too and are cleared here; views found only
        // by id are left as they are.
        this.tvBasicFare.setTag(null);
        this.tvBookingId.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvExtraDistance.setTag(null);
        this.tvGsttax.setTag(null);
        this.tvSource.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTruckType.setTag(null);
        // Stores this binding on the root view so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass so the views show defaults or placeholders even before any
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing, so it replaces the all-ones starting value and any pending
     * bits. executeBindings tests the mask 0x3, so this bit triggers the same full pass as a model
     * change (0x1).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, i.e. between a setter or invalidateAll and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.tripDetails; any other id is ignored and reported as false. A value
     * of the wrong type for that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tripDetails == variableId) {
            setTripDetails((ConfirmedTripDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1, so the pass that bit triggers reads the new value.
     * notifyPropertyChanged then tells observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setTripDetails(@Nullable ConfirmedTripDetailModel TripDetails) {
        this.mTripDetails = TripDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tripDetails);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same model even if
        // the setter runs concurrently.
        ConfirmedTripDetailModel tripDetails = mTripDetails;
        // These defaults stand when the model or a nested object is null: text values stay null,
        // isPrePaid is false and all amounts are 0.0.
        boolean tripDetailsDriverNameNotNull = false;
        int tripDetailsFareDetailsDiscountVisibility = 0;
        java.lang.String extraDistanceText = null;
        java.lang.String totalText = null;
        java.lang.String convenienceFeeText = null;
        java.lang.String extraDurationText = null;
        java.lang.String tripDetailsDriverMobileNumber = null;
        java.lang.String tripDetailsStatus = null;
        java.lang.String tripDetailsFromAddress = null;
        boolean tripDetailsBookingIdNotNull = false;
        java.lang.String tripDetailsTruckTypeInfoModelName = null;
        java.lang.String transitTypeText = null;
        int tripDetailsAverageRatingVisibility = 0;
        java.lang.String headerTotalText = null;
        java.lang.String extraDurationChargeText = null;
        java.lang.String extraDistanceChargeText = null;
        java.lang.String tripDetailsAverageRating = null;
        int fullDayVisibility = 0;
        java.lang.String paymentModeText = null;
        java.lang.String baseFareText = null;
        java.lang.String discountText = null;
        java.lang.String tripDetailsBookingId = null;
        java.lang.String tripDetailsDriverName = null;

        // Either bit (0x1 from the setter, 0x2 from invalidateAll) recomputes every value; no
        // property is recomputed alone.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanvavio.user.screens.booking.model.TruckTypeInfoModel tripDetailsTruckTypeInfoModel = null;
            java.lang.String tripDetailsTransitType = null;
            com.lanvavio.user.screens.home.model.TruckDriverInfo tripDetailsDriver = null;
            boolean tripDetailsIsPrePaid = false;
            com.lanvavio.user.screens.pricing.model.FareDetailsModel tripDetailsFareDetails = null;

                // With a null model every read is skipped; the trip then shows "cash", amounts of
                // 0.0, the non-full-day texts, and the placeholder driver and booking-id texts.
                if (tripDetails != null) {
                    // read tripDetails.truckTypeInfoModel
                    tripDetailsTruckTypeInfoModel = tripDetails.getTruckTypeInfoModel();
                    // read tripDetails.transitType
                    tripDetailsTransitType = tripDetails.getTransitType();
                    // read tripDetails.fromAddress
                    tripDetailsFromAddress = tripDetails.getFromAddress();
                    // read tripDetails.bookingId
                    tripDetailsBookingId = tripDetails.getBookingId();
                    // read tripDetails.driver
                    tripDetailsDriver = tripDetails.getDriver();
                    // read tripDetails.status
                    tripDetailsStatus = tripDetails.getStatus();
                    // read tripDetails.averageRating
                    tripDetailsAverageRating = tripDetails.getAverageRating();
                    // read tripDetails.isPrePaid
                    tripDetailsIsPrePaid = tripDetails.isPrePaid();
                    // read tripDetails.fareDetails
                    tripDetailsFareDetails = tripDetails.getFareDetails();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsIsPrePaid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                if (tripDetailsTruckTypeInfoModel != null) {
                    // read tripDetails.truckTypeInfoModel.name
                    tripDetailsTruckTypeInfoModelName = tripDetailsTruckTypeInfoModel.getName();
                }


                // read tripDetails.transitType.equals("fullDay")
                boolean tripDetailsTransitTypeEqualsFullDay = ((tripDetailsTransitType) != (null)) ? ((tripDetailsTransitType).equals("fullDay")) : (false);
            // The full-day test is exact and case-sensitive and is false for a null transitType.
            // "fullDay" shows mboundView3 and mboundView13 and puts the full_day_booking text in
            // mboundView4; "fullday" or null hides both views and shows the unknown text instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsTransitTypeEqualsFullDay) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read tripDetails.bookingId != null
                tripDetailsBookingIdNotNull = (tripDetailsBookingId) != (null);
                // read tripDetails.averageRating == null
                boolean tripDetailsAverageRatingNull = (tripDetailsAverageRating) == (null);
                // read tripDetails.isPrePaid ? @string/online : @string/cash
                paymentModeText = ((tripDetailsIsPrePaid) ? (mboundView22.getResources().getString(R.string.online)) : (mboundView22.getResources().getString(R.string.cash)));
            // The booking-id null test is kept so the fallback step further down can substitute
            // the no_booking_id text.
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsBookingIdNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // A null averageRating hides both mboundView7 and mboundView9; any non-null string,
            // even an empty one, shows them.
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsAverageRatingNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // With no driver, both name and mobile number stay null: the name is replaced by
                // the ridescheduled text further down, while mboundView8 is given null text.
                if (tripDetailsDriver != null) {
                    // read tripDetails.driver.name
                    tripDetailsDriverName = tripDetailsDriver.getName();
                    // read tripDetails.driver.mobileNumber
                    tripDetailsDriverMobileNumber = tripDetailsDriver.getMobileNumber();
                }

            // Amounts default to 0.0 when fareDetails is null, so each fare line then reads as the
            // rs string followed by " 0.0", and the discount row is hidden.
            double tripDetailsFareDetailsTotal = 0.0d;
            double tripDetailsFareDetailsBaseFare = 0.0d;
            double tripDetailsFareDetailsDiscount = 0.0d;
            double tripDetailsFareDetailsConvenienceFee = 0.0d;
            java.lang.String tripDetailsFareDetailsExtraDurationCharge = null;
            java.lang.String tripDetailsFareDetailsExtraDuration = null;
            java.lang.String tripDetailsFareDetailsExtraDistanceCharge = null;
            java.lang.String tripDetailsFareDetailsExtraDistance = null;
                // The four extra-charge values are public String fields read directly, unlike the
                // double amounts, which come from getters.
                if (tripDetailsFareDetails != null) {
                    // read tripDetails.fareDetails.total
                    tripDetailsFareDetailsTotal = tripDetailsFareDetails.getTotal();
                    // read tripDetails.fareDetails.baseFare
                    tripDetailsFareDetailsBaseFare = tripDetailsFareDetails.getBaseFare();
                    // read tripDetails.fareDetails.discount
                    tripDetailsFareDetailsDiscount = tripDetailsFareDetails.getDiscount();
                    // read tripDetails.fareDetails.convenienceFee
                    tripDetailsFareDetailsConvenienceFee = tripDetailsFareDetails.getConvenienceFee();
                    // read tripDetails.fareDetails.extraDurationCharge
                    tripDetailsFareDetailsExtraDurationCharge = tripDetailsFareDetails.extraDurationCharge;
                    // read tripDetails.fareDetails.extraDuration
                    tripDetailsFareDetailsExtraDuration = tripDetailsFareDetails.extraDuration;
                    // read tripDetails.fareDetails.extraDistanceCharge
                    tripDetailsFareDetailsExtraDistanceCharge = tripDetailsFareDetails.extraDistanceCharge;
                    // read tripDetails.fareDetails.extraDistance
                    tripDetailsFareDetailsExtraDistance = tripDetailsFareDetails.extraDistance;
                }


                // read tripDetails.transitType.equals("fullDay") ? View.VISIBLE : View.GONE
                fullDayVisibility = ((tripDetailsTransitTypeEqualsFullDay) ? (View.VISIBLE) : (View.GONE));
                // read tripDetails.transitType.equals("fullDay") ? @string/full_day_booking : @string/unknown
                transitTypeText = ((tripDetailsTransitTypeEqualsFullDay) ? (mboundView4.getResources().getString(R.string.full_day_booking)) : (mboundView4.getResources().getString(R.string.unknown)));
                // read tripDetails.averageRating == null ? View.GONE : View.VISIBLE
                tripDetailsAverageRatingVisibility = ((tripDetailsAverageRatingNull) ? (View.GONE) : (View.VISIBLE));
                // read tripDetails.driver.name != null
                tripDetailsDriverNameNotNull = (tripDetailsDriverName) != (null);
                // Amounts are joined with the rs string through Double's string form: a total of
                // 1250.0 becomes the rs text plus " 1250.0", 99.5 becomes " 99.5", and 1.0E7 or
                // more switches to notation such as " 1.0E7". The header and the footer total show
                // the same number.
                headerTotalText = mboundView5.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsTotal;
                totalText = tvTotal.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsTotal;
                baseFareText = tvBasicFare.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsBaseFare;
                // read tripDetails.fareDetails.discount == 0.0
                boolean tripDetailsFareDetailsDiscountZero = tripDetailsFareDetailsDiscount == 0.0;
                // The discount text is built even when its row will be hidden, so the view always
                // holds the latest value.
                discountText = tvDiscount.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsDiscount;
                convenienceFeeText = tvGsttax.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsConvenienceFee;
                // Charges are strings, so they are joined as given; a null charge yields the rs
                // text followed by " null".
                extraDurationChargeText = mboundView17.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsExtraDurationCharge;
                // Suffix with the mins text is added further down: an extraDuration of "15" ends
                // as "15 " plus mins, and a null one as "null " plus mins.
                java.lang.String extraDurationPrefix = tripDetailsFareDetailsExtraDuration + " ";
                extraDistanceChargeText = mboundView15.getResources().getString(R.string.rs) + " " + tripDetailsFareDetailsExtraDistanceCharge;
                java.lang.String extraDistancePrefix = tripDetailsFareDetailsExtraDistance + " ";
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsDriverNameNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Both 0.0 and -0.0 compare equal to 0.0 and hide mboundView19; any other value, e.g.
            // 50.0, shows it.
            if ((dirtyFlags & 0x3L) != 0) {
                if(tripDetailsFareDetailsDiscountZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tripDetails.fareDetails.discount == 0.0 ? View.GONE : View.VISIBLE
                tripDetailsFareDetailsDiscountVisibility = ((tripDetailsFareDetailsDiscountZero) ? (View.GONE) : (View.VISIBLE));
                extraDurationText = extraDurationPrefix + mboundView16.getResources().getString(R.string.mins);
                // Same pattern with the kms text: an extraDistance of "12" reads "12 " plus kms.
                extraDistanceText = extraDistancePrefix + tvExtraDistance.getResources().getString(R.string.kms);
        }

        // Runs after every derivation and before the views are written, so a null model or a
        // missing name or id still gets readable text.
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to placeholder texts when driver name or booking id is missing
            if (!tripDetailsDriverNameNotNull) {
                tripDetailsDriverName = mboundView1.getResources().getString(R.string.ridescheduled);
            }
            if (!tripDetailsBookingIdNotNull) {
                tripDetailsBookingId = tvBookingId.getResources().getString(R.string.no_booking_id);
            }
        }

        // Every view is written in this one block, so a pass with neither bit set writes nothing.
        // The text adapter leaves a TextView untouched when its current text already matches.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tripDetailsDriverName);
            this.mboundView13.setVisibility(fullDayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, extraDistanceChargeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, extraDurationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, extraDurationChargeText);
            this.mboundView19.setVisibility(tripDetailsFareDetailsDiscountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, paymentModeText);
            this.mboundView3.setVisibility(fullDayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, transitTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, headerTotalText);
            // The rating container and the rating text share one visibility, so they are shown or
            // hidden together.
            this.mboundView7.setVisibility(tripDetailsAverageRatingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tripDetailsDriverMobileNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tripDetailsAverageRating);
            this.mboundView9.setVisibility(tripDetailsAverageRatingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasicFare, baseFareText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookingId, tripDetailsBookingId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, discountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraDistance, extraDistanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGsttax, convenienceFeeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, tripDetailsFromAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tripDetailsStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, totalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckType, tripDetailsTruckTypeInfoModelName);
        }
    }
}
