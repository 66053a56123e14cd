package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;

/**
 * Binding for fragment_booking_view. The root CoordinatorLayout is slot 0 and the parent of the
 * included bottom sheet (slot 4), so the runtime binds the include; etPickup (slot 1) shows the
 * pickup description of bookingDetial.
 */
public class FragmentBookingViewBindingImpl extends FragmentBookingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is looked up under slot 0, its direct parent; a parent without a tag
        // would leave inBottom null.
        sIncludes.setIncludes(0,
                new String[] {"layout_bottom_booking_details"},
                new int[] {4},
                new int[] {R.layout.layout_bottom_booking_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_dropLocation, 2);
        sViewsWithIds.put(R.id.rv_dropList, 3);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    public FragmentBookingViewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBookingViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (TextView) bindings[1]
                , (LayoutBottomBookingDetailsBinding) bindings[4]
                , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etPickup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; 0x1 marks only a new booking detail.
            mDirtyFlags = 0x2L;
        }
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 13 is the generated id of the "bookingDetial" variable
        if (BR.bookingDetial == variableId) {
            setBookingDetial((BookingDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookingDetial(@Nullable final BookingDetailModel bookingDetial) {
        this.mBookingDetial = bookingDetial;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingDetial);
        super.requestRebind();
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
        // Read once into a local, so a setter call during this pass does not change the value
        // halfway through.
        final BookingDetailModel bookingDetial = mBookingDetial;
        PlaceModel bookingDetialPickupPlace = null;
        String bookingDetialPickupPlaceDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null booking or pickup leaves the text null, which clears the field and shows its
            // hint.
            if (bookingDetial != null) {
                bookingDetialPickupPlace = bookingDetial.getPickupPlace();
            }
            if (bookingDetialPickupPlace != null) {
                bookingDetialPickupPlaceDescription = bookingDetialPickupPlace.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etPickup, bookingDetialPickupPlaceDescription);
            // The included sheet shows the same booking.
            this.inBottom.setBookingDetial(bookingDetial);
        }
        executeBindingsOn(inBottom);
    }
}
