/*
 * Concrete binding for the driver rating layout that shows the driver's name and average rating.
 * The constructor splits an eight-slot view array between the base class's five public views and
 * two private text views, then queues a first pass. setDriverInfo stores the driver object, sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock. If
 * either bit is set, it copies name and averageRating into the two text views, using null when no
 * driver is set.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

public class LayoutDriverRatingBindingImpl extends LayoutDriverRatingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are filled by id lookup. Slot 0 is the root, and slots 1 and 2 are the name
        // and rating texts.
        sViewsWithIds.put(R.id.cv_userImage, 3);
        sViewsWithIds.put(R.id.rb_driver, 4);
        sViewsWithIds.put(R.id.et_Comment, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView ratingView;

    public LayoutDriverRatingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDriverRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: image 3,
        // comment 5, close 7, rating bar 4, submit 6. Swapping two would fail a cast or wire the
        // wrong view to a field.
        super(bindingComponent, root, 0
            , (com.lanvavio.user.utils.CircleImageView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.ratingView = (android.widget.TextView) bindings[2];
        this.ratingView.setTag(null);
        setRootTag(root);
        // If no driver is set before the first pass runs, both text views receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2, which the 0x3 mask in
                // executeBindings still catches.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.driverInfo is accepted, and any other id returns false. A non-null value of
        // another type throws ClassCastException at the cast.
        if (BR.driverInfo == variableId) {
            setDriverInfo((com.lanvavio.user.screens.home.model.TruckDriverInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDriverInfo(@Nullable com.lanvavio.user.screens.home.model.TruckDriverInfo DriverInfo) {
        this.mDriverInfo = DriverInfo;
        synchronized(this) {
            // Bit 0x1 marks the driver as changed. notifyPropertyChanged then tells registered
            // callbacks about the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.driverInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavio.user.screens.home.model.TruckDriverInfo driverInfo = mDriverInfo;
        java.lang.String driverInfoName = null;
        java.lang.String driverInfoAverageRating = null;

        // Example: after setDriverInfo on a fresh binding the flags are 0x2 | 0x1 = 0x3. Both
        // checks pass, and the name and rating are read once and written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (driverInfo != null) {
                    // read driverInfo.name
                    driverInfoName = driverInfo.getName();
                    // read driverInfo.averageRating
                    driverInfoAverageRating = driverInfo.getAverageRating();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, driverInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, driverInfoAverageRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driverInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
