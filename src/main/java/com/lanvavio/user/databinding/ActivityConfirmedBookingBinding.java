package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

/**
 * Holds the views of activity_confirmed_booking and the bound trip: the toolbar, the drop list
 * with its expand arrow, and the included details panel. A subclass supplies the views and
 * implements the setter.
 */
public abstract class ActivityConfirmedBookingBinding extends ViewDataBinding {
    /**
     * Null until setConfirmedDetail is called, so getConfirmedDetail() can return null.
     */
    @Bindable
    protected ConfirmedTripDetailModel mConfirmedDetail;
    /**
     * Binding of the included details panel. Its views are reached through it.
     */
    @NonNull
    public final LayoutBottomConfirmedBookingDetailsBinding inBottom;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final RecyclerView rvDropList;
    @NonNull
    public final Toolbar tbCfBooking;

    /**
     * localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected ActivityConfirmedBookingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutBottomConfirmedBookingDetailsBinding inBottom
        , ImageView ivExpand
        , RecyclerView rvDropList
        , Toolbar tbCfBooking
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inBottom = inBottom;
        // Registers this binding as the container of inBottom, so the nested binding runs with
        // this one.
        setContainedBinding(this.inBottom);
        this.ivExpand = ivExpand;
        this.rvDropList = rvDropList;
        this.tbCfBooking = tbCfBooking;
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

/** activity_confirmed_booking bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityConfirmedBookingBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityConfirmedBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; use
        // the root overload when they matter.
        return (ActivityConfirmedBookingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_confirmed_booking, null, false, bindingComponent);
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
    public static ActivityConfirmedBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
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
    public static ActivityConfirmedBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_confirmed_booking is bound by this class.
        return (ActivityConfirmedBookingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_confirmed_booking, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityConfirmedBookingBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_confirmed_booking layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityConfirmedBookingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (ActivityConfirmedBookingBinding)bind(bindingComponent, view, R.layout.activity_confirmed_booking);
    }

}
