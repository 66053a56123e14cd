package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;

/**
 * Binding for layout_trip_drop_location, one drop of a trip on the trip details screen. It has no
 * view fields; the address follows the stops variable.
 */
public abstract class LayoutTripDropLocationBinding extends ViewDataBinding {
  /**
   * Read by executeBindings. When null, the address is cleared.
   */
  @Bindable
  protected StopDetailsModel mStops;

  protected LayoutTripDropLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the stop and schedule a rebind. The text changes on the next binding
   * pass, not inside this call.
   */
  public abstract void setStops(@Nullable StopDetailsModel stops);

  @Nullable
  public StopDetailsModel getStops() {
    return mStops;
  }

  @NonNull
  public static LayoutTripDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutTripDropLocationBinding>inflate(inflater, R.layout.layout_trip_drop_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTripDropLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutTripDropLocationBinding>inflate(inflater, R.layout.layout_trip_drop_location, null, false, bindingComponent);
  }

  public static LayoutTripDropLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTripDropLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_trip_drop_location layout.
    return (LayoutTripDropLocationBinding)bind(bindingComponent, view, R.layout.layout_trip_drop_location);
  }
}
