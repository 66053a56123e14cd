/*
 * Declares the binding type for the booking toast layout. It holds the card view and the status
 * text view captured at construction. Its static factories either inflate the layout or wrap an
 * already inflated view. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component. The sibling calls DataBindingUtil with
 * R.layout.layout_custom_booking_toast and casts the result to this type.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class LayoutCustomBookingToastBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOnGoingTrip;

  @NonNull
  public final TextView status;

  /**
   * Receives views already picked out by the concrete subclass and forwards the local field count
   * to ViewDataBinding unchanged.
   */
  protected LayoutCustomBookingToastBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvOnGoingTrip, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOnGoingTrip = cvOnGoingTrip;
    this.status = status;
  }

  @NonNull
  public static LayoutCustomBookingToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters, and it also becomes the parent if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomBookingToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutCustomBookingToastBinding)DataBindingUtil.<LayoutCustomBookingToastBinding>inflate(inflater, R.layout.layout_custom_booking_toast, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCustomBookingToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomBookingToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return (LayoutCustomBookingToastBinding)DataBindingUtil.<LayoutCustomBookingToastBinding>inflate(inflater, R.layout.layout_custom_booking_toast, null, false, bindingComponent);
  }

  public static LayoutCustomBookingToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCustomBookingToastBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over an existing view that must be the root of this layout. The layout id
    // selects which binding class is created.
    return (LayoutCustomBookingToastBinding)bind(bindingComponent, view, R.layout.layout_custom_booking_toast);
  }
}
