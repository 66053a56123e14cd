/*
 * Maps the side-menu header's root LinearLayout and its eleven id'd views out of the inflated
 * tree, then hands those views to the base class as public fields. The static id-to-slot table
 * drives mapBindings, and the constructor casts each slot to its view type. It then tags the root
 * and schedules one binding pass, which only clears the pending flag.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.R;

/**
 * Binding for the side-menu header, which has no variables; it only exposes the id'd views, so
 * executeBindings has nothing to write.
 */
public class LayoutSidemenuHeaderBindingImpl extends LayoutSidemenuHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root. The constructor reads
        // these exact slots, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 fill the array of 12 that the constructor asks mapBindings for, with slot
        // 0 kept for the root.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.civ_userImage, 2);
        sViewsWithIds.put(R.id.tv_fullname, 3);
        sViewsWithIds.put(R.id.tv_contact_number, 4);
        sViewsWithIds.put(R.id.rl_book_ride, 5);
        sViewsWithIds.put(R.id.rl_trips, 6);
        sViewsWithIds.put(R.id.rl_payment, 7);
        sViewsWithIds.put(R.id.rl_invite, 8);
        sViewsWithIds.put(R.id.rl_offers, 9);
        sViewsWithIds.put(R.id.rl_contact, 10);
        sViewsWithIds.put(R.id.iv_logout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSidemenuHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSidemenuHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 2 (the
        // CircleImageView) comes first and slot 3 (the full name) comes last. A swap here would
        // give a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (com.lanvavio.user.utils.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root sits in slot 0, and its mapping tag is removed now that it has been found.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so bind on the same view returns this instance rather
        // than mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, because this single bit is the whole pending state.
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
        // True is returned for every id, though nothing is stored, because the layout declares no
        // variables.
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
            // The read and the clear share the lock with invalidateAll, so hasPendingBindings
            // reports false after the pass unless a new invalidate arrives.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
