/*
 * Binds a booking model to a full-day pricing screen. It shows the pickup place, the base fare,
 * the discount, the convenience fee and the total. It also switches the coupon row and the cash
 * option by whether a coupon is applied and how many places the booking holds. The constructor
 * maps the inflated views into a 26-slot array, hands most of them to the base class, keeps four
 * locally and then marks everything dirty. setBookingDetail stores the model and raises a dirty
 * bit; executeBindings later snapshots and clears the bits under the object's lock, reads the
 * model once and pushes every value to the views in one pass.
 */
package com.lanvavio.user.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;

public class FragmentPricingScreenFullDayBindingImpl extends FragmentPricingScreenFullDayBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 0 to 12 hold the
     * views that receive bound values, so these ids take slots 13 to 25, the last slot of the
     * 26-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 13);
        sViewsWithIds.put(R.id.pb_pickupProgress, 14);
        sViewsWithIds.put(R.id.rl_coupon, 15);
        sViewsWithIds.put(R.id.iv_icon, 16);
        sViewsWithIds.put(R.id.rl_couponDisc, 17);
        sViewsWithIds.put(R.id.view_coupon, 18);
        sViewsWithIds.put(R.id.rl_credits, 19);
        sViewsWithIds.put(R.id.iv_credit_icon, 20);
        sViewsWithIds.put(R.id.tv_myCredits, 21);
        sViewsWithIds.put(R.id.rl_mcredits, 22);
        sViewsWithIds.put(R.id.rb_m_credits, 23);
        sViewsWithIds.put(R.id.rg_mode, 24);
        sViewsWithIds.put(R.id.tv_confirm, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only when the booking holds more than one place; see the size check in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives the applied coupon code, a separator and the appliedcoupon string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives the coupon description, or null text when no coupon is applied.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root and returns one view per slot, 26 in all, which the private
     * constructor then hands out by index.
     */
    public FragmentPricingScreenFullDayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers: slot 13 must be the CardView found by R.id.cv, slot 24
     * the RadioGroup found by R.id.rg_mode, and so on. A view of another type in a slot throws
     * ClassCastException here.
     */
    private FragmentPricingScreenFullDayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the model is a plain variable, so nothing
        // inside it is watched for changes.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[18]
            );
        // Each view that later receives a bound value has its tag reset to null once it has been
        // captured from the array.
        this.ivRemove.setTag(null);
        this.llAppliedCoupon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rbCash.setTag(null);
        this.tvApplyCoupon.setTag(null);
        this.tvBasicFare.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvGsttax.setTag(null);
        this.tvPickup.setTag(null);
        this.tvTotal.setTag(null);
        // Records this binding on root so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first pass; until a model is set, that pass fills the views with the
        // empty-state values from executeBindings.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. executeBindings tests the mask 0x3, so this still
     * refreshes every view from whatever model is stored, including null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; executeBindings resets the bits to 0 at its start.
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
     * Only the bookingDetail id is accepted; any other id returns false and stores nothing. A
     * value for that id that is not a BookingDetailModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of bookingDetail
        if (BR.bookingDetail == variableId) {
            setBookingDetail((BookingDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingDetail(@Nullable BookingDetailModel BookingDetail) {
        // The model is stored before the bit is raised, so the pass that requestRebind schedules
        // reads the new value; null is allowed and gives the empty state.
        this.mBookingDetail = BookingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingDetail);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a model set while this pass runs raises
     * fresh bits and leads to another pass instead of being lost. Either bit 0x1 (model set) or
     * 0x2 (invalidate) triggers a full recompute. Each getter is called at most once, and every
     * null part falls back to 0.0, 0, null or false before the strings and visibility values are
     * built.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        double convenienceFee = 0.0;
        double total = 0.0;
        boolean bookingDetailCouponDetailsBeanNotNull = false;
        android.graphics.drawable.Drawable ivRemoveDrawable = null;
        java.lang.String tvPickupAndroidStringBookingDetailPickupPlaceDescription = null;
        double discount = 0.0;
        float rbCashAlpha = 0f;
        boolean bookingDetailPlaceModelListSizeGreaterThanOne = false;
        int llAppliedCouponVisibility = 0;
        int tvApplyCouponVisibility = 0;
        java.lang.String couponCodeWithSeparator = null;
        java.lang.String tvCouponAndroidStringBookingDetailFareDetailsModelGetDiscount = null;
        java.lang.String mboundView4Text = null;
        com.lanvavio.user.screens.coupons.model.CouponDetailsBean bookingDetailCouponDetailsBean = null;
        int bookingDetailPlaceModelListSize = 0;
        int mboundView12Visibility = 0;
        com.lanvavio.user.screens.pricing.model.FareDetailsModel bookingDetailFareDetailsModel = null;
        com.lanvavio.user.googleApi.model.PlaceModel bookingDetailPickupPlace = null;
        java.lang.String tvGsttaxAndroidStringRsBookingDetailFareDetailsModelGetConvenienceFee = null;
        java.util.List<com.lanvavio.user.googleApi.model.PlaceModel> bookingDetailPlaceModelList = null;
        double baseFare = 0.0;
        java.lang.String couponDescription = null;
        java.lang.String tvBasicFareAndroidStringRsBookingDetailFareDetailsModelGetBaseFare = null;
        java.lang.String couponCode = null;
        java.lang.String tvTotalAndroidStringRsBookingDetailFareDetailsModelGetTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mBookingDetail != null) {
                    // read bookingDetail.fareDetailsModel
                    bookingDetailFareDetailsModel = mBookingDetail.getFareDetailsModel();
                    // read bookingDetail.pickupPlace
                    bookingDetailPickupPlace = mBookingDetail.getPickupPlace();
                    // read bookingDetail.placeModelList
                    bookingDetailPlaceModelList = mBookingDetail.getPlaceModelList();
                    // read bookingDetail.couponDetailsBean
                    bookingDetailCouponDetailsBean = mBookingDetail.getCouponDetailsBean();
                }


                // With no fare details every amount stays 0.0, so, for example, the total reads as
                // the rs string, a space, then 0.0.
                if (bookingDetailFareDetailsModel != null) {
                    // read bookingDetail.fareDetailsModel.discount
                    discount = bookingDetailFareDetailsModel.getDiscount();
                    // read bookingDetail.fareDetailsModel.baseFare
                    baseFare = bookingDetailFareDetailsModel.getBaseFare();
                    // read bookingDetail.fareDetailsModel.convenienceFee
                    convenienceFee = bookingDetailFareDetailsModel.getConvenienceFee();
                    // read bookingDetail.fareDetailsModel.total
                    total = bookingDetailFareDetailsModel.getTotal();
                }


                // Without a pickup place the pickup text stays null, which clears that view.
                if (bookingDetailPickupPlace != null) {
                    // read bookingDetail.pickupPlace.description
                    tvPickupAndroidStringBookingDetailPickupPlaceDescription = bookingDetailPickupPlace.getDescription();
                }


                // A null list counts as size 0, which behaves the same as a single place in the
                // check below.
                if (bookingDetailPlaceModelList != null) {
                    // read bookingDetail.placeModelList.size()
                    bookingDetailPlaceModelListSize = bookingDetailPlaceModelList.size();
                }


                // read bookingDetail.couponDetailsBean != null
                bookingDetailCouponDetailsBeanNotNull = (!(bookingDetailCouponDetailsBean == null));
                if((dirtyFlags & 0x3L) != 0) {
                    if(bookingDetailCouponDetailsBeanNotNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
            // Both coupon values are null when no coupon is applied.
            couponDescription = ((bookingDetailCouponDetailsBeanNotNull) ? (bookingDetailCouponDetailsBean.getDescription()) : (null));
            couponCode = ((bookingDetailCouponDetailsBeanNotNull) ? (bookingDetailCouponDetailsBean.getCoupon_code()) : (null));

            // Amounts use Java's default double-to-string conversion after the rs string and a
            // space. For example, 1234.5 renders as 1234.5 and 100.0 renders as 100.0, with no
            // fixed number of decimal places.
            tvCouponAndroidStringBookingDetailFareDetailsModelGetDiscount = tvCoupon.getResources().getString(R.string.rs) + " "
                     +  discount;
            tvBasicFareAndroidStringRsBookingDetailFareDetailsModelGetBaseFare = tvBasicFare.getResources().getString(R.string.rs) + " "
                     +  baseFare;
            tvGsttaxAndroidStringRsBookingDetailFareDetailsModelGetConvenienceFee = tvGsttax.getResources().getString(R.string.rs) + " "
                     +  convenienceFee;
            tvTotalAndroidStringRsBookingDetailFareDetailsModelGetTotal = tvTotal.getResources().getString(R.string.rs) + " "
                     +  total;
            // read bookingDetail.placeModelList.size() > 1
            bookingDetailPlaceModelListSizeGreaterThanOne = (bookingDetailPlaceModelListSize) > (1);
            // The coupon row and the apply-coupon prompt are shown one at a time. INVISIBLE keeps
            // the hidden one's space in the layout.
            llAppliedCouponVisibility = ((bookingDetailCouponDetailsBeanNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
            tvApplyCouponVisibility = ((bookingDetailCouponDetailsBeanNotNull) ? (View.INVISIBLE) : (View.VISIBLE));

                // a remove icon once a coupon is applied, an arrow otherwise
                ivRemoveDrawable = getDrawableFromResource(ivRemove, ((bookingDetailCouponDetailsBeanNotNull) ? (R.drawable.place_delete) : (R.drawable.arrow_right)));

            couponCodeWithSeparator = (couponCode) + (" - ");
            if((dirtyFlags & 0x3L) != 0) {
                // Example: three places give true, so the cash button is drawn at alpha 0.5 and
                // mboundView12 is shown. One place, an empty list or a null list give false, full
                // alpha and mboundView12 GONE.
                if(bookingDetailPlaceModelListSizeGreaterThanOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                rbCashAlpha = ((bookingDetailPlaceModelListSizeGreaterThanOne) ? (0.5f) : (1.0f));
            mboundView12Visibility = ((bookingDetailPlaceModelListSizeGreaterThanOne) ? (View.VISIBLE) : (View.GONE));

            // Example: a coupon code ABC gives ABC, then " - ", then the appliedcoupon string.
            mboundView4Text = (couponCodeWithSeparator) + (mboundView4.getResources().getString(R.string.appliedcoupon));
        }

        // All view writes sit under the same mask as the reads, so a pass with neither bit set
        // touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivRemove, ivRemoveDrawable);
                this.llAppliedCoupon.setVisibility(llAppliedCouponVisibility);
                this.mboundView12.setVisibility(mboundView12Visibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, couponDescription);
                this.tvApplyCoupon.setVisibility(tvApplyCouponVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasicFare, tvBasicFareAndroidStringRsBookingDetailFareDetailsModelGetBaseFare);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, tvCouponAndroidStringBookingDetailFareDetailsModelGetDiscount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGsttax, tvGsttaxAndroidStringRsBookingDetailFareDetailsModelGetConvenienceFee);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickup, tvPickupAndroidStringBookingDetailPickupPlaceDescription);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotalAndroidStringRsBookingDetailFareDetailsModelGetTotal);
            // View.setAlpha exists only from API 11 on, so older builds keep the cash button at
            // full opacity.
            if (getBuildSdkInt() >= 11) {

                    this.rbCash.setAlpha(rbCashAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
