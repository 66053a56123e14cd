/*
 * Binds each StopDetailsModel of the kept list to one layout_trip_drop_location row through data
 * binding. There is a single view type, so every row is built and filled the same way.
 */
package com.lanvavio.user.screens.trips.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutTripDropLocationBinding;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;

import java.util.ArrayList;

/**
 * The drops of a trip on the trip details screen, one address per row. The list passed to the
 * constructor is kept, not copied.
 */
public class TripsDropLocationAdapter extends RecyclerView.Adapter<TripsDropLocationAdapter.TripsDropLocationViewHolder> {

    /**
     * Shared with the caller, so a change to that list shows only after a notify call on this
     * adapter.
     */
    private ArrayList<StopDetailsModel> stopDetailsModelArrayList;
    private LayoutInflater inflater;

    public TripsDropLocationAdapter(ArrayList<StopDetailsModel> stopDetailsModelArrayList) {
        this.stopDetailsModelArrayList = stopDetailsModelArrayList;
    }

    @Override
    @NonNull
    public TripsDropLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once, from the first parent's context, and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        LayoutTripDropLocationBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_trip_drop_location, parent, false);
        return new TripsDropLocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TripsDropLocationViewHolder holder, int position) {
        // Pending bindings run at once, so a recycled row shows its new stop in this frame, not
        // the old one.
        holder.binding.setStops(stopDetailsModelArrayList.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return stopDetailsModelArrayList.size();
    }

    public class TripsDropLocationViewHolder extends RecyclerView.ViewHolder {

        private LayoutTripDropLocationBinding binding;

        public TripsDropLocationViewHolder(LayoutTripDropLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
