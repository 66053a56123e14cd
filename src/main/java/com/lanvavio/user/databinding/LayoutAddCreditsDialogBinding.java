package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Holds the views of layout_add_credits_dialog: the balance, the amount with its shortcuts, the
 * payment method group and the buttons. The layout declares no variables.
 */
public abstract class LayoutAddCreditsDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RadioButton rbCard;
    @NonNull
    public final RadioButton rbGooglePay;
    @NonNull
    public final RadioGroup rgMode;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvCredits;
    @NonNull
    public final TextView tvFive;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;

    /**
     * localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected LayoutAddCreditsDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etAmount
        , ImageView ivClose
        , RadioButton rbCard
        , RadioButton rbGooglePay
        , RadioGroup rgMode
        , TextView tvAdd
        , TextView tvCredits
        , TextView tvFive
        , TextView tvOne
        , TextView tvTwo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etAmount = etAmount;
        this.ivClose = ivClose;
        this.rbCard = rbCard;
        this.rbGooglePay = rbGooglePay;
        this.rgMode = rgMode;
        this.tvAdd = tvAdd;
        this.tvCredits = tvCredits;
        this.tvFive = tvFive;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

/** layout_add_credits_dialog bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LayoutAddCreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutAddCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; use
        // the root overload when they matter.
        return (LayoutAddCreditsDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_add_credits_dialog, null, false, bindingComponent);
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
    public static LayoutAddCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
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
    public static LayoutAddCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while layout_add_credits_dialog is bound by this class.
        return (LayoutAddCreditsDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_add_credits_dialog, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static LayoutAddCreditsDialogBinding bind(@NonNull View view) {
        // The view must be the root of an inflated layout_add_credits_dialog layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static LayoutAddCreditsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (LayoutAddCreditsDialogBinding)bind(bindingComponent, view, R.layout.layout_add_credits_dialog);
    }

}
