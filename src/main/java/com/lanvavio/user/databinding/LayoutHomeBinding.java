package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for layout_home, the home content included by activity_home_new: the toolbar, the
 * booking tabs with their bar, and the fragment container. No variables are declared.
 */
public abstract class LayoutHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeContainer;

  @NonNull
  public final RelativeLayout rlHomeButton;

  @NonNull
  public final Toolbar tbHomeToolbar;

  @NonNull
  public final TextView tvBookLater;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvFullDayBooking;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flHomeContainer, RelativeLayout rlHomeButton,
      Toolbar tbHomeToolbar, TextView tvBookLater, TextView tvBookNow, TextView tvFullDayBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeContainer = flHomeContainer;
    this.rlHomeButton = rlHomeButton;
    this.tbHomeToolbar = tbHomeToolbar;
    this.tvBookLater = tvBookLater;
    this.tvBookNow = tvBookNow;
    this.tvFullDayBooking = tvFullDayBooking;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutHomeBinding>inflate(inflater, R.layout.layout_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutHomeBinding>inflate(inflater, R.layout.layout_home, null, false, bindingComponent);
  }

  public static LayoutHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_home layout.
    return (LayoutHomeBinding)bind(bindingComponent, view, R.layout.layout_home);
  }
}
