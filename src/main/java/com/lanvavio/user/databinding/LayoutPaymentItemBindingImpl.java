/*
 * Fills the payment row's price text and colour from a PaymentItemModel. setPaymentItemModel
 * stores the model, sets bit 0x1 and asks for a rebind. executeBindings later reads the amount and
 * status to set tvPrice. Bit 0x2 comes from invalidateAll and forces the same work; the mask 0x3
 * tests for either bit. The setter, hasPendingBindings and executeBindings share these flags and
 * change them only under the instance lock.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.payment.model.PaymentItemModel;

public class LayoutPaymentItemBindingImpl extends LayoutPaymentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are views found by id; slot 1, tvPrice, is not listed because it is located
        // through its binding tag instead.
        sViewsWithIds.put(R.id.iv_truck, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_bookingTime, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutPaymentItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super order is truck icon (2), price row (5), booking time (4), price (1), title (3);
        // keep these casts in step with the slot table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPrice is the only child whose content this class sets, so its tag is cleared along
        // with the root's.
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits, including the all-ones start value, with 0x2 so the next
     * executeBindings refreshes tvPrice.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.paymentItemModel is accepted; any other id returns false and changes nothing,
        // while a non-null value of another type fails the cast.
        if (BR.paymentItemModel == variableId) {
            setPaymentItemModel((PaymentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not compare against the old model, so setting the same one again still schedules a full
     * rebind; notifyPropertyChanged informs listeners of this bindable property.
     */
    @Override
    public void setPaymentItemModel(@Nullable PaymentItemModel PaymentItemModel) {
        this.mPaymentItemModel = PaymentItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the amount stays 0.0 and the status null, so the row shows the rs
        // string, a space and "0.0" in the booking-text colour.
        double paymentItemModelAmount = 0.0;
        com.lanvavio.user.screens.payment.model.PaymentItemModel paymentItemModel = mPaymentItemModel;
        boolean paymentItemModelStatusEqualsCredit = false;
        java.lang.String paymentItemModelStatus = null;
        java.lang.String stringRsPaymentItemModelAmount = null;
        int paymentItemModelStatusEqualsCreditColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (paymentItemModel != null) {
                    // read paymentItemModel.amount
                    paymentItemModelAmount = paymentItemModel.getAmount();
                    // read paymentItemModel.status
                    paymentItemModelStatus = paymentItemModel.getStatus();
                }

                // read @string/rs + " " + paymentItemModel.amount
                stringRsPaymentItemModelAmount = tvPrice.getResources().getString(R.string.rs) + " " + paymentItemModelAmount;

                // The match ignores case, so "Credit" also counts: amount 250.0 with status
                // "credit" gives the rs string plus " 250.0" in colorCompleted, and any other or
                // null status uses colorBookingText.
                if (paymentItemModelStatus != null) {
                    // read paymentItemModel.status.equalsIgnoreCase("credit")
                    paymentItemModelStatusEqualsCredit = paymentItemModelStatus.equalsIgnoreCase("credit");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentItemModelStatusEqualsCredit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read paymentItemModel.status.equalsIgnoreCase("credit") ? @color/colorCompleted : @color/colorBookingText
                paymentItemModelStatusEqualsCreditColor = ((paymentItemModelStatusEqualsCredit) ? (getColorFromResource(tvPrice, R.color.colorCompleted)) : (getColorFromResource(tvPrice, R.color.colorBookingText)));
        }
        // Text and colour are written together, and only when the model changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringRsPaymentItemModelAmount);
            this.tvPrice.setTextColor(paymentItemModelStatusEqualsCreditColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
