/*
 * Feeds a list of cancellation reasons into a RecyclerView as one data-bound row per reason, and
 * marks a row's text view as selected when its model's flag is set. Taps are not handled here:
 * each row reports its position to the OnItemClickListener, which owns the selection logic, and
 * setArrayList then forces a full redraw.
 */
package com.lanvavio.user.screens.cancelBooking;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutCancelReasonItemBinding;

import java.util.ArrayList;

public class CancelRideReasonAdapter extends RecyclerView.Adapter<CancelRideReasonAdapter.CancelRideReasonViewHolder> {

    private ArrayList<CancelRideReasonModel> arrayList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CancelRideReasonAdapter(ArrayList<CancelRideReasonModel> arrayList) {
        this.arrayList = arrayList;
    }

    public void setArrayList(ArrayList<CancelRideReasonModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CancelRideReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        LayoutCancelReasonItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.layout_cancel_reason_item, parent, false);
        return new CancelRideReasonAdapter.CancelRideReasonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelRideReasonViewHolder holder, int position) {
        holder.binding.setCancelReason(arrayList.get(position));
        // Runs the binding now instead of on the next frame, so a recycled row never shows the
        // previous reason's text.
        holder.binding.executePendingBindings();

        holder.binding.tvReason.setSelected(arrayList.get(position).isSelected());

        // The position captured here is the one at bind time, and a listener must be set before
        // any row is tapped.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the adapter holds the caller's list object itself, so the
        // caller's changes appear after the next notify.
        return arrayList.size();
    }

    public class CancelRideReasonViewHolder extends RecyclerView.ViewHolder {
        private LayoutCancelReasonItemBinding binding;

        public CancelRideReasonViewHolder(LayoutCancelReasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
