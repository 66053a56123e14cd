package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;

/**
 * Binding for layout_home_bottom_bar. It has no view fields or variables, so callers reach the
 * inflated view through getRoot().
 */
public abstract class LayoutHomeBottomBarBinding extends ViewDataBinding {
  /**
   * Only the root is mapped; there are no view fields to set.
   */
  protected LayoutHomeBottomBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutHomeBottomBarBinding>inflate(inflater, R.layout.layout_home_bottom_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutHomeBottomBarBinding>inflate(inflater, R.layout.layout_home_bottom_bar, null, false, bindingComponent);
  }

  public static LayoutHomeBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeBottomBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_home_bottom_bar layout.
    return (LayoutHomeBottomBarBinding)bind(bindingComponent, view, R.layout.layout_home_bottom_bar);
  }
}
