package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

/**
 * Holds the views of layout_booking_postpaid_payment and the bound trip. Only the OK button is
 * a field; the booking id and the amounts are bound. A subclass implements the setter.
 */
public abstract class LayoutBookingPostpaidPaymentBinding extends ViewDataBinding {
    /**
     * Null until setConfirmedDetail is called, and may be bound as null before the trip is
     * fetched.
     */
    @Bindable
    protected ConfirmedTripDetailModel mConfirmedDetail;
    @NonNull
    public final TextView tvOk;

    /**
     * localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected LayoutBookingPostpaidPaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvOk
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvOk = tvOk;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setConfirmedDetail(@Nullable ConfirmedTripDetailModel confirmedDetail);
    @Nullable
    public ConfirmedTripDetailModel getConfirmedDetail() {
        // Returns the last value passed to setConfirmedDetail, which may be null.
        return mConfirmedDetail;
    }

/** layout_booking_postpaid_payment bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LayoutBookingPostpaidPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null if none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LayoutBookingPostpaidPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; use
        // the root overload when they matter.
        return (LayoutBookingPostpaidPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_booking_postpaid_payment, null, false, bindingComponent);
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The view group to be used as the parent of the inflated layout.
     * @param onAttachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LayoutBookingPostpaidPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
        // Passing false still lets root resolve the layout params of the inflated root without
        // adding it.
        return inflate(inflater, root, onAttachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The view group to be used as the parent of the inflated layout.
     * @param onAttachToParent Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LayoutBookingPostpaidPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while layout_booking_postpaid_payment is bound by this class.
        return (LayoutBookingPostpaidPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_booking_postpaid_payment, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static LayoutBookingPostpaidPaymentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated layout_booking_postpaid_payment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static LayoutBookingPostpaidPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (LayoutBookingPostpaidPaymentBinding)bind(bindingComponent, view, R.layout.layout_booking_postpaid_payment);
    }

}
