/*
 * Declares the binding type for the driver rating layout. It exposes the driver's picture, comment
 * box, close icon, rating bar and submit text as final fields, and holds a driver info object for
 * the layout to show. The subclass implements setDriverInfo so that storing the object also
 * schedules a refresh, while getDriverInfo returns the stored field. Static inflate and bind
 * overloads create instances through DataBindingUtil, falling back to its default component when
 * none is passed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.utils.CircleImageView;

public abstract class LayoutDriverRatingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserImage;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar rbDriver;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected TruckDriverInfo mDriverInfo;

  /**
   * The views arrive in this parameter order, and the subclass must match it when picking views
   * out of its bindings array.
   */
  protected LayoutDriverRatingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView cvUserImage, EditText etComment, ImageView ivClose,
      RatingBar rbDriver, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserImage = cvUserImage;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.rbDriver = rbDriver;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The subclass implements this by storing the value in mDriverInfo, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setDriverInfo(@Nullable TruckDriverInfo driverInfo);

  @Nullable
  public TruckDriverInfo getDriverInfo() {
    return mDriverInfo;
  }

  @NonNull
  public static LayoutDriverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDriverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses R.layout.layout_driver_rating. When attachToRoot is false, root only supplies layout
    // parameters.
    return (LayoutDriverRatingBinding)DataBindingUtil.<LayoutDriverRatingBinding>inflate(inflater, R.layout.layout_driver_rating, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDriverRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDriverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the returned root view itself.
    return (LayoutDriverRatingBinding)DataBindingUtil.<LayoutDriverRatingBinding>inflate(inflater, R.layout.layout_driver_rating, null, false, bindingComponent);
  }

  public static LayoutDriverRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDriverRatingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated root view of this layout instead of inflating a new one.
    return (LayoutDriverRatingBinding)bind(bindingComponent, view, R.layout.layout_driver_rating);
  }
}
