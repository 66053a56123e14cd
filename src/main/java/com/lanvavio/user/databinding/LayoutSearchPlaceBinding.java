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
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.googleApi.model.PlaceModel;

/**
 * Binding for layout_search_place, one row of a place search list. The row text follows the
 * searchPlace variable; the adapters set its icon themselves.
 */
public abstract class LayoutSearchPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchPlace;

  /**
   * Read by executeBindings. When null, the row text is cleared.
   */
  @Bindable
  protected PlaceModel mSearchPlace;

  protected LayoutSearchPlaceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvSearchPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchPlace = tvSearchPlace;
  }

  /**
   * Implementations store the place and schedule a rebind. The text changes on the next binding
   * pass, not inside this call.
   */
  public abstract void setSearchPlace(@Nullable PlaceModel searchPlace);

  @Nullable
  public PlaceModel getSearchPlace() {
    return mSearchPlace;
  }

  @NonNull
  public static LayoutSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutSearchPlaceBinding>inflate(inflater, R.layout.layout_search_place, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutSearchPlaceBinding>inflate(inflater, R.layout.layout_search_place, null, false, bindingComponent);
  }

  public static LayoutSearchPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchPlaceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_search_place layout.
    return (LayoutSearchPlaceBinding)bind(bindingComponent, view, R.layout.layout_search_place);
  }
}
