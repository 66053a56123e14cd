/*
 * Declares the abstract binding for the bottom confirmed-booking layout. It holds one public final
 * field per view with an id, covering two CircleImageViews, a CardView, an ImageView, four
 * LinearLayouts, a ShimmerFrameLayout and ten TextViews. It also holds the bindable
 * confirmedDetail model, which is read back through getConfirmedDetail. All static inflate and
 * bind overloads go through DataBindingUtil with R.layout.layout_bottom_confirmed_booking_details,
 * and use the default DataBindingComponent when none is passed. The subclass implements
 * setConfirmedDetail and decides which views the model fills.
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
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.CircleImageView;

public abstract class LayoutBottomConfirmedBookingDetailsBinding extends ViewDataBinding {

    /**
     * CircleImageView is the app's own view class from its utils package; here it is only held as
     * a reference.
     */
    @NonNull
    public final CircleImageView civImage;
    @NonNull
    public final CircleImageView civUserImage;
    @NonNull
    public final CardView cvShimmerLayout;
    @NonNull
    public final ImageView ivVehicleImg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCfBooking;
    @NonNull
    public final LinearLayout llDetails;
    @NonNull
    public final LinearLayout llTruckDetails;
    /**
     * ShimmerFrameLayout comes from the shimmer library; nothing in this class starts or stops its
     * animation, so that is up to code holding the binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final TextView tvBasicFare;
    @NonNull
    public final TextView tvBookingType;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelRide;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvFareTitle;
    @NonNull
    public final TextView tvGsttax;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTotal;
    @Bindable
    protected ConfirmedTripDetailModel mConfirmedDetail;

    /**
     * Takes nineteen views, in alphabetical order of their field names. Several share a type, such
     * as the ten TextViews, so a subclass passing two of them in swapped order would compile but
     * wire the wrong views.
     */
    protected LayoutBottomConfirmedBookingDetailsBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final CircleImageView civImage
            , final CircleImageView civUserImage
            , final CardView cvShimmerLayout
            , final ImageView ivVehicleImg
            , final LinearLayout llBottom
            , final LinearLayout llCfBooking
            , final LinearLayout llDetails
            , final LinearLayout llTruckDetails
            , final ShimmerFrameLayout shimmerViewContainer
            , final TextView tvBasicFare
            , final TextView tvBookingType
            , final TextView tvCall
            , final TextView tvCancel
            , final TextView tvCancelRide
            , final TextView tvDiscount
            , final TextView tvFareTitle
            , final TextView tvGsttax
            , final TextView tvStatus
            , final TextView tvTotal
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.civImage = civImage;
        this.civUserImage = civUserImage;
        this.cvShimmerLayout = cvShimmerLayout;
        this.ivVehicleImg = ivVehicleImg;
        this.llBottom = llBottom;
        this.llCfBooking = llCfBooking;
        this.llDetails = llDetails;
        this.llTruckDetails = llTruckDetails;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvBasicFare = tvBasicFare;
        this.tvBookingType = tvBookingType;
        this.tvCall = tvCall;
        this.tvCancel = tvCancel;
        this.tvCancelRide = tvCancelRide;
        this.tvDiscount = tvDiscount;
        this.tvFareTitle = tvFareTitle;
        this.tvGsttax = tvGsttax;
        this.tvStatus = tvStatus;
        this.tvTotal = tvTotal;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setConfirmedDetail(@Nullable ConfirmedTripDetailModel ConfirmedDetail);

    @Nullable
    public ConfirmedTripDetailModel getConfirmedDetail() {
        return mConfirmedDetail;
    }

    @NonNull
    public static LayoutBottomConfirmedBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomConfirmedBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because this layout id is bound to this binding type.
        return (LayoutBottomConfirmedBookingDetailsBinding) DataBindingUtil.<LayoutBottomConfirmedBookingDetailsBinding>inflate(inflater, R.layout.layout_bottom_confirmed_booking_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBottomConfirmedBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomConfirmedBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutBottomConfirmedBookingDetailsBinding) DataBindingUtil.<LayoutBottomConfirmedBookingDetailsBinding>inflate(inflater, R.layout.layout_bottom_confirmed_booking_details, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from layout_bottom_confirmed_booking_details.
     */
    public static LayoutBottomConfirmedBookingDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBottomConfirmedBookingDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind helper; the view must come from this layout id for
        // the cast to succeed.
        return (LayoutBottomConfirmedBookingDetailsBinding) bind(bindingComponent, view, R.layout.layout_bottom_confirmed_booking_details);
    }
}
