/*
 * Holds typed handles to the views of the pricing screen layout (fare and tax text, coupon
 * controls, a payment-mode radio group with five buttons, credits rows, a drop list and a pickup
 * progress bar) plus one bindable BookingDetailModel variable. A caller inflates or binds through
 * the static factories, then supplies the model with setBookingDetail, which the concrete subclass
 * implements. getBookingDetail returns mBookingDetail as that subclass last wrote it. The
 * protected constructor only stores the views it is handed, so the subclass decides which view
 * fills which field.
 */
package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public abstract class FragmentPricingScreenBinding extends ViewDataBinding {
    /**
     * View fields are final and set once by the constructor, so each refers to the same view for
     * the binding's lifetime.
     */
    @NonNull
    public final android.support.v7.widget.CardView cv;
    @NonNull
    public final android.widget.ImageView ivCreditIcon;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivRemove;
    @NonNull
    public final android.widget.LinearLayout llAppliedCoupon;
    @NonNull
    public final android.widget.ProgressBar pbPickupProgress;
    @NonNull
    public final android.widget.RadioButton rbCard;
    @NonNull
    public final android.widget.RadioButton rbCash;
    @NonNull
    public final android.widget.RadioButton rbGooglePay;
    @NonNull
    public final android.widget.RadioButton rbMCredits;
    @NonNull
    public final android.widget.RadioButton rbPaytm;
    @NonNull
    public final android.widget.RadioGroup rgMode;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlCouponDisc;
    @NonNull
    public final android.widget.RelativeLayout rlCredits;
    @NonNull
    public final android.widget.RelativeLayout rlMcredits;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDropList;
    @NonNull
    public final android.widget.TextView tvApplyCoupon;
    @NonNull
    public final android.widget.TextView tvBasicFare;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.TextView tvGsttax;
    @NonNull
    public final android.widget.TextView tvMyCredits;
    @NonNull
    public final android.widget.TextView tvPickup;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.view.View viewCoupon;
    @Bindable
    protected BookingDetailModel mBookingDetail;

    /**
     * Parameters mirror the field declarations; swapping two views of the same type, such as
     * rbCash and rbCard, still compiles but binds each field to the other button.
     */
    protected FragmentPricingScreenBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, CardView cv, ImageView ivCreditIcon, ImageView ivIcon,
        ImageView ivRemove, LinearLayout llAppliedCoupon, ProgressBar pbPickupProgress,
        RadioButton rbCard, RadioButton rbCash, RadioButton rbGooglePay, RadioButton rbMCredits,
        RadioButton rbPaytm, RadioGroup rgMode, RelativeLayout rlCoupon,
        RelativeLayout rlCouponDisc, RelativeLayout rlCredits, RelativeLayout rlMcredits,
        RecyclerView rvDropList, TextView tvApplyCoupon, TextView tvBasicFare, TextView tvConfirm,
        TextView tvCoupon, TextView tvGsttax, TextView tvMyCredits, TextView tvPickup,
        TextView tvTotal, View viewCoupon) {
        // localFieldCount comes from the subclass and tells ViewDataBinding how many
        // observable-field slots to track.
        super(bindingComponent, root, localFieldCount);
        this.cv = cv;
        this.ivCreditIcon = ivCreditIcon;
        this.ivIcon = ivIcon;
        this.ivRemove = ivRemove;
        this.llAppliedCoupon = llAppliedCoupon;
        this.pbPickupProgress = pbPickupProgress;
        this.rbCard = rbCard;
        this.rbCash = rbCash;
        this.rbGooglePay = rbGooglePay;
        this.rbMCredits = rbMCredits;
        this.rbPaytm = rbPaytm;
        this.rgMode = rgMode;
        this.rlCoupon = rlCoupon;
        this.rlCouponDisc = rlCouponDisc;
        this.rlCredits = rlCredits;
        this.rlMcredits = rlMcredits;
        this.rvDropList = rvDropList;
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
     * Abstract because storing the value and reacting to it belong to the concrete binding; the
     * parameter is nullable, so callers may pass null to clear the model.
     */
    public abstract void setBookingDetail(@Nullable BookingDetailModel bookingDetail);
    @Nullable
    public BookingDetailModel getBookingDetail() {
        // Returns the last stored model, or null before any setBookingDetail call; reading it has
        // no side effects.
        return mBookingDetail;
    }
    @NonNull
    public static FragmentPricingScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPricingScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Every inflate overload ends here or in the parentless variant below, so both share the
        // same layout id and cast.
        return (FragmentPricingScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pricing_screen, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPricingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument parentless form below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPricingScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent means no container layout params are applied and the caller attaches the
        // root view itself.
        return (FragmentPricingScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pricing_screen, null, false, component);
    }
    public static FragmentPricingScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPricingScreenBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // view should be the root of fragment_pricing_screen so that the lookup returns this
        // binding type.
        return (FragmentPricingScreenBinding)bind(component, view, R.layout.fragment_pricing_screen);
    }
}
