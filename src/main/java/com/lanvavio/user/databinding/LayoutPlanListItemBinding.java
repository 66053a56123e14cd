/*
 * Declares view handles and the bindable Package for one plan list card. Static helpers inflate
 * layout_plan_list_item or wrap a view already inflated from it. The subclass implements
 * setPackages and fills the card's text views, and getPackages returns whatever that setter last
 * stored. Overloads without a component use DataBindingUtil's default component.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.fullDayBooking.model.Package;

public abstract class LayoutPlanListItemBinding extends ViewDataBinding {
  /**
   * Null until setPackages runs; the subclass then shows every text field empty.
   */
  @Bindable
  protected Package mPackages;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvAvailability;

  /**
   * Only the package image, the main row and the availability text get public handles; the card's
   * text views that show package data stay private to the subclass.
   */
  protected LayoutPlanListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPackage, LinearLayout layoutMain, TextView tvAvailability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPackage = ivPackage;
    this.layoutMain = layoutMain;
    this.tvAvailability = tvAvailability;
  }

  /**
   * Implementations mark the package dirty and request a rebind; views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setPackages(@Nullable Package packages);

  @Nullable
  public Package getPackages() {
    return mPackages;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the card to root at once, while false uses root
   * only for layout parameters.
   */
  @NonNull
  public static LayoutPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPlanListItemBinding)DataBindingUtil.<LayoutPlanListItemBinding>inflate(inflater, R.layout.layout_plan_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the card has no container layout parameters until it is added to a
   * list or view group.
   */
  @NonNull
  public static LayoutPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPlanListItemBinding)DataBindingUtil.<LayoutPlanListItemBinding>inflate(inflater, R.layout.layout_plan_list_item, null, false, bindingComponent);
  }

  public static LayoutPlanListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from layout_plan_list_item instead of inflating a new one.
   */
  public static LayoutPlanListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPlanListItemBinding)bind(bindingComponent, view, R.layout.layout_plan_list_item);
  }
}
