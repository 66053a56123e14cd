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

import com.lanvavio.user.R;

/**
 * Binding for layout_search_place_header, a section title row of the place search list. No
 * variables are declared.
 */
public abstract class LayoutSearchPlaceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchHeader;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutSearchPlaceHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvSearchHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchHeader = tvSearchHeader;
  }

  @NonNull
  public static LayoutSearchPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutSearchPlaceHeaderBinding>inflate(inflater, R.layout.layout_search_place_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSearchPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutSearchPlaceHeaderBinding>inflate(inflater, R.layout.layout_search_place_header, null, false, bindingComponent);
  }

  public static LayoutSearchPlaceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchPlaceHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_search_place_header layout.
    return (LayoutSearchPlaceHeaderBinding)bind(bindingComponent, view, R.layout.layout_search_place_header);
  }
}
