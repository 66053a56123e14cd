/*
 * Keeps one place-search row's text in step with a PlaceModel. setSearchPlace or setVariable
 * stores the place, raises bit 0x1 under this object's lock and asks for a rebind. The
 * constructor's invalidateAll raises 0x2 instead. executeBindings then takes and clears the flags
 * and, if either bit is set, copies the place's description into tvSearchPlace. The text therefore
 * changes only during a binding pass, never inside the setter.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;

/**
 * Bits in mDirtyFlags: 0x1 means searchPlace changed and 0x2 means full invalidate. Either one
 * rewrites the row text with searchPlace.description.
 */
public class LayoutSearchPlaceBindingImpl extends LayoutSearchPlaceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSearchPlaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound text (tag binding_1). No view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 holds the text view that the abstract class exposes as tvSearchPlace, and slot 0
     * holds the root. mapBindings found both by their binding tags, so those tags must stay in the
     * layout.
     */
    private LayoutSearchPlaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tag on the text view has already served mapBindings, so it is cleared here,
        // just as the root's tag is.
        this.tvSearchPlace.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones start value with 0x2.
        // The first pass then writes the text even if no place has been set; in that case the text
        // is null.
        invalidateAll();
    }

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
        // 17 is the variable id of searchPlace
        if (BR.searchPlace == variableId) {
            // Any object that is not a PlaceModel throws ClassCastException here. A null value is
            // accepted and clears the row on the next pass.
            setSearchPlace((com.lanvavio.user.googleApi.model.PlaceModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchPlace(@Nullable com.lanvavio.user.googleApi.model.PlaceModel SearchPlace) {
        this.mSearchPlace = SearchPlace;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, setting a place right after construction
            // leaves 0x3, and the next pass still writes the text once.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the new value at once, while the text view waits
        // for the rebind requested on the next line.
        notifyPropertyChanged(BR.searchPlace);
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
        com.lanvavio.user.googleApi.model.PlaceModel searchPlace = mSearchPlace;
        // The value stays null when no place is set, and setText then clears the text view.
        java.lang.String searchPlaceDescription = null;

        // Masking with 0x3 tests both bits. Flags of 0x1, 0x2 or 0x3 give a nonzero result and
        // lead to a read; flags of 0 skip the pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (searchPlace != null) {
                    // read searchPlace.description
                    searchPlaceDescription = searchPlace.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the text is written here. Other properties of the view, such as its icon, are
            // left as they are.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchPlace, searchPlaceDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchPlace
        flag 1 (0x2L): null
    flag mapping end*/
}
