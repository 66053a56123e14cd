/*
 * Binding for the walk-through screen layout that exposes its skip TextView and its VideoView and
 * declares no bound variables. Static inflate and bind methods hand the
 * activity_walk_through_screen layout to DataBindingUtil, filling in the default
 * DataBindingComponent when the caller gives none, and cast the result to this type.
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
import android.widget.TextView;
import android.widget.VideoView;

public abstract class ActivityWalkThroughScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final VideoView vvWalkthrough;

  /**
   * Stores the two views located in the layout; the order of tvSkip and vvWalkthrough must match
   * what the concrete subclass passes.
   */
  protected ActivityWalkThroughScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvSkip, VideoView vvWalkthrough) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkip = tvSkip;
    this.vvWalkthrough = vvWalkthrough;
  }

  @NonNull
  public static ActivityWalkThroughScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalkThroughScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot adds the inflated view to root, which must then be non-null.
    return (ActivityWalkThroughScreenBinding)DataBindingUtil.inflate(inflater, com.lanvavio.user.R.layout.activity_walk_through_screen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWalkThroughScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalkThroughScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and false: the view is returned unattached and without parent layout params.
    return (ActivityWalkThroughScreenBinding)DataBindingUtil.inflate(inflater, com.lanvavio.user.R.layout.activity_walk_through_screen, null, false, bindingComponent);
  }

  public static ActivityWalkThroughScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_walk_through_screen; the layout id selects which
   * binding type the base class produces.
   */
  public static ActivityWalkThroughScreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWalkThroughScreenBinding)bind(bindingComponent, view, com.lanvavio.user.R.layout.activity_walk_through_screen);
  }
}
