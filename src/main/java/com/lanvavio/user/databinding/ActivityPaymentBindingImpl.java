/*
 * Maps the inflated activity_payment views into the typed fields of its parent binding. The static
 * id table gives each view a slot, mapBindings fills a five-slot array from it, and the private
 * constructor hands those slots to the parent. The dirty flag is the only state: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanvavio.user.R;

/**
 * Binding for activity_payment. Every view is a plain id lookup; nothing is bound to data.
 */
public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    /**
     * No layouts are included, so mapBindings finds views by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; each id maps to the slot the constructor casts, so this table and
        // those casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_payment, 1);
        sViewsWithIds.put(R.id.pb_webView, 2);
        sViewsWithIds.put(R.id.wv_payment, 3);
        sViewsWithIds.put(R.id.ll_payment_loader, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public ActivityPaymentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[2]
                , (Toolbar) bindings[1]
                , (WebView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so one executeBindings pass is scheduled.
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
                // Any nonzero value counts as pending, including the all-ones starting value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a concurrent invalidateAll is either taken by
        // this pass or left set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
