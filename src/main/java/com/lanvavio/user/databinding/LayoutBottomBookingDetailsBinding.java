/*
 * Declares the abstract binding for the bottom booking-details layout. It holds one public final
 * reference per view with an id, plus the bindable bookingDetial model. It also offers static
 * inflate and bind factories. Every factory ends in DataBindingUtil with
 * R.layout.layout_bottom_booking_details, and uses the default DataBindingComponent when none is
 * given. The view fields are assigned once in the constructor, so callers read them directly
 * instead of searching the view tree. The subclass supplies setBookingDetial and the code that
 * rebinds the views.
 */
package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;

public abstract class LayoutBottomBookingDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout llBook;
    @NonNull
    public final LinearLayout llBooking;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlGoods;
    @NonNull
    public final RecyclerView rvDropContactList;
    @NonNull
    public final RecyclerView rvTruckList;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvGoodTitle;
    @NonNull
    public final TextView tvGoodType;
    @NonNull
    public final TextView tvTruckVisibity;
    @Bindable
    protected BookingDetailModel mBookingDetial;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * must arrive in this order, because same-typed views swapped by the caller would still
     * compile but fill the wrong fields.
     */
    protected LayoutBottomBookingDetailsBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView ivExpand
            , final LinearLayout llBook
            , final LinearLayout llBooking
            , final LinearLayout llBottom
            , final RelativeLayout rlGoods
            , final RecyclerView rvDropContactList
            , final RecyclerView rvTruckList
            , final TextView tvConfirm
            , final TextView tvGoodTitle
            , final TextView tvGoodType
            , final TextView tvTruckVisibity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivExpand = ivExpand;
        this.llBook = llBook;
        this.llBooking = llBooking;
        this.llBottom = llBottom;
        this.rlGoods = rlGoods;
        this.rvDropContactList = rvDropContactList;
        this.rvTruckList = rvTruckList;
        this.tvConfirm = tvConfirm;
        this.tvGoodTitle = tvGoodTitle;
        this.tvGoodType = tvGoodType;
        this.tvTruckVisibity = tvTruckVisibity;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setBookingDetial(@Nullable BookingDetailModel BookingDetial);

    @Nullable
    public BookingDetailModel getBookingDetial() {
        return mBookingDetial;
    }

    @NonNull
    public static LayoutBottomBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because this layout id is bound to this binding type.
        return (LayoutBottomBookingDetailsBinding) DataBindingUtil.<LayoutBottomBookingDetailsBinding>inflate(inflater, R.layout.layout_bottom_booking_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBottomBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomBookingDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutBottomBookingDetailsBinding) DataBindingUtil.<LayoutBottomBookingDetailsBinding>inflate(inflater, R.layout.layout_bottom_booking_details, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from layout_bottom_booking_details, using the default
     * component.
     */
    public static LayoutBottomBookingDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBottomBookingDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through ViewDataBinding's static bind helper; the view must come from this layout
        // id for the cast to hold.
        return (LayoutBottomBookingDetailsBinding) bind(bindingComponent, view, R.layout.layout_bottom_booking_details);
    }
}
