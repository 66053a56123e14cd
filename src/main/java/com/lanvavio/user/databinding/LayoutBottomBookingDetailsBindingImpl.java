/*
 * Concrete binding for the bottom booking-details layout. The constructor maps the view tree into
 * 11 slots, hands them to the parent's view fields and requests a first full bind.
 * setBookingDetial stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads the goods-info name from the model and writes it into tvGoodType. That name is the
 * only value this binding writes to a view; every other view is only exposed as a reference.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

public class LayoutBottomBookingDetailsBindingImpl extends LayoutBottomBookingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 10 are views found by id; slot 0 (llBottom, the root) and slot 1 (tvGoodType)
        // are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_expand, 2);
        sViewsWithIds.put(R.id.tv_truckVisibity, 3);
        sViewsWithIds.put(R.id.ll_booking, 4);
        sViewsWithIds.put(R.id.rv_truckList, 5);
        sViewsWithIds.put(R.id.rl_goods, 6);
        sViewsWithIds.put(R.id.tv_good_title, 7);
        sViewsWithIds.put(R.id.rv_dropContactList, 8);
        sViewsWithIds.put(R.id.ll_book, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind; the -1 start value is narrowed to 0x2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LayoutBottomBookingDetailsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the slot count: the nine id-mapped views plus the two tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutBottomBookingDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot index here must match the parent constructor's parameter order; a wrong index
        // would fail a cast or put a view into the wrong field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the binding tags on the two tag-mapped views once they have been captured.
        this.llBottom.setTag(null);
        this.tvGoodType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, since a full rebind already covers a pending 0x1 bit.
            mDirtyFlags = 0x2L;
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
    public void setBookingDetial(@Nullable BookingDetailModel BookingDetial) {
        this.mBookingDetial = BookingDetial;
        synchronized (this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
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
            // Taking and clearing the flags in one locked step means a setter call during binding
            // leaves a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        final BookingDetailModel bookingDetial = mBookingDetial;
        GoodsInfoModel bookingDetialGetGoodsInfoModel = null;
        String bookingDetialGetGoodsInfoModelName = null;
        // Walks the model null-safely: a null model or a null GoodsInfoModel leaves the name null,
        // and that null is what setText receives. Example: goods info named "Furniture" puts
        // "Furniture" in tvGoodType.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bookingDetial != null) {
                bookingDetialGetGoodsInfoModel = bookingDetial.getGoodsInfoModel();
            }
            if (bookingDetialGetGoodsInfoModel != null) {
                bookingDetialGetGoodsInfoModelName = bookingDetialGetGoodsInfoModel.getName();
            }
        }
        // Runs on bit 0x1 or 0x2; when neither is set, tvGoodType keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodType, bookingDetialGetGoodsInfoModelName);
        }
    }
}
