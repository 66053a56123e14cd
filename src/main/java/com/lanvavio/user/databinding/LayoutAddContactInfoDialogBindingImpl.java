/*
 * Gives the add-contact-info dialog its view fields and a dirty flag that no layout data reads.
 * The public constructor has mapBindings fill a seven-slot array from the view tree using
 * sViewsWithIds. The private constructor casts those slots into the parent's fields, tags the root
 * and calls invalidateAll(). That call sets the flag and requests a rebind whose executeBindings
 * only clears it, so hasPendingBindings goes from true back to false without any view being
 * written.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for layout_add_contact_info_dialog. Every view is a plain id lookup; nothing is bound
 * to data.
 */
public class LayoutAddContactInfoDialogBindingImpl extends LayoutAddContactInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the
        // root. The private constructor reads these exact slots, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.tv_pickContact, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public LayoutAddContactInfoDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 slots: the root plus the six ids above. A null sIncludes means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutAddContactInfoDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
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
        // Accepts any id and ignores the value, reporting it as set, because the layout declares
        // no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag under the same lock that invalidateAll and hasPendingBindings
        // use.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
