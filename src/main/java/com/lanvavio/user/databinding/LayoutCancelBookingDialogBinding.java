/*
 * Declares the view handles for the cancel-booking dialog layout and the static ways to obtain
 * them. The inflate overloads create the layout through DataBindingUtil, with or without a parent
 * and with the default or a given DataBindingComponent, and cast the result to this type. bind
 * wraps a view already inflated from R.layout.layout_cancel_booking_dialog. The type declares no
 * variables, so callers get only the recycler view and the two text views.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class LayoutCancelBookingDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView rvCancelList;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelRide;

    protected LayoutCancelBookingDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView rvCancelList
        , TextView tvCancel
        , TextView tvCancelRide
    ) {
        // The view fields are final and set once from the views the subclass located while mapping
        // the layout.
        super(bindingComponent, root, localFieldCount);
        this.rvCancelList = rvCancelList;
        this.tvCancel = tvCancel;
        this.tvCancelRide = tvCancelRide;
    }

    @NonNull
    public static LayoutCancelBookingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCancelBookingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCancelBookingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cancel_booking_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCancelBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCancelBookingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCancelBookingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cancel_booking_dialog, null, false, bindingComponent);
    }
    public static LayoutCancelBookingDialogBinding bind(@NonNull View view) {
        // Uses the default component; the view must have been inflated from this layout for the
        // cast in the overload below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCancelBookingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever binding the base class returns for this layout id.
        return (LayoutCancelBookingDialogBinding)bind(bindingComponent, view, R.layout.layout_cancel_booking_dialog);
    }
}
