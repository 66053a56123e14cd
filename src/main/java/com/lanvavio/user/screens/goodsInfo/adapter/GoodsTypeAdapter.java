/*
 * Shows a list of goods models as RecyclerView rows, each row data-bound to one model, and reports
 * the position of a tapped row to a registered listener. The list is held by reference and swapped
 * as a whole through setGoodsInfoModelArrayList, which redraws every row. Row views are inflated
 * once per view holder and rebound as the list scrolls.
 */
package com.lanvavio.user.screens.goodsInfo.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutGoodsTypeItemBinding;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

import java.util.ArrayList;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.GoodsTypeViewHolder> {
    /**
     * Used as given, not copied; getItemCount and onBindViewHolder read it directly, so it must be
     * non-null before the RecyclerView asks for rows.
     */
    private ArrayList<GoodsInfoModel> goodsInfoModelArrayList;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    public GoodsTypeAdapter(ArrayList<GoodsInfoModel> goodsInfoModelArrayList) {
        this.goodsInfoModelArrayList = goodsInfoModelArrayList;
    }

    /**
     * Replaces the reference and calls notifyDataSetChanged so every visible row rebinds; callers
     * also pass the same list after changing its items in place.
     */
    public void setGoodsInfoModelArrayList(ArrayList<GoodsInfoModel> goodsInfoModelArrayList) {
        this.goodsInfoModelArrayList = goodsInfoModelArrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public GoodsTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created from the first parent's context and reused for every later view holder.
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());
        LayoutGoodsTypeItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_goods_type_item, viewGroup, false);
        return new GoodsTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsTypeViewHolder goodsTypeViewHolder, final int position) {
        goodsTypeViewHolder.binding.setGoodType(goodsInfoModelArrayList.get(position));
        // Applies the new model to the views now rather than on the next frame, so a recycled row
        // never shows the previous item's data.
        goodsTypeViewHolder.binding.executePendingBindings();

        goodsTypeViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsInfoModelArrayList.size();
    }

    public class GoodsTypeViewHolder extends RecyclerView.ViewHolder {
        private LayoutGoodsTypeItemBinding binding;

        public GoodsTypeViewHolder(LayoutGoodsTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
