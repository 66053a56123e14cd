/*
 * Exposes the views of the trip-list layout as final fields: a RecyclerView, a SwipeRefreshLayout
 * and a TextView. Static factories build them either by inflating R.layout.fragment_trip_list or
 * by attaching to a view already inflated from it. Factories without a component argument use
 * DataBindingUtil's default component. Every path returns the library's binding for that layout
 * id, cast to this type.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class FragmentTripListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTripList;
    @NonNull
    public final SwipeRefreshLayout srlTrips;
    @NonNull
    public final TextView tvTrips;
    /**
     * The views arrive already located by a subclass and are stored once in final fields.
     */
    protected FragmentTripListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvTripList
        , SwipeRefreshLayout srlTrips
        , TextView tvTrips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTripList = rvTripList;
        this.srlTrips = srlTrips;
        this.tvTrips = tvTrips;
    }

    /**
     * With attachToRoot false, root only provides layout parameters; with true, the new view is
     * also added to root.
     */
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTripListBinding)android.databinding.DataBindingUtil.<FragmentTripListBinding>inflate(inflater, R.layout.fragment_trip_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTripListBinding)android.databinding.DataBindingUtil.<FragmentTripListBinding>inflate(inflater, R.layout.fragment_trip_list, null, false, bindingComponent);
    }
    public static FragmentTripListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; the cast relies on that view having been inflated from
     * fragment_trip_list.
     */
    public static FragmentTripListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTripListBinding)bind(bindingComponent, view, R.layout.fragment_trip_list);
    }
}
