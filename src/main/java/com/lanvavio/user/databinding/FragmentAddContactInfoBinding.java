package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.contactInfo.model.ContactInfoModel;

/**
 * Fragment_AddContactInfo binding
 */
public abstract class FragmentAddContactInfoBinding extends ViewDataBinding {
    /**
     * The model behind the name and mobile fields. It is null until setContactInfo is called, and
     * the subclass treats null as "leave the model untouched".
     */
    @Bindable
    protected ContactInfoModel mContactInfo;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivAddContact;
    @NonNull
    public final TextInputLayout tilMobile;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDone;

    /**
     * Views are handed in already cast from the layout. Only the name and mobile fields take part
     * in bindings; the rest are plain id lookups.
     */
    protected FragmentAddContactInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etAddress
        , EditText etMobile
        , EditText etName
        , ImageView ivAddContact
        , TextInputLayout tilMobile
        , TextView tvCancel
        , TextView tvDone
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etAddress = etAddress;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivAddContact = ivAddContact;
        this.tilMobile = tilMobile;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }
    /**
     * Implementations must store the value, mark it dirty and schedule a rebind, otherwise the
     * text fields keep showing the old model.
     */
    public abstract void setContactInfo(@Nullable ContactInfoModel contactinfo);
    @Nullable
    public ContactInfoModel getContactInfo() {
        // Returns the last value passed to setContactInfo, which may be null.
        return mContactInfo;
    }

/** Fragment_AddContactInfo bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentAddContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null if none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentAddContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; pass a
        // container through the other overload when they matter.
        return (FragmentAddContactInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_contact_info, null, false, bindingComponent);
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The view group to be used as the parent of the inflated layout.
     * @param onAttachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentAddContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
        // Passing false still lets root resolve the layout params of the inflated root without
        // adding it.
        return inflate(inflater, root, onAttachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param root The view group to be used as the parent of the inflated layout.
     * @param onAttachToParent Whether the inflated hierarchy should be attached to the parent.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentAddContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while fragment_add_contact_info is bound by this class.
        return (FragmentAddContactInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_contact_info, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static FragmentAddContactInfoBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_add_contact_info layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static FragmentAddContactInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (FragmentAddContactInfoBinding)bind(bindingComponent, view, R.layout.fragment_add_contact_info);
    }

}
