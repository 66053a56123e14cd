/*
 * Holds the three views of the user marker layout: the pickup image, the address container and the
 * address text. It declares no bindable variable, so any text or image on these views has to be
 * set through the public fields. Static inflate overloads end in DataBindingUtil.inflate with
 * R.layout.layout_user_marker, while bind overloads attach to an already inflated view of that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class LayoutUserMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserPickup;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  /**
   * Stores the view references the subclass resolved from the inflated layout.
   */
  protected LayoutUserMarkerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserPickup, RelativeLayout rlAddress, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserPickup = ivUserPickup;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static LayoutUserMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutUserMarkerBinding>inflate(inflater, R.layout.layout_user_marker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutUserMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return DataBindingUtil.<LayoutUserMarkerBinding>inflate(inflater, R.layout.layout_user_marker, null, false, bindingComponent);
  }

  public static LayoutUserMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutUserMarkerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root of a layout_user_marker view; the generic result is cast to this
    // type.
    return (LayoutUserMarkerBinding)bind(bindingComponent, view, R.layout.layout_user_marker);
  }
}
