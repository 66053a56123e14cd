/*
 * Displays a read-only list of places using the drop-location row layout. Every row hides its
 * delete and favourite icons. The list is held by reference, and setPlaceModelArrayList swaps it
 * for a new one and redraws all rows.
 */
package com.lanvavio.user.screens.pricing.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutDropLocationBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

/**
 * RecyclerView Adapter for displaying list of locations
 */
public class SelectedLocationAdapter extends RecyclerView.Adapter<SelectedLocationAdapter.SelectedLocationViewHolder> {

    private List<PlaceModel> placeModelArrayList;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied, so getItemCount reflects its current size. It
     * must not be null, or getItemCount fails.
     */
    public SelectedLocationAdapter(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;

    }

    /**
     * Replaces the reference and notifies a full data change, so every visible row is rebound.
     * Later edits to the old list no longer appear.
     */
    public void setPlaceModelArrayList(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectedLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutDropLocationBinding binding;
        // The inflater is created once, from the first parent's context, and reused for later
        // rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater,
                R.layout.layout_drop_location, parent, false);

        return new SelectedLocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedLocationViewHolder holder, final int position) {
        holder.binding.setPlaceModel(placeModelArrayList.get(position));
        holder.binding.executePendingBindings();
        // The icons are hidden on every bind, so neither a new row nor a recycled one ever shows
        // them.
        holder.binding.ivDropDelete.setVisibility(View.GONE);
        holder.binding.ivFav.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }


    public class SelectedLocationViewHolder extends RecyclerView.ViewHolder {


        private LayoutDropLocationBinding binding;


        public SelectedLocationViewHolder(LayoutDropLocationBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }
}
