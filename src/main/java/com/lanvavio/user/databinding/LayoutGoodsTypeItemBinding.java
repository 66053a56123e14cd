/*
 * Base binding for one goods-type item. It exposes the title TextView, holds the GoodsInfoModel
 * shown in it, and provides factories tied to R.layout.layout_goods_type_item. A caller obtains an
 * instance through inflate or bind, then passes a model to setGoodType. The subclass implements
 * setGoodType so that the title's text, check icon and colour follow the model.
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
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

public abstract class LayoutGoodsTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoodTitle;

  @Bindable
  protected GoodsInfoModel mGoodType;

  protected LayoutGoodsTypeItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvGoodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodTitle = tvGoodTitle;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind.
   */
  public abstract void setGoodType(@Nullable GoodsInfoModel goodType);

  @Nullable
  public GoodsInfoModel getGoodType() {
    return mGoodType;
  }

  @NonNull
  public static LayoutGoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the item view is added to root or root only supplies layout
    // parameters.
    return DataBindingUtil.<LayoutGoodsTypeItemBinding>inflate(inflater, R.layout.layout_goods_type_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutGoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the item view is returned detached.
    return DataBindingUtil.<LayoutGoodsTypeItemBinding>inflate(inflater, R.layout.layout_goods_type_item, null, false, bindingComponent);
  }

  public static LayoutGoodsTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGoodsTypeItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutGoodsTypeItemBinding)bind(bindingComponent, view, R.layout.layout_goods_type_item);
  }
}
