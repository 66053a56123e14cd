/*
 * Declares typed view handles and one bindable payment item for the payment item row. Static
 * helpers either inflate layout_payment_item or attach to a view already inflated from it, and
 * return the matching binding. Subclasses supply setPaymentItemModel, which stores the field that
 * getPaymentItemModel reads back. The overloads that take no component pass DataBindingUtil's
 * default component to the ones that take one.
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
import com.lanvavio.user.screens.payment.model.PaymentItemModel;

public abstract class LayoutPaymentItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; it stays null until a model is set, and the row then
   * shows default values.
   */
  @Bindable
  protected PaymentItemModel mPaymentItemModel;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is the number of observed
   * fields, passed on to ViewDataBinding.
   */
  protected LayoutPaymentItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTruck, LinearLayout llPrice, TextView tvBookingTime,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTruck = ivTruck;
    this.llPrice = llPrice;
    this.tvBookingTime = tvBookingTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setPaymentItemModel(@Nullable PaymentItemModel paymentModel);

  @Nullable
  public PaymentItemModel getPaymentItemModel() {
    return mPaymentItemModel;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the row to root right away, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static LayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPaymentItemBinding)DataBindingUtil.<LayoutPaymentItemBinding>inflate(inflater, R.layout.layout_payment_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters until something adds it to a
   * container.
   */
  @NonNull
  public static LayoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPaymentItemBinding)DataBindingUtil.<LayoutPaymentItemBinding>inflate(inflater, R.layout.layout_payment_item, null, false, bindingComponent);
  }

  public static LayoutPaymentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from layout_payment_item instead of inflating a new one.
   */
  public static LayoutPaymentItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPaymentItemBinding)bind(bindingComponent, view, R.layout.layout_payment_item);
  }
}
