package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for fragment_full_day_booking_map. The root is slot 0 and the parent of the included
 * marker (slot 1), so the runtime binds the include; nothing is bound to data.
 */
public class FragmentFullDayBookingMapBindingImpl extends FragmentFullDayBookingMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is looked up under slot 0, its direct parent.
        sIncludes.setIncludes(0,
                new String[] {"layout_user_marker"},
                new int[] {1},
                new int[] {R.layout.layout_user_marker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup, 2);
        sViewsWithIds.put(R.id.iv_pickupFav, 3);
        sViewsWithIds.put(R.id.book_button, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public FragmentFullDayBookingMapBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFullDayBookingMapBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (LayoutUserMarkerBinding) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        inUserMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inUserMarker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // No variables exist, and any id is still reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(inUserMarker);
    }
}
