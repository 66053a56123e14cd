/*
 * Exposes the views of the goods-type selection layout as final fields: a RecyclerView, a
 * SwipeRefreshLayout and a TextView. Static factories either inflate
 * R.layout.fragment_select_goods_type or attach to a view already built from it. Overloads without
 * a component fill in the library's default component and delegate to the fuller form.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class FragmentSelectGoodsTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGoodList;
    @NonNull
    public final SwipeRefreshLayout srlGoods;
    @NonNull
    public final TextView tvGoodsText;
    protected FragmentSelectGoodsTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvGoodList
        , SwipeRefreshLayout srlGoods
        , TextView tvGoodsText
    ) {
        // The views are located by a subclass and stored once; they cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGoodList = rvGoodList;
        this.srlGoods = srlGoods;
        this.tvGoodsText = tvGoodsText;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSelectGoodsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectGoodsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSelectGoodsTypeBinding)android.databinding.DataBindingUtil.<FragmentSelectGoodsTypeBinding>inflate(inflater, R.layout.fragment_select_goods_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelectGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing null and false leaves the new view detached and without parent layout parameters, so
     * the caller has to add it.
     */
    @NonNull
    public static FragmentSelectGoodsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSelectGoodsTypeBinding)android.databinding.DataBindingUtil.<FragmentSelectGoodsTypeBinding>inflate(inflater, R.layout.fragment_select_goods_type, null, false, bindingComponent);
    }
    public static FragmentSelectGoodsTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectGoodsTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_select_goods_type.
        return (FragmentSelectGoodsTypeBinding)bind(bindingComponent, view, R.layout.fragment_select_goods_type);
    }
}
