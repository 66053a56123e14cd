/*
 * Concrete binding for the drop location row that writes one string into the drop text view. The
 * string is the place model's description when a place model is set, otherwise the stops'
 * toAddress. setPlaceModel and setStops each set their own dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then adds one of two branch bits
 * to its local copy to decide which value to read. Only the needed getter is called, and a null
 * source leaves the text null.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

public class LayoutDropLocationBindingImpl extends LayoutDropLocationBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The favourite icon fills slot 2 and the delete icon slot 3 by id. Slot 0 is the root and
        // slot 1 is the drop text view.
        sViewsWithIds.put(R.id.iv_fav, 2);
        sViewsWithIds.put(R.id.iv_dropDelete, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutDropLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDropLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order (drop text, delete, favourite), so slot 3 is
        // passed before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The drop text view is both a public base field and a bound view, so its tag is cleared
        // here rather than through a private field.
        this.etDrop.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside the 0xd mask, so the pass after
                // invalidateAll recomputes the text; it also replaces the initial all-ones flags.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.placeModel == variableId) {
            setPlaceModel((com.lanvavio.user.googleApi.model.PlaceModel) variable);
        }
        else if (BR.address == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (BR.stops == variableId) {
            setStops((com.lanvavio.user.screens.pricing.model.StopDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaceModel(@Nullable com.lanvavio.user.googleApi.model.PlaceModel PlaceModel) {
        this.mPlaceModel = PlaceModel;
        synchronized(this) {
            // Bit 0x1 marks the place model as changed. The text depends on the place model in
            // either branch, so this bit alone triggers recomputation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeModel);
        super.requestRebind();
    }

    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
    }

    public void setStops(@Nullable com.lanvavio.user.screens.pricing.model.StopDetailsModel Stops) {
        this.mStops = Stops;
        synchronized(this) {
            // Bit 0x4 marks the stops as changed. It is inside the 0xd mask, so the text is
            // recomputed even when a place model is set and the stops end up unread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stops);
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
        com.lanvavio.user.googleApi.model.PlaceModel placeModel = mPlaceModel;
        com.lanvavio.user.screens.pricing.model.StopDetailsModel stops = mStops;
        java.lang.String placeModelNullStopsToAddressPlaceModelDescription = null;
        java.lang.String stopsToAddress = null;
        java.lang.String placeModelDescription = null;
        boolean placeModelJavaLangObjectNull = false;

        // 0xd combines placeModel (0x1), stops (0x4) and full refresh (0x8), so any of them leads
        // to a fresh null test on the place model.
        if ((dirtyFlags & 0xdL) != 0) {

                // read placeModel == null
                placeModelJavaLangObjectNull = (placeModel) == (null);
            if ((dirtyFlags & 0xdL) != 0) {
                // Branch bits are set only on the local copy. They steer this pass and never
                // persist in mDirtyFlags.
                if (placeModelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: with placeModel null, setStops gives flags 0x4, which become 0x24. Only
        // getToAddress is called, and its value becomes the text.
        if ((dirtyFlags & 0x20L) != 0) {

                if (stops != null) {
                    // read stops.toAddress
                    stopsToAddress = stops.getToAddress();
                }
        }

        // With a place model set, the flags gain 0x10 and only getDescription is read. The stops
        // are never touched, so they may be null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (placeModel != null) {
                    // read placeModel.description
                    placeModelDescription = placeModel.getDescription();
                }
        }

        // Chooses between the two reads using the earlier null test. The side that was not read
        // stays null but is never selected.
        if ((dirtyFlags & 0xdL) != 0) {

                // read placeModel == null ? stops.toAddress : placeModel.description
                placeModelNullStopsToAddressPlaceModelDescription = ((placeModelJavaLangObjectNull) ? (stopsToAddress) : (placeModelDescription));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When both the place model and the stops are null, the text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDrop, placeModelNullStopsToAddressPlaceModelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeModel
        flag 2 (0x4L): stops
        flag 3 (0x8L): null
        flag 4 (0x10L): placeModel == null ? <unknown> : placeModel.description
        flag 5 (0x20L): placeModel == null ? stops.toAddress : <unknown>
    flag mapping end*/
}
