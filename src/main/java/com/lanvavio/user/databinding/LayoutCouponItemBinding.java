/*
 * Declares the view handles for a coupon row, a RelativeLayout and an apply text view, plus its
 * one bindable variable, a CouponDetailsBean, along with static inflate and bind factories. The
 * setter is abstract, so storing mCouponDetail and refreshing the row is up to a concrete
 * subclass. getCouponDetail only reads the field back and returns null until a value has been
 * stored.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;

public abstract class LayoutCouponItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final TextView tvApply;
    // variables
    @Bindable
    protected CouponDetailsBean mCouponDetail;

    protected LayoutCouponItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rlCode
        , TextView tvApply
    ) {
        // rlCode and tvApply are final and are set once from the views the subclass located.
        super(bindingComponent, root, localFieldCount);
        this.rlCode = rlCode;
        this.tvApply = tvApply;
    }
    /**
     * Implementations are expected to store the bean in mCouponDetail; null is allowed.
     */
    public abstract void setCouponDetail(@Nullable CouponDetailsBean CouponDetail);
    @Nullable
    public CouponDetailsBean getCouponDetail() {
        // Reads the field directly, with no copy and no rebind.
        return mCouponDetail;
    }

    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot true, the row is added to root as a child.
        return (LayoutCouponItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_coupon_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the row unattached, so the caller adds it to a container.
        return (LayoutCouponItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_coupon_item, null, false, bindingComponent);
    }
    public static LayoutCouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from R.layout.layout_coupon_item.
        return (LayoutCouponItemBinding)bind(bindingComponent, view, R.layout.layout_coupon_item);
    }
}
