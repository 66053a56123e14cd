/*
 * Exposes static entry points that create or attach a typed binding for the fragment_offers_list
 * layout. Each overload funnels into a DataBindingUtil inflate call or the inherited bind lookup
 * and casts the result to this type. The layout has no named views or variables here, so the class
 * adds only the constructor its concrete subclass calls.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;

public abstract class FragmentOffersListBinding extends ViewDataBinding {
    @NonNull
    public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which is null unless one was registered with
        // DataBindingUtil, so this behaves like the four-argument overload called with that value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because the binding created for R.layout.fragment_offers_list is a
        // subtype of this class.
        return (FragmentOffersListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_offers_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With no parent, no container layout params are applied and the caller must add the
        // returned root view itself.
        return (FragmentOffersListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_offers_list, null, false, component);
    }
    public static FragmentOffersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOffersListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Works on an already-inflated view, which should be the root of this layout for the
        // lookup to produce this binding type.
        return (FragmentOffersListBinding)bind(component, view, R.layout.fragment_offers_list);
    }

    protected FragmentOffersListBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
