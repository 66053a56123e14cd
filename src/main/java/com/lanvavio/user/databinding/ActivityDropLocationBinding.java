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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for activity_drop_location: the toolbar with its done icon, the pickup, the progress
 * spinner and the drop and suggestion lists. No variables are declared.
 */
public abstract class ActivityDropLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView etPickup;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ProgressBar pbPickupProgress;

  @NonNull
  public final RecyclerView rvDropList;

  @NonNull
  public final RecyclerView rvPlaceList;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected ActivityDropLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView etPickup, ImageView ivDone, ProgressBar pbPickupProgress,
      RecyclerView rvDropList, RecyclerView rvPlaceList, Toolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPickup = etPickup;
    this.ivDone = ivDone;
    this.pbPickupProgress = pbPickupProgress;
    this.rvDropList = rvDropList;
    this.rvPlaceList = rvPlaceList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivityDropLocationBinding>inflate(inflater, R.layout.activity_drop_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDropLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDropLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivityDropLocationBinding>inflate(inflater, R.layout.activity_drop_location, null, false, bindingComponent);
  }

  public static ActivityDropLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDropLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_drop_location layout.
    return (ActivityDropLocationBinding)bind(bindingComponent, view, R.layout.activity_drop_location);
  }
}
