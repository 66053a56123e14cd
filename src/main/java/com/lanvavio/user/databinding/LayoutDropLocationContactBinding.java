/*
 * Declares the view handles and the PlaceModel slot for the drop-location contact layout, plus
 * static ways to get an instance. An instance comes either from inflating
 * R.layout.layout_drop_location_contact or from binding a view already inflated from it. Every
 * overload ends in DataBindingUtil or ViewDataBinding with that layout id, which picks the
 * concrete subclass. A caller then passes a PlaceModel to setPlaceModel, and the subclass turns it
 * into icon, text and visibility.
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

public abstract class LayoutDropLocationContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView receiverInformationTextView;

  @NonNull
  public final TextView receiverNameTextView;

  @NonNull
  public final TextView receiverPhoneTextView;

  @Bindable
  protected PlaceModel mPlaceModel;

  protected LayoutDropLocationContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPlus, TextView receiverInformationTextView,
      TextView receiverNameTextView, TextView receiverPhoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlus = ivPlus;
    this.receiverInformationTextView = receiverInformationTextView;
    this.receiverNameTextView = receiverNameTextView;
    this.receiverPhoneTextView = receiverPhoneTextView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setPlaceModel(@Nullable PlaceModel placeModel);

  @Nullable
  public PlaceModel getPlaceModel() {
    return mPlaceModel;
  }

  @NonNull
  public static LayoutDropLocationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDropLocationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<LayoutDropLocationContactBinding>inflate(inflater, R.layout.layout_drop_location_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDropLocationContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDropLocationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached and gets no parent-derived layout
    // parameters.
    return DataBindingUtil.<LayoutDropLocationContactBinding>inflate(inflater, R.layout.layout_drop_location_contact, null, false, bindingComponent);
  }

  public static LayoutDropLocationContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDropLocationContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from this same layout.
    return (LayoutDropLocationContactBinding)bind(bindingComponent, view, R.layout.layout_drop_location_contact);
  }
}
