package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;

/**
 * Binding for activity_home_new: the drawer (the root), the included home content and the
 * navigation view whose header holds the side-menu entries. No variables are declared.
 */
public abstract class ActivityHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the included home content (toolbar, booking tabs and the fragment container). Its
   * views are reached through it, not through fields here.
   */
  @NonNull
  public final LayoutHomeBinding inHome;

  @NonNull
  public final NavigationView navView;

  /**
   * The drawer is the root view itself (slot 0). The included binding is created by mapBindings
   * before this constructor runs.
   */
  protected ActivityHomeNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, LayoutHomeBinding inHome,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.inHome = inHome;
    // Ties the included binding to this one, so it rebinds with this binding's passes.
    setContainedBinding(this.inHome);
    this.navView = navView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivityHomeNewBinding>inflate(inflater, R.layout.activity_home_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivityHomeNewBinding>inflate(inflater, R.layout.activity_home_new, null, false, bindingComponent);
  }

  public static ActivityHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_home_new layout.
    return (ActivityHomeNewBinding)bind(bindingComponent, view, R.layout.activity_home_new);
  }
}
