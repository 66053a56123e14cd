package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lanvavio.user.R;

/**
 * Binding for activity_search_location: the toolbar, the search field, its progress spinner and
 * the place list. No variables are declared.
 */
public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar pbPickupProgress;

  @NonNull
  public final RecyclerView rvPlaceList;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected ActivitySearchLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ProgressBar pbPickupProgress,
      RecyclerView rvPlaceList, Toolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.pbPickupProgress = pbPickupProgress;
    this.rvPlaceList = rvPlaceList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivitySearchLocationBinding>inflate(inflater, R.layout.activity_search_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivitySearchLocationBinding>inflate(inflater, R.layout.activity_search_location, null, false, bindingComponent);
  }

  public static ActivitySearchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_search_location layout.
    return (ActivitySearchLocationBinding)bind(bindingComponent, view, R.layout.activity_search_location);
  }
}
