package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanvavio.user.R;

/**
 * Holds the views of activity_payment: the toolbar, the page progress bar, the payment WebView
 * and the waiting panel. The layout declares no variables.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPaymentLoader;
    @NonNull
    public final ProgressBar pbWebView;
    @NonNull
    public final Toolbar tbPayment;
    @NonNull
    public final WebView wvPayment;

    /**
     * localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected ActivityPaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llPaymentLoader
        , ProgressBar pbWebView
        , Toolbar tbPayment
        , WebView wvPayment
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llPaymentLoader = llPaymentLoader;
        this.pbWebView = pbWebView;
        this.tbPayment = tbPayment;
        this.wvPayment = wvPayment;
    }

/** activity_payment bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes are not applied; use
        // the root overload when they matter.
        return (ActivityPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_payment, null, false, bindingComponent);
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
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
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
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_payment is bound by this class.
        return (ActivityPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_payment, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_payment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is checked against the view, so a view from another layout cannot yield
        // this type.
        return (ActivityPaymentBinding)bind(bindingComponent, view, R.layout.activity_payment);
    }

}
