package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Holds the views of fragment_full_day_booking_map: the pickup field and its favourite star, the
 * book button and the included pickup marker. The map is a fragment and has no field. The
 * layout declares no variables.
 */
public abstract class FragmentFullDayBookingMapBinding extends ViewDataBinding {
    @NonNull
    public final Button bookButton;
    /**
     * Binding of the included pickup marker. Its views are reached through it.
     */
    @NonNull
    public final LayoutUserMarkerBinding inUserMarker;
    @NonNull
    public final ImageView ivPickupFav;
    @NonNull
    public final TextView tvPickup;

    /**
     * localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected FragmentFullDayBookingMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button bookButton
        , LayoutUserMarkerBinding inUserMarker
        , ImageView ivPickupFav
        , TextView tvPickup
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bookButton = bookButton;
        this.inUserMarker = inUserMarker;
        // Registers this binding as the container of inUserMarker, so the nested binding runs with
        // this one.
        setContainedBinding(this.inUserMarker);
        this.ivPickupFav = ivPickupFav;
        this.tvPickup = tvPickup;
    }

/** fragment_full_day_booking_map bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentFullDayBookingMapBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentFullDayBookingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; use
        // the root overload when they matter.
        return (FragmentFullDayBookingMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_full_day_booking_map, null, false, bindingComponent);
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
    public static FragmentFullDayBookingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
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
    public static FragmentFullDayBookingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while fragment_full_day_booking_map is bound by this class.
        return (FragmentFullDayBookingMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_full_day_booking_map, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static FragmentFullDayBookingMapBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_full_day_booking_map layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static FragmentFullDayBookingMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (FragmentFullDayBookingMapBinding)bind(bindingComponent, view, R.layout.fragment_full_day_booking_map);
    }

}
