/*
 * Renders one GoodsInfoModel into a single title TextView. The name becomes the text, and the
 * right-hand check drawable and the text colour both depend on whether the item is selected.
 * setGoodType or invalidateAll sets dirty bits and requests a rebind. executeBindings clears the
 * bits, reads the model and writes all three properties together. Changes made inside the model
 * after it is set are not observed, so the title redraws only after setGoodType or invalidateAll
 * is called again.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

public class LayoutGoodsTypeItemBindingImpl extends LayoutGoodsTypeItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs an id lookup; both views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGoodsTypeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the LinearLayout root and 1 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsTypeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that were used to locate the two views.
        this.tvGoodTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It or 0x1 from setGoodType passes the 0x3 test in
                // executeBindings.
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
        // Only BR.goodType is accepted; other ids return false. A non-null value of another type
        // fails the cast.
        if (BR.goodType == variableId) {
            setGoodType((GoodsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodType(@Nullable GoodsInfoModel GoodType) {
        // Stores the model before setting its bit under the lock, then notifies BR.goodType
        // listeners and schedules the pass.
        this.mGoodType = GoodType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goodType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter racing with this pass keeps its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteGoodTypeName = null;
        com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel goodType = mGoodType;
        boolean goodTypeIsSelected = false;
        android.graphics.drawable.Drawable tvGoodTitleGoodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteAndroidDrawableDoneSelected = null;
        int goodTypeIsSelectedTvGoodTitleAndroidColorColorControlActivatedTvGoodTitleAndroidColorColorText = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null goodType leaves the name null and selected false, so the item shows
                // unselected styling with no text.
                if (goodType != null) {
                    // read goodType.name
                    goodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteGoodTypeName = goodType.getName();
                    // read goodType.isSelected
                    goodTypeIsSelected = goodType.isSelected();
                }
            // 0x8 and 0x20 mark the selected path, and 0x4 and 0x10 the unselected one. None of
            // these bits is read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodTypeIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: isSelected true gives done_selected and colorBookingText; false gives
            // done_white and colorText. Both resources are resolved through tvGoodTitle's context.
            if(goodTypeIsSelected) {
                    // read R.drawable.done_selected
                    tvGoodTitleGoodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteAndroidDrawableDoneSelected = getDrawableFromResource(tvGoodTitle, R.drawable.done_selected);
            }
            else {
                    // read R.drawable.done_white
                    tvGoodTitleGoodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteAndroidDrawableDoneSelected = getDrawableFromResource(tvGoodTitle, R.drawable.done_white);
            }
            if(goodTypeIsSelected) {
                    // read R.color.colorBookingText
                    goodTypeIsSelectedTvGoodTitleAndroidColorColorControlActivatedTvGoodTitleAndroidColorColorText = getColorFromResource(tvGoodTitle, R.color.colorBookingText);
            }
            else {
                    // read R.color.colorText
                    goodTypeIsSelectedTvGoodTitleAndroidColorColorControlActivatedTvGoodTitleAndroidColorColorText = getColorFromResource(tvGoodTitle, R.color.colorText);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable, text and colour are applied from one snapshot, so they stay consistent
            // within each pass.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvGoodTitle, tvGoodTitleGoodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteAndroidDrawableDoneSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodTitle, goodTypeIsSelectedTvGoodTitleAndroidDrawableDoneSelectedTvGoodTitleAndroidDrawableDoneWhiteGoodTypeName);
            this.tvGoodTitle.setTextColor(goodTypeIsSelectedTvGoodTitleAndroidColorColorControlActivatedTvGoodTitleAndroidColorColorText);
        }
    }
    // dirty flags: 0x1L goodType changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
