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
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

/**
 * Binding for layout_trip_list_item, one trip of the trips list. Status, pickup address, truck type
 * and total follow the tripDetail variable; the booking time is set by the adapter.
 */
public abstract class LayoutTripListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBookingTime;

  /**
   * Read by executeBindings. When null, the bound texts are cleared and the total shows 0.0.
   */
  @Bindable
  protected ConfirmedTripDetailModel mTripDetail;

  protected LayoutTripListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvBookingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookingTime = tvBookingTime;
  }

  /**
   * Implementations store the trip and schedule a rebind. Views change on the next binding pass,
   * not inside this call.
   */
  public abstract void setTripDetail(@Nullable ConfirmedTripDetailModel tripDetail);

  @Nullable
  public ConfirmedTripDetailModel getTripDetail() {
    return mTripDetail;
  }

  @NonNull
  public static LayoutTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutTripListItemBinding>inflate(inflater, R.layout.layout_trip_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutTripListItemBinding>inflate(inflater, R.layout.layout_trip_list_item, null, false, bindingComponent);
  }

  public static LayoutTripListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTripListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_trip_list_item layout.
    return (LayoutTripListItemBinding)bind(bindingComponent, view, R.layout.layout_trip_list_item);
  }
}
