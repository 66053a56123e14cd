/*
 * RecyclerView adapter that shows a read-only list of drop stops. Each row inflates
 * layout_drop_location through data binding and binds one StopDetailsModel. The row's delete and
 * favourite icons are hidden. The adapter holds the caller's list reference directly, so
 * setDropList swaps the list and redraws every row.
 */
package com.lanvavio.user.screens.bookingConfirmation.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutDropLocationBinding;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;

import java.util.ArrayList;

public class ConfirmedDropLocationAdapter extends RecyclerView.Adapter<ConfirmedDropLocationAdapter.DropLocationAdapterViewHolder> {
    /**
     * Must not be null: getItemCount calls size() on it, both after construction and after
     * setDropList.
     */
    private ArrayList<StopDetailsModel> dropList;
    private LayoutInflater inflater;

    public ConfirmedDropLocationAdapter(ArrayList<StopDetailsModel> dropList) {
        this.dropList = dropList;
    }

    public void setDropList(ArrayList<StopDetailsModel> dropList) {
        this.dropList = dropList;
        // Redraws all rows, because the list is replaced whole rather than changed item by item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DropLocationAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        LayoutDropLocationBinding layoutDropLocationBinding = DataBindingUtil.inflate(inflater, R.layout.layout_drop_location, parent, false);
        return new DropLocationAdapterViewHolder(layoutDropLocationBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DropLocationAdapterViewHolder holder, int position) {
        holder.binding.setStops(dropList.get(position));
        // Applies the new stop at once, so a recycled row does not show the previous stop's text
        // for a frame.
        holder.binding.executePendingBindings();
        // Set on every bind, so recycled rows never show delete or favourite actions in this
        // confirmed list.
        holder.binding.ivDropDelete.setVisibility(View.GONE);
        holder.binding.ivFav.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return dropList.size();
    }

    public class DropLocationAdapterViewHolder extends RecyclerView.ViewHolder {

        private LayoutDropLocationBinding binding;

        public DropLocationAdapterViewHolder(LayoutDropLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
