/*
 * Turns a PlaceModel into the state of the drop-location contact views. While no contact is set, a
 * plus icon shows; once one is set, the receiver name and phone lines show. setPlaceModel and
 * invalidateAll record bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, derives every value from the model's ContactInfoModel, and writes them to
 * the views in one block. Only replacing the whole PlaceModel, or invalidateAll, refreshes the
 * views, because no observable field inside the model is watched.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;
import com.lanvavio.user.googleApi.model.PlaceModel;

public class LayoutDropLocationContactBindingImpl extends LayoutDropLocationContactBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The information text view has an id but no expression, so it is found by id and stored
        // in slot 4. Slots 1 to 3 hold the bound views and slot 0 holds the root.
        sViewsWithIds.put(R.id.receiver_information_text_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDropLocationContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a five-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDropLocationContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverNameTextView.setTag(null);
        this.receiverPhoneTextView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so a first pass runs even if setPlaceModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests against 0x3, so this bit or
                // the placeModel bit 0x1 triggers the same full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.placeModel is recognised; any other id returns false. A non-null value of
        // another type fails the cast.
        if (BR.placeModel == variableId) {
            setPlaceModel((PlaceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceModel(@Nullable PlaceModel PlaceModel) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new model.
        this.mPlaceModel = PlaceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes made inside a PlaceModel after it was set cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter called while views are being updated
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceModel placeModel = mPlaceModel;
        java.lang.String receiverPhoneTextViewViewsContactInfoModelMobileNumberReceiverPhoneTextViewViewsContactInfoModelMobileNumberObtainedFrom = null;
        android.graphics.drawable.Drawable ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidDrawablePlaceDrawableIvPlusAndroidDrawableDoneSelected = null;
        java.lang.String receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsContactInfoModelNameEmptyStringObtainedFrom = null;
        java.lang.String receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsContactInfoModelMobileNumberEmptyStringObtainedFrom = null;
        int receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsVISIBLEReceiverPhoneTextViewViewsGONE = 0;
        int ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidVISIBLEIvPlusAndroidGONE = 0;
        boolean viewsContactInfoModelIsEmpty = false;
        int receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsVISIBLEReceiverNameTextViewViewsGONE = 0;
        com.lanvavio.user.screens.contactInfo.model.ContactInfoModel viewsContactInfoModel = null;

        // Runs when 0x1 (model replaced) or 0x2 (full rebind) is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (placeModel != null) {
                // read placeModel.contactInfoModel
                viewsContactInfoModel = placeModel.getContactInfoModel();
            }


            // no contact info entered yet
            viewsContactInfoModelIsEmpty = viewsContactInfoModel == null;
            // Records which branch was taken: 0x8, 0x20, 0x80, 0x200 and 0x800 when contact info
            // is missing, and 0x4, 0x10, 0x40, 0x100 and 0x400 when it exists. Below, only 0x4 and
            // 0x100 are read; they gate the phone and name getters. Example: a null PlaceModel
            // gives a null contact model, so only the first set of bits is added. Neither getter
            // is called, and both texts become "".
            if((dirtyFlags & 0x3L) != 0) {
                if(viewsContactInfoModelIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // The phone line is visible only when contact info exists. The plus icon below follows
            // the opposite rule: visible only when contact info is missing.
            if(viewsContactInfoModelIsEmpty) {
                    // read Views.GONE
                    receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsVISIBLEReceiverPhoneTextViewViewsGONE = android.view.View.GONE;
            }
            else {
                    // read Views.VISIBLE
                    receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsVISIBLEReceiverPhoneTextViewViewsGONE = android.view.View.VISIBLE;
            }
            if(viewsContactInfoModelIsEmpty) {
                    // read Views.VISIBLE
                    ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidVISIBLEIvPlusAndroidGONE = android.view.View.VISIBLE;
            }
            else {
                    // read Views.GONE
                    ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidVISIBLEIvPlusAndroidGONE = android.view.View.GONE;
            }
            // Chooses place_plus while contact info is missing and done_selected otherwise.
            // getDrawableFromResource resolves the drawable through ivPlus's context.
            if(viewsContactInfoModelIsEmpty) {
                    // read R.drawable.place_plus
                    ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidDrawablePlaceDrawableIvPlusAndroidDrawableDoneSelected = getDrawableFromResource(ivPlus, R.drawable.place_plus);
            }
            else {
                    // read R.drawable.done_selected
                    ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidDrawablePlaceDrawableIvPlusAndroidDrawableDoneSelected = getDrawableFromResource(ivPlus, R.drawable.done_selected);
            }
            if(viewsContactInfoModelIsEmpty) {
                    // read Views.GONE
                    receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsVISIBLEReceiverNameTextViewViewsGONE = android.view.View.GONE;
            }
            else {
                    // read Views.VISIBLE
                    receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsVISIBLEReceiverNameTextViewViewsGONE = android.view.View.VISIBLE;
            }
        }
        // 0x100 is set only on the non-empty path, and the null check repeats that guard.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewsContactInfoModel != null) {
                    // read contactInfoModel.name
                    receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsContactInfoModelNameEmptyStringObtainedFrom = viewsContactInfoModel.getName();
                }
        }
        // 0x4 likewise marks the non-empty path, so the mobile number is read only when a contact
        // model exists.
        if ((dirtyFlags & 0x4L) != 0) {



                if (viewsContactInfoModel != null) {
                    // read contactInfoModel.mobileNumber
                    receiverPhoneTextViewViewsContactInfoModelMobileNumberReceiverPhoneTextViewViewsContactInfoModelMobileNumberObtainedFrom = viewsContactInfoModel.getMobileNumber();
                }
        }
        // When contact info is missing, both texts become "" rather than the getter results, which
        // were left null.
        if ((dirtyFlags & 0x3L) != 0) {

                // contactInfoModel == null ? "" : contactInfoModel.mobileNumber
                receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsContactInfoModelMobileNumberEmptyStringObtainedFrom = viewsContactInfoModelIsEmpty ? "" : receiverPhoneTextViewViewsContactInfoModelMobileNumberReceiverPhoneTextViewViewsContactInfoModelMobileNumberObtainedFrom;
                // contactInfoModel == null ? "" : contactInfoModel.name
                receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsContactInfoModelNameEmptyStringObtainedFrom = viewsContactInfoModelIsEmpty ? "" : receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsContactInfoModelNameEmptyStringObtainedFrom;
        }
        // All six view writes come from one snapshot, so the icon, texts and visibilities agree
        // with each other after each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlus, ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidDrawablePlaceDrawableIvPlusAndroidDrawableDoneSelected);
            this.ivPlus.setVisibility(ivPlusViewsContactInfoModelIsEmptyIvPlusAndroidVISIBLEIvPlusAndroidGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameTextView, receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsContactInfoModelNameEmptyStringObtainedFrom);
            this.receiverNameTextView.setVisibility(receiverNameTextViewViewsContactInfoModelIsEmptyReceiverNameTextViewViewsVISIBLEReceiverNameTextViewViewsGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverPhoneTextView, receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsContactInfoModelMobileNumberEmptyStringObtainedFrom);
            this.receiverPhoneTextView.setVisibility(receiverPhoneTextViewViewsContactInfoModelIsEmptyReceiverPhoneTextViewViewsVISIBLEReceiverPhoneTextViewViewsGONE);
        }
    }
    // dirty flags: 0x1L placeModel changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
