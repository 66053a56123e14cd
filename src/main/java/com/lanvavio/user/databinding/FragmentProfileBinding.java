/*
 * Holds the views of the profile layout as final public fields: an avatar image, a card, an
 * editable name field, mobile and email texts, and a gender radio group with its two buttons.
 * Static factories either inflate R.layout.fragment_profile or attach to a view already built from
 * it. Every inflate overload ends in DataBindingUtil.inflate, and both bind overloads end in the
 * base class bind for that layout id. The returned object comes from the library's mapping for
 * that layout, and the cast assumes it is this type.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.utils.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civUserImage;
    @NonNull
    public final CardView cvProfile;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final EditText tvName;
    /**
     * The views arrive already located by a subclass and are stored once; because the fields are
     * final, they cannot be swapped after construction.
     */
    protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView civUserImage
        , CardView cvProfile
        , RadioButton rbFemale
        , RadioButton rbMale
        , RadioGroup rgGender
        , TextView tvEmail
        , TextView tvMobile
        , EditText tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civUserImage = civUserImage;
        this.cvProfile = cvProfile;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    /**
     * Uses the library's default component. With attachToRoot false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding)android.databinding.DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new root view is detached and gets no parent layout
     * parameters; the caller must add it.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding)android.databinding.DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_profile rather than inflating a new one.
     */
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view coming from fragment_profile.
        return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
    }
}
