/*
 * Declares the view handle and the single bindable variable, a CancelRideReasonModel, for one row
 * of the cancel-reason list, along with static factories. Callers inflate or bind the row, then
 * call setCancelReason, and the concrete subclass stores the model in mCancelReason and schedules
 * the rebind that writes its reason into tvReason. getCancelReason returns whatever was last
 * stored, or null before any call.
 */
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
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;

public abstract class LayoutCancelReasonItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvReason;
    // variables
    @Bindable
    protected CancelRideReasonModel mCancelReason;

    protected LayoutCancelReasonItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvReason
    ) {
        // tvReason is final and is set once from the view the subclass found by tag.
        super(bindingComponent, root, localFieldCount);
        this.tvReason = tvReason;
    }
    /**
     * Implementations store the model in mCancelReason and schedule a rebind; null is allowed.
     */
    public abstract void setCancelReason(@Nullable CancelRideReasonModel CancelReason);
    @Nullable
    public CancelRideReasonModel getCancelReason() {
        // Returns the field directly, so it reflects the last setCancelReason call even before the
        // rebind has run.
        return mCancelReason;
    }

    @NonNull
    public static LayoutCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot true, the row is added to root.
        return (LayoutCancelReasonItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cancel_reason_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is created unattached, which suits adapters that attach it themselves.
        return (LayoutCancelReasonItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cancel_reason_item, null, false, bindingComponent);
    }
    public static LayoutCancelReasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCancelReasonItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from R.layout.layout_cancel_reason_item.
        return (LayoutCancelReasonItemBinding)bind(bindingComponent, view, R.layout.layout_cancel_reason_item);
    }
}
