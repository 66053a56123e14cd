/*
 * Shows a BookingDetailModel on the pricing screen: the pickup description, four fare amounts each
 * prefixed with the R.string.rs text, the coupon state, and whether the cash option can be picked.
 * The constructor maps the inflated view tree into a 30-slot array, hands most slots to the
 * superclass, keeps four views for itself, then marks everything dirty. setBookingDetail (or
 * setVariable) stores the model and sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object's lock and writes every derived value to the views in
 * one pass. The mDirtyFlags word is the state these methods share.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

/**
 * Fills in the view fields and the mBookingDetail variable that it inherits, and writes to four
 * views of its own.
 */
public class FragmentPricingScreenBindingImpl extends FragmentPricingScreenBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a layout id to the slot where mapBindings puts that view; for example R.id.cv goes
        // to slot 13, which the constructor casts to CardView. Slots 13 to 29 come from this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 13);
        sViewsWithIds.put(R.id.pb_pickupProgress, 14);
        sViewsWithIds.put(R.id.rv_dropList, 15);
        sViewsWithIds.put(R.id.rl_coupon, 16);
        sViewsWithIds.put(R.id.iv_icon, 17);
        sViewsWithIds.put(R.id.rl_couponDisc, 18);
        sViewsWithIds.put(R.id.view_coupon, 19);
        sViewsWithIds.put(R.id.rl_credits, 20);
        sViewsWithIds.put(R.id.iv_credit_icon, 21);
        sViewsWithIds.put(R.id.tv_myCredits, 22);
        sViewsWithIds.put(R.id.rl_mcredits, 23);
        sViewsWithIds.put(R.id.rb_m_credits, 24);
        sViewsWithIds.put(R.id.rg_mode, 25);
        sViewsWithIds.put(R.id.rb_card, 26);
        sViewsWithIds.put(R.id.rb_google_pay, 27);
        sViewsWithIds.put(R.id.rb_paytm, 28);
        sViewsWithIds.put(R.id.tv_confirm, 29);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    /**
     * These views take bound values but are kept private rather than exposed through the
     * superclass fields.
     */
    @NonNull
    private final android.widget.TextView tvCashNotAvailable;
    @NonNull
    private final android.widget.TextView tvAppliedCoupon;
    @NonNull
    private final android.widget.TextView tvCouponDescription;

    public FragmentPricingScreenBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 30 slots (0 to 29), one per mapped view,
        // which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentPricingScreenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no observables are watched; this
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[13]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioGroup) bindings[25]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.support.v7.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[19]
        );
        // Slots 0 to 12 are the views located through their binding tags; each has its tag cleared
        // here once it has been found.
        this.ivRemove.setTag(null);
        this.llAppliedCoupon.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCashNotAvailable = (android.widget.TextView) bindings[12];
        this.tvCashNotAvailable.setTag(null);
        this.tvAppliedCoupon = (android.widget.TextView) bindings[4];
        this.tvAppliedCoupon.setTag(null);
        this.tvCouponDescription = (android.widget.TextView) bindings[5];
        this.tvCouponDescription.setTag(null);
        this.rbCash.setTag(null);
        this.tvApplyCoupon.setTag(null);
        this.tvBasicFare.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvGsttax.setTag(null);
        this.tvPickup.setTag(null);
        this.tvTotal.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Comes last so the first pass runs only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "everything"; it falls inside the 0x3 mask tested in executeBindings,
            // so all values are recomputed even while the model is still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 4 is the binding id of the bookingDetail variable
        if (BR.bookingDetail == variableId) {
            setBookingDetail((com.lanvavio.user.screens.booking.model.BookingDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookingDetail(@Nullable com.lanvavio.user.screens.booking.model.BookingDetailModel bookingDetail) {
        // The field is written before the bit is set; executeBindings reads mBookingDetail after
        // taking the bits, so a model set before a pass is the one that pass shows.
        this.mBookingDetail = bookingDetail;
        synchronized (this) {
            // Bit 0x1 marks a new model; it is ORed in so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's @Bindable bookingDetail property know it changed.
        notifyPropertyChanged(BR.bookingDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes made inside a BookingDetailModel after
        // it is set appear only when the setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a set made during the pass adds fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false, so a null model or a null nested object leaves these
        // defaults for the views.
        java.lang.String bookingDetailFareDetailsModelDiscountTvCoupon = null;
        java.lang.String bookingDetailFareDetailsModelBaseFareTvBasicFare = null;
        java.lang.String bookingDetailFareDetailsModelConvenienceFeeTvGsttax = null;
        java.lang.String bookingDetailFareDetailsModelTotalTvTotal = null;
        int bookingDetailCouponDetailsBeanNullViewINVISIBLEViewVISIBLE = 0;
        int bookingDetailCouponDetailsBeanNullViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable bookingDetailCouponDetailsBeanNullIvRemoveDrawable = null;
        java.lang.String bookingDetailCouponDetailsBeanCoupon_codeTvAppliedCoupon = null;
        java.lang.String bookingDetailCouponDetailsBeanDescription = null;
        java.lang.String bookingDetailPickupPlaceDescription = null;
        boolean bookingDetailPlaceModelListSizeInt1Enabled = false;
        float bookingDetailPlaceModelListSizeInt1Alpha = 0.0f;
        int bookingDetailPlaceModelListSizeInt1ViewVISIBLEViewGONE = 0;
        com.lanvavio.user.screens.booking.model.BookingDetailModel bookingDetail = mBookingDetail;

        // 0x3 covers both the model bit and the invalidate-all bit, and every value below depends
        // on one of them.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanvavio.user.screens.pricing.model.FareDetailsModel bookingDetailFareDetailsModel = null;
            com.lanvavio.user.googleApi.model.PlaceModel bookingDetailPickupPlace = null;
            java.util.List<com.lanvavio.user.googleApi.model.PlaceModel> bookingDetailPlaceModelList = null;
            com.lanvavio.user.screens.coupons.model.CouponDetailsBean bookingDetailCouponDetailsBean = null;
            double bookingDetailFareDetailsModelDiscount = 0;
            double bookingDetailFareDetailsModelBaseFare = 0;
            double bookingDetailFareDetailsModelConvenienceFee = 0;
            double bookingDetailFareDetailsModelTotal = 0;
            int bookingDetailPlaceModelListSize = 0;
            java.lang.String bookingDetailCouponDetailsBeanCoupon_code = null;

            // Each level of the model is read only when the level above it is non-null; a null
            // level keeps the defaults.
            if (bookingDetail != null) {
                // read bookingDetail.fareDetailsModel
                bookingDetailFareDetailsModel = bookingDetail.getFareDetailsModel();
                // read bookingDetail.pickupPlace
                bookingDetailPickupPlace = bookingDetail.getPickupPlace();
                // read bookingDetail.placeModelList
                bookingDetailPlaceModelList = bookingDetail.getPlaceModelList();
                // read bookingDetail.couponDetailsBean
                bookingDetailCouponDetailsBean = bookingDetail.getCouponDetailsBean();
            }

            if (bookingDetailFareDetailsModel != null) {
                // read bookingDetail.fareDetailsModel.discount
                bookingDetailFareDetailsModelDiscount = bookingDetailFareDetailsModel.getDiscount();
                // read bookingDetail.fareDetailsModel.baseFare
                bookingDetailFareDetailsModelBaseFare = bookingDetailFareDetailsModel.getBaseFare();
                // read bookingDetail.fareDetailsModel.convenienceFee
                bookingDetailFareDetailsModelConvenienceFee = bookingDetailFareDetailsModel.getConvenienceFee();
                // read bookingDetail.fareDetailsModel.total
                bookingDetailFareDetailsModelTotal = bookingDetailFareDetailsModel.getTotal();
            }

            // A null pickup place leaves tvPickup with null text.
            if (bookingDetailPickupPlace != null) {
                // read bookingDetail.pickupPlace.description
                bookingDetailPickupPlaceDescription = bookingDetailPickupPlace.getDescription();
            }
            // A null list gives size 0, which later enables the cash option.
            if (bookingDetailPlaceModelList != null) {
                // read bookingDetail.placeModelList.size()
                bookingDetailPlaceModelListSize = bookingDetailPlaceModelList.size();
            }

            // read bookingDetail.couponDetailsBean == null
            boolean bookingDetailCouponDetailsBeanNull = bookingDetailCouponDetailsBean == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (bookingDetailCouponDetailsBeanNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // A null bean keeps both description and code as null.
            if (bookingDetailCouponDetailsBean != null) {
                // read bookingDetail.couponDetailsBean.getDescription()
                bookingDetailCouponDetailsBeanDescription = bookingDetailCouponDetailsBean.getDescription();
                // read bookingDetail.couponDetailsBean.getCoupon_code()
                bookingDetailCouponDetailsBeanCoupon_code = bookingDetailCouponDetailsBean.getCoupon_code();
            }

            // The double is appended with Java string conversion, so a discount of 50 shows the rs
            // text, a space, then "50.0"; with no fare model each amount shows as "0.0".
            bookingDetailFareDetailsModelDiscountTvCoupon = tvCoupon.getResources().getString(R.string.rs) + " " + bookingDetailFareDetailsModelDiscount;
            bookingDetailFareDetailsModelBaseFareTvBasicFare = tvBasicFare.getResources().getString(R.string.rs) + " " + bookingDetailFareDetailsModelBaseFare;
            bookingDetailFareDetailsModelConvenienceFeeTvGsttax = tvGsttax.getResources().getString(R.string.rs) + " " + bookingDetailFareDetailsModelConvenienceFee;
            bookingDetailFareDetailsModelTotalTvTotal = tvTotal.getResources().getString(R.string.rs) + " " + bookingDetailFareDetailsModelTotal;

            // read bookingDetail.placeModelList.size() > 1
            boolean bookingDetailPlaceModelListSizeInt1 = bookingDetailPlaceModelListSize > 1;

            // read bookingDetail.couponDetailsBean == null ? View.INVISIBLE : View.VISIBLE
            bookingDetailCouponDetailsBeanNullViewINVISIBLEViewVISIBLE = bookingDetailCouponDetailsBeanNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read bookingDetail.couponDetailsBean == null ? View.VISIBLE : View.INVISIBLE
            bookingDetailCouponDetailsBeanNullViewVISIBLEViewINVISIBLE = bookingDetailCouponDetailsBeanNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read bookingDetail.couponDetailsBean == null ? R.drawable.arrow_right : R.drawable.place_delete
            bookingDetailCouponDetailsBeanNullIvRemoveDrawable = getDrawableFromResource(this.ivRemove,
                    bookingDetailCouponDetailsBeanNull ? R.drawable.arrow_right : R.drawable.place_delete);

            if ((dirtyFlags & 0x3L) != 0) {
                if (bookingDetailPlaceModelListSizeInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // read bookingDetail.placeModelList.size() > 1 ? 0.5f : 1.0f
            bookingDetailPlaceModelListSizeInt1Alpha = bookingDetailPlaceModelListSizeInt1 ? 0.5f : 1.0f;
            // read !(bookingDetail.placeModelList.size() > 1)
            bookingDetailPlaceModelListSizeInt1Enabled = !bookingDetailPlaceModelListSizeInt1;
            // read bookingDetail.placeModelList.size() > 1 ? View.VISIBLE : View.GONE
            bookingDetailPlaceModelListSizeInt1ViewVISIBLEViewGONE = bookingDetailPlaceModelListSizeInt1 ? android.view.View.VISIBLE : android.view.View.GONE;

            // read bookingDetail.couponDetailsBean.getCoupon_code() + " - " + tvAppliedCoupon.getResources().getString(R.string.appliedcoupon)
            bookingDetailCouponDetailsBeanCoupon_codeTvAppliedCoupon = bookingDetailCouponDetailsBeanCoupon_code + " - "
                    + this.tvAppliedCoupon.getResources().getString(R.string.appliedcoupon);
        }
        // Every view is written in the same pass, so the text, visibility and enabled state come
        // from a single read of the model.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRemove, bookingDetailCouponDetailsBeanNullIvRemoveDrawable);
            this.llAppliedCoupon.setVisibility(bookingDetailCouponDetailsBeanNullViewINVISIBLEViewVISIBLE);
            this.tvCashNotAvailable.setVisibility(bookingDetailPlaceModelListSizeInt1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppliedCoupon, bookingDetailCouponDetailsBeanCoupon_codeTvAppliedCoupon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDescription, bookingDetailCouponDetailsBeanDescription);
            this.rbCash.setEnabled(bookingDetailPlaceModelListSizeInt1Enabled);
            this.tvApplyCoupon.setVisibility(bookingDetailCouponDetailsBeanNullViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasicFare, bookingDetailFareDetailsModelBaseFareTvBasicFare);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, bookingDetailFareDetailsModelDiscountTvCoupon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGsttax, bookingDetailFareDetailsModelConvenienceFeeTvGsttax);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickup, bookingDetailPickupPlaceDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, bookingDetailFareDetailsModelTotalTvTotal);
            // View.setAlpha exists only from API 11, so the fade is skipped on older platforms
            // while the enabled state still applies.
            if (getBuildSdkInt() >= 11) {

                this.rbCash.setAlpha(bookingDetailPlaceModelListSizeInt1Alpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
