/*
 * Shows coupons in a RecyclerView, one data-bound row per coupon, and reports row taps by position
 * to a listener the owner registers. The adapter keeps the caller's list by reference; the setter
 * swaps it wholesale and forces a full redraw. Row count and row binding both read that same list,
 * so it must not change without the setter being called.
 */
package com.lanvavio.user.screens.coupons.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutCouponItemBinding;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;

import java.util.ArrayList;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder> {

    /**
     * Created lazily from the first parent's context and then reused for every later row.
     */
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    private ArrayList<CouponDetailsBean> couponDetailsBeanArrayList;

    public CouponsAdapter(ArrayList<CouponDetailsBean> couponDetailsBeanArrayList){
        this.couponDetailsBeanArrayList = couponDetailsBeanArrayList;
    }

    /**
     * Replaces the whole list and redraws every row, since there is no per-item change tracking.
     */
    public void setCouponDetailsBeanArrayList(ArrayList<CouponDetailsBean> couponDetailsBeanArrayList){
        this.couponDetailsBeanArrayList = couponDetailsBeanArrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CouponsAdapter.CouponsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null){

            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        // attachToRoot is false because the RecyclerView adds the row view itself.
        LayoutCouponItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_coupon_item, viewGroup,
                false);
        return new CouponsAdapter.CouponsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsAdapter.CouponsViewHolder couponsViewHolder, int i) {
        // Pending bindings are executed at once so the row shows this coupon before it is measured
        // or recycled, not on the next frame.
        couponsViewHolder.binding.setCouponDetail(couponDetailsBeanArrayList.get(i));
        couponsViewHolder.binding.executePendingBindings();

        // The listener is set on every bind because holders are recycled; it reports the position
        // i as it was when this row was bound.
        couponsViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponDetailsBeanArrayList.size();
    }


    /**
     * Keeps the generated binding so binding a row needs no view lookups.
     */
    public class CouponsViewHolder extends RecyclerView.ViewHolder {

        private LayoutCouponItemBinding binding;

        public CouponsViewHolder(LayoutCouponItemBinding dataBinding){

            super(dataBinding.getRoot());
            binding = dataBinding;
        }


    }

    /**
     * Receives the adapter position of the tapped row; the owner indexes its own list with it.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
}
