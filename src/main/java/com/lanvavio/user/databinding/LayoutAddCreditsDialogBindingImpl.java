/*
 * Gives the add-credits dialog its view fields, among them the payment mode radio group and its
 * two radio buttons, plus a dirty flag that no layout data reads. The public constructor has
 * mapBindings fill an eleven-slot array from the view tree using sViewsWithIds. The private
 * constructor casts those slots into the parent's ten fields, tags the root and calls
 * invalidateAll(). The rebind that call requests runs executeBindings, which only clears the flag.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for layout_add_credits_dialog. Every view is a plain id lookup; nothing is bound to
 * data. rgMode holds rb_google_pay and rb_card, the two ids the payment-list presenter acts on.
 */
public class LayoutAddCreditsDialogBindingImpl extends LayoutAddCreditsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its slot in the bindings array, from 1 because slot 0 is the root. The
        // private constructor reads these same numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_credits, 2);
        sViewsWithIds.put(R.id.et_amount, 3);
        sViewsWithIds.put(R.id.tv_one, 4);
        sViewsWithIds.put(R.id.tv_two, 5);
        sViewsWithIds.put(R.id.tv_five, 6);
        sViewsWithIds.put(R.id.rg_mode, 7);
        sViewsWithIds.put(R.id.rb_google_pay, 8);
        sViewsWithIds.put(R.id.rb_card, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public LayoutAddCreditsDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The parent takes views in name order, not slot order. For example, rbCard comes from slot 9
     * yet is passed before rbGooglePay from slot 8.
     */
    private LayoutAddCreditsDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[8]
                , (RadioGroup) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, a single bit marks the binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variableId and drops the value, since this layout has nothing to
        // bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, because the count passed up is 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag under this lock makes hasPendingBindings return false
        // afterwards. No view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
