/*
 * Two-way binds a contact form: the name and mobile EditTexts show a ContactInfoModel's values and
 * write user edits back into it, while the other views are only exposed. setContactInfo and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits,
 * pushes the model's strings into both fields and, after invalidateAll, attaches text watchers
 * that call the inverse listeners.
 */
package com.lanvavio.user.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

/**
 * Fragment_AddContactInfo binding
 */
public class FragmentAddContactInfoBindingImpl extends FragmentAddContactInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only five views are found by id, filling slots 3 to 7; the name and mobile fields in
        // slots 1 and 2 are not listed here, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.et_address, 3);
        sViewsWithIds.put(R.id.til_mobile, 4);
        sViewsWithIds.put(R.id.iv_addContact, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_done, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called through the watcher that executeBindings attaches when the mobile field's text
        // changes; it stores the current text as the model's mobile number.
        @Override
        public void onChange() {
            // Inverse of contactInfo.mobileNumber
            //         is contactInfo.setMobileNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // contactInfo
            com.lanvavio.user.screens.contactInfo.model.ContactInfoModel contactInfo = mContactInfo;
            // contactInfo != null
            boolean contactInfoJavaLangObjectNull = false;

            // The check and the call both use one local copy of mContactInfo; with no model set,
            // the typed text stays only in the field.
            contactInfoJavaLangObjectNull = (contactInfo) != (null);
            if (contactInfoJavaLangObjectNull) {
                contactInfo.setMobileNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the name field: the current text goes to setName only when a model is
        // set.
        @Override
        public void onChange() {
            // Inverse of contactInfo.name
            //         is contactInfo.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // contactInfo != null
            boolean contactInfoJavaLangObjectNull = false;
            // contactInfo
            com.lanvavio.user.screens.contactInfo.model.ContactInfoModel contactInfo = mContactInfo;

            contactInfoJavaLangObjectNull = (contactInfo) != (null);
            if (contactInfoJavaLangObjectNull) {
                contactInfo.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddContactInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddContactInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, etAddress
        // from slot 3 comes before etMobile from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll leaves bit 0x2 set, so the first executeBindings both writes the text and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every earlier bit, including the all-ones start value,
                // with 0x2. Because the text branch tests 0x3, both fields are still refreshed.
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
        // Returns true only for the contactInfo id; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        // 5 is the variable id of contactInfo
        if (BR.contactInfo == variableId) {
            setContactInfo((com.lanvavio.user.screens.contactInfo.model.ContactInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactInfo(@Nullable com.lanvavio.user.screens.contactInfo.model.ContactInfoModel contactInfo) {
        this.mContactInfo = contactInfo;
        synchronized(this) {
            // OR keeps any pending 0x2, so a watcher attachment that is still waiting is not
            // dropped when a text refresh is added.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is held as a plain variable and is not observed, so changes made inside it
        // reach the views only after setContactInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contactInfo.mobileNumber
        java.lang.String contactInfoMobileNumber = null;
        // contactInfo.name
        java.lang.String contactInfoName = null;
        // contactInfo
        com.lanvavio.user.screens.contactInfo.model.ContactInfoModel contactInfo = mContactInfo;

        // Either bit causes the model to be read. After setContactInfo (flags 0x1) the two strings
        // are refreshed; with a null model both stay null and the fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contactInfo != null) {
                    // read contactInfo.mobileNumber
                    contactInfoMobileNumber = contactInfo.getMobileNumber();
                    // read contactInfo.name
                    contactInfoName = contactInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, contactInfoMobileNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, contactInfoName);
        }
        // Only bit 0x2 touches the watchers, so setContactInfo alone (flags 0x1) changes the text
        // and leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
