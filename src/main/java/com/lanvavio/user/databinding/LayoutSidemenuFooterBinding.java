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
 * Binding for layout_sidemenu_footer. It has no view fields or variables, so callers reach the
 * inflated view through getRoot().
 */
public abstract class LayoutSidemenuFooterBinding extends ViewDataBinding {
  /**
   * Only the root is mapped; there are no view fields to set.
   */
  protected LayoutSidemenuFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSidemenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSidemenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutSidemenuFooterBinding>inflate(inflater, R.layout.layout_sidemenu_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSidemenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSidemenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutSidemenuFooterBinding>inflate(inflater, R.layout.layout_sidemenu_footer, null, false, bindingComponent);
  }

  public static LayoutSidemenuFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSidemenuFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_sidemenu_footer layout.
    return (LayoutSidemenuFooterBinding)bind(bindingComponent, view, R.layout.layout_sidemenu_footer);
  }
}
