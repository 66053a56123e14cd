/*
 * Binds a coupon details bean to a coupon row by writing the bean's code and description strings
 * into two text views. setCouponDetail and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock. When either
 * bit is set, it reads both strings and pushes them to the views. Two more views are found by id
 * and handed to the base class.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

public class LayoutCouponItemBindingImpl extends LayoutCouponItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 of the bindings array are filled by looking up these ids. Slot 0 is the
        // root, and slots 1 and 2 are the two text views written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_code, 3);
        sViewsWithIds.put(R.id.tv_apply, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView couponCodeView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public LayoutCouponItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 5 slots. The private
        // constructor then splits that array between base-class fields and the private view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponCodeView = (android.widget.TextView) bindings[1];
        this.couponCodeView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        // setRootTag ties this binding to its root view. invalidateAll replaces the initial
        // all-ones flags with 0x2 and queues the first pass, so if no bean is set by then, both
        // views get null text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the full-refresh bit, and executeBindings
                // tests the mask 0x3, so this bit alone rewrites both views and a pending 0x1 need
                // not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.couponDetail == variableId) {
            setCouponDetail((com.lanvavio.user.screens.coupons.model.CouponDetailsBean) variable);
        }
        else {
            // Ids other than BR.couponDetail return false, so callers can tell the value was
            // ignored. A non-null value of the wrong type for couponDetail fails the cast with a
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponDetail(@Nullable com.lanvavio.user.screens.coupons.model.CouponDetailsBean CouponDetail) {
        this.mCouponDetail = CouponDetail;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. A null bean is allowed and clears both text views
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A setter running at the same time either
        // lands in this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavio.user.screens.coupons.model.CouponDetailsBean couponDetail = mCouponDetail;
        java.lang.String couponDetailCoupon_code = null;
        java.lang.String couponDetailDescription = null;

        // Example: a fresh binding given a bean has flags 0x2 | 0x1 = 0x3, so both blocks run.
        // With a null bean, both strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (couponDetail != null) {
                    // read couponDetail.coupon_code
                    couponDetailCoupon_code = couponDetail.getCoupon_code();
                    // read couponDetail.description
                    couponDetailDescription = couponDetail.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponCodeView, couponDetailCoupon_code);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, couponDetailDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
