/*
 * Concrete binding for the payment list layout. A static table maps seven view ids to slots 1–7 of
 * the array that mapBindings fills, slot 0 holds the root, and the private constructor hands those
 * slots to the parent's fields. One dirty-flag word is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. With no variables or observed fields, a
 * rebind does nothing beyond clearing it.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.R;

public class FragmentPaymentListBindingImpl extends FragmentPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indexes, not field order: for example R.id.tv_m_credits maps to
        // slot 4, and the constructor passes bindings[4] as tvMCredits while bindings[5] becomes
        // tvAddCredits.
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.iv_mcredits, 2);
        sViewsWithIds.put(R.id.ll_mcredits, 3);
        sViewsWithIds.put(R.id.tv_m_credits, 4);
        sViewsWithIds.put(R.id.tv_add_credits, 5);
        sViewsWithIds.put(R.id.tv_payment_text, 6);
        sViewsWithIds.put(R.id.rv_payment_list, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPaymentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover index 0 for the root plus the seven table entries numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The marker tag is cleared before setRootTag stores this binding on the root, which is
        // the same view as slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-bits value to a single bit; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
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
        // Accepts any id without storing it, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock ends the pending state that the initial -1 and invalidateAll set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
