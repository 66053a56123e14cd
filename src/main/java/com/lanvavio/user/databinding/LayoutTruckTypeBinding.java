/*
 * Binds the truck type row layout to a TruckTypeInfoModel. It exposes the row's three images and
 * three text views as final fields, keeps the model for the subclass to render, and offers static
 * inflate and bind factories. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.layout_truck_type, and each bind overload in ViewDataBinding.bind with that same
 * layout. Either way the concrete subclass for the layout is created and returned as this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;

public abstract class LayoutTruckTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downArrowImageView;

  @NonNull
  public final ImageView ivTruckIcon;

  @NonNull
  public final ImageView truckInfoImageView;

  @NonNull
  public final TextView tvTruckName;

  @NonNull
  public final TextView tvTruckPrice;

  @NonNull
  public final TextView tvTruckTime;

  /**
   * Model last given to setTruckType, or null until one is set; being bindable lets its
   * replacement be announced through notifyPropertyChanged.
   */
  @Bindable
  protected TruckTypeInfoModel lanvaVioType;

  /**
   * Receives view references already resolved by the subclass; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected LayoutTruckTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView downArrowImageView, ImageView ivTruckIcon,
      ImageView truckInfoImageView, TextView tvTruckName, TextView tvTruckPrice,
      TextView tvTruckTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downArrowImageView = downArrowImageView;
    this.ivTruckIcon = ivTruckIcon;
    this.truckInfoImageView = truckInfoImageView;
    this.tvTruckName = tvTruckName;
    this.tvTruckPrice = tvTruckPrice;
    this.tvTruckTime = tvTruckTime;
  }

  /**
   * Implemented by the subclass, which stores the model in lanvaVioType and schedules a rebind.
   */
  public abstract void setTruckType(@Nullable TruckTypeInfoModel truckType);

  @Nullable
  public TruckTypeInfoModel getTruckType() {
    return lanvaVioType;
  }

  @NonNull
  public static LayoutTruckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTruckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutTruckTypeBinding>inflate(inflater, R.layout.layout_truck_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTruckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTruckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the row is not attached, so the caller must add getRoot() to a container
    // itself.
    return DataBindingUtil.<LayoutTruckTypeBinding>inflate(inflater, R.layout.layout_truck_type, null, false, bindingComponent);
  }

  public static LayoutTruckTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTruckTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a layout_truck_type inflation; the generic result is cast to
    // this type.
    return (LayoutTruckTypeBinding)bind(bindingComponent, view, R.layout.layout_truck_type);
  }
}
