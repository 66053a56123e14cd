/*
 * Declares the binding type for a drop location row. It exposes the drop text view and the delete
 * and favourite icons, and holds three bindable values: an address string, a stop details object
 * and a place model. The setters are abstract so the subclass decides which values trigger a
 * refresh, while the getters return the stored fields. Static inflate and bind overloads build
 * instances through DataBindingUtil with R.layout.layout_drop_location, using the default
 * component when none is given.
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
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;

public abstract class LayoutDropLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView etDrop;

  @NonNull
  public final ImageView ivDropDelete;

  @NonNull
  public final ImageView ivFav;

  @Bindable
  protected String mAddress;

  @Bindable
  protected StopDetailsModel mStops;

  @Bindable
  protected PlaceModel mPlaceModel;

  /**
   * View arguments come in this parameter order, and the subclass passes them from its bindings
   * array in the same order.
   */
  protected LayoutDropLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView etDrop, ImageView ivDropDelete, ImageView ivFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDrop = etDrop;
    this.ivDropDelete = ivDropDelete;
    this.ivFav = ivFav;
  }

  /**
   * In the subclass, only the place model and stops setters mark the binding dirty; its setAddress
   * just stores the value.
   */
  public abstract void setAddress(@Nullable String address);

  public abstract void setStops(@Nullable StopDetailsModel stops);

  public abstract void setPlaceModel(@Nullable PlaceModel placeModel);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @Nullable
  public StopDetailsModel getStops() {
    return mStops;
  }

  @Nullable
  public PlaceModel getPlaceModel() {
    return mPlaceModel;
  }

  @NonNull
  public static LayoutDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root, when given, supplies layout parameters, and it becomes the parent if attachToRoot is
    // true.
    return (LayoutDropLocationBinding)DataBindingUtil.<LayoutDropLocationBinding>inflate(inflater, R.layout.layout_drop_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDropLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the returned root view.
    return (LayoutDropLocationBinding)DataBindingUtil.<LayoutDropLocationBinding>inflate(inflater, R.layout.layout_drop_location, null, false, bindingComponent);
  }

  public static LayoutDropLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDropLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from this layout.
    return (LayoutDropLocationBinding)bind(bindingComponent, view, R.layout.layout_drop_location);
  }
}
