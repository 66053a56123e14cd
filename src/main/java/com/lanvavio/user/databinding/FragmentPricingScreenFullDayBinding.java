/*
 * Declares the binding type for the fragment_pricing_screen_full_day layout: public final
 * references to its views, a bindable bookingDetail variable, and static inflate and bind
 * factories. Each factory goes through DataBindingUtil, which creates the concrete subclass for
 * that layout, and casts the result to this type. Subclasses implement setBookingDetail to store
 * the model in mBookingDetail and refresh the views; getBookingDetail returns whatever was last
 * stored.
 */
package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;

/**
 * Subclasses pass in the views they found in the inflated tree; this class only keeps them.
 */
public abstract class FragmentPricingScreenFullDayBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is non-null by its annotation.
     */
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivCreditIcon;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final LinearLayout llAppliedCoupon;
    @NonNull
    public final ProgressBar pbPickupProgress;
    @NonNull
    public final RadioButton rbCash;
    @NonNull
    public final RadioButton rbMCredits;
    @NonNull
    public final RadioGroup rgMode;
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    public final RelativeLayout rlCouponDisc;
    @NonNull
    public final RelativeLayout rlCredits;
    @NonNull
    public final RelativeLayout rlMcredits;
    @NonNull
    public final TextView tvApplyCoupon;
    @NonNull
    public final TextView tvBasicFare;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvGsttax;
    @NonNull
    public final TextView tvMyCredits;
    @NonNull
    public final TextView tvPickup;
    @NonNull
    public final TextView tvTotal;
    /**
     * Held as a plain View because only its position in the tree is needed, not any widget
     * methods.
     */
    @NonNull
    public final View viewCoupon;
    // variables

    protected FragmentPricingScreenFullDayBinding(DataBindingComponent _bindingComponent, View _root,
                                                  int _localFieldCount, CardView cv, ImageView ivCreditIcon,
                                                  ImageView ivIcon, ImageView ivRemove, LinearLayout llAppliedCoupon,
                                                  ProgressBar pbPickupProgress, RadioButton rbCash, RadioButton rbMCredits,
                                                  RadioGroup rgMode, RelativeLayout rlCoupon, RelativeLayout rlCouponDisc,
                                                  RelativeLayout rlCredits, RelativeLayout rlMcredits, TextView tvApplyCoupon,
                                                  TextView tvBasicFare, TextView tvConfirm,
                                                  TextView tvCoupon,
                                                  TextView tvGsttax,
                                                  TextView tvMyCredits,
                                                  TextView tvPickup,
                                                  TextView tvTotal,
                                                  View viewCoupon) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivCreditIcon = ivCreditIcon;
        this.ivIcon = ivIcon;
        this.ivRemove = ivRemove;
        this.llAppliedCoupon = llAppliedCoupon;
        this.pbPickupProgress = pbPickupProgress;
        this.rbCash = rbCash;
        this.rbMCredits = rbMCredits;
        this.rgMode = rgMode;
        this.rlCoupon = rlCoupon;
        this.rlCouponDisc = rlCouponDisc;
        this.rlCredits = rlCredits;
        this.rlMcredits = rlMcredits;
        this.tvApplyCoupon = tvApplyCoupon;
        this.tvBasicFare = tvBasicFare;
        this.tvConfirm = tvConfirm;
        this.tvCoupon = tvCoupon;
        this.tvGsttax = tvGsttax;
        this.tvMyCredits = tvMyCredits;
        this.tvPickup = tvPickup;
        this.tvTotal = tvTotal;
        this.viewCoupon = viewCoupon;
    }

    /**
     * Implementations store the model in mBookingDetail and schedule a rebind of the views.
     */
    public abstract void setBookingDetail(@Nullable BookingDetailModel bookingDetail);

    @Nullable
    public BookingDetailModel getBookingDetail() {
        // Null until a model has been set.
        return mBookingDetail;
    }

    @Bindable
    protected BookingDetailModel mBookingDetail;

    @NonNull
    public static FragmentPricingScreenFullDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPricingScreenFullDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; the cast holds because
        // R.layout.fragment_pricing_screen_full_day maps to a subclass of this type.
        return (FragmentPricingScreenFullDayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pricing_screen_full_day, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPricingScreenFullDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPricingScreenFullDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so layout parameters that a parent would
        // supply are not applied.
        return (FragmentPricingScreenFullDayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pricing_screen_full_day, null, false, bindingComponent);
    }

    public static FragmentPricingScreenFullDayBinding bind(@NonNull View view) {
        // For a view that is already inflated; it must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPricingScreenFullDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil pick the matching binding class before the cast.
        return (FragmentPricingScreenFullDayBinding)bind(bindingComponent, view, R.layout.fragment_pricing_screen_full_day);
    }
}
