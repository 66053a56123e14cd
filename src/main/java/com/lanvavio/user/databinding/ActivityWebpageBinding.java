package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lanvavio.user.R;

/**
 * Activity_Webpage binding
 */
public abstract class ActivityWebpageBinding extends ViewDataBinding {
    /**
     * The progress bar from activity_webpage, set once in the constructor and never null.
     */
    @NonNull
    public final ProgressBar pbUrl;
    @NonNull
    public final WebView wvUrl;

    /**
     * localFieldCount is the number of observable fields this binding watches; the only subclass
     * shown passes 0.
     */
    protected ActivityWebpageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ProgressBar pbUrl
        , WebView wvUrl
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pbUrl = pbUrl;
        this.wvUrl = wvUrl;
    }

/** Activity_Webpage bind methods **/
    /**
     * This method loads the layout file and sets up all of the data bindings inside it, building the complete view hierarchy.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root's layout_* attributes have no parent to
        // resolve against; use the root overload when they matter.
        return (ActivityWebpageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webpage, null, false, bindingComponent);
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
    public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent) {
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
    public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean onAttachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_webpage is bound by this class.
        return (ActivityWebpageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webpage, root, onAttachToParent, bindingComponent);
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityWebpageBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_webpage layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an existing view of the layout and sets up all of the data bindings inside it.
     *
     * @param view The existing view to bind to the layout via layoutId.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new DataBinding instance based on view and layoutId supplied.
     */
    public static ActivityWebpageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is used to check the view and pick the binding class; a view from another
        // layout cannot yield this type.
        return (ActivityWebpageBinding)bind(bindingComponent, view, R.layout.activity_webpage);
    }

}
