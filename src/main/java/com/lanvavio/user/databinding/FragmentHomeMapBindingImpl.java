package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.R;

/**
 * Binding for the home map page. It has no variables; the included layout_user_marker binding is
 * invalidated, checked and executed together with this one.
 */
public class FragmentHomeMapBindingImpl extends FragmentHomeMapBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the tagged root (slot 0), which is where the runtime looks
        // for it; its binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_user_marker"}, new int[] {1}, new int[] {R.layout.layout_user_marker});
        // Each id maps to its slot in the bindings array; slot 0 is the root. The constructor reads
        // these exact slots, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pickup, 2);
        sViewsWithIds.put(R.id.iv_pickupFav, 3);
        sViewsWithIds.put(R.id.rv_dropList, 4);
        sViewsWithIds.put(R.id.cv_onGoingTrip, 5);
        sViewsWithIds.put(R.id.rv_truckList, 6);
        sViewsWithIds.put(R.id.book_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the included pickup pin and six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.support.v7.widget.CardView) bindings[5]
            , (com.lanvavio.user.databinding.LayoutUserMarkerBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        inUserMarker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included layout has no variables of its own; this runs its pending pass.
        executeBindingsOn(inUserMarker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
