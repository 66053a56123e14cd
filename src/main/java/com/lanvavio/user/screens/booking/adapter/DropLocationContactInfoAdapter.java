/*
 * A RecyclerView adapter that binds each PlaceModel to a drop-location contact row through data
 * binding. It reports a tapped row to the listener by its position. The adapter holds the caller's
 * list reference, so replacing it through setPlaceModelArrayList redraws every row.
 */
package com.lanvavio.user.screens.booking.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutDropLocationContactBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

public class DropLocationContactInfoAdapter extends RecyclerView.Adapter<DropLocationContactInfoAdapter.DropLocationContactInfo> {

    private List<PlaceModel> placeModelArrayList;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    public DropLocationContactInfoAdapter(List<PlaceModel> _placeModelArrayList){
        this.placeModelArrayList = _placeModelArrayList;
    }

    public void setPlaceModelArrayList(List<PlaceModel> _placeModelArrayList){
        this.placeModelArrayList = _placeModelArrayList;
        // The whole list may have changed, so every row is invalidated rather than a targeted
        // range.
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener _listener){
        this.clickListener = _listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DropLocationContactInfo dropLocationAdapterViewHolder, int _position) {
        // executePendingBindings applies the new model at once, so a recycled row never draws the
        // previous place for a frame.
        dropLocationAdapterViewHolder.binding.setPlaceModel(placeModelArrayList.get(_position));
        dropLocationAdapterViewHolder.binding.executePendingBindings();
        // A fresh click listener is attached on every bind. It captures the position at bind time,
        // and a later rebind replaces it.
        dropLocationAdapterViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setClickListener must run before
                // rows can be tapped.
                clickListener.onItemClick(_position);
            }
        });
    }


    @NonNull
    @Override
    public DropLocationContactInfo onCreateViewHolder(@NonNull ViewGroup _viewGroup, int i) {
        // The inflater is created from the first parent's context and reused for every later row.
        if(inflater == null)
            inflater = LayoutInflater.from(_viewGroup.getContext());
        LayoutDropLocationContactBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_drop_location_contact,_viewGroup, false);
        return new DropLocationContactInfo(binding);
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }

    public class DropLocationContactInfo extends RecyclerView.ViewHolder {
        private LayoutDropLocationContactBinding binding;

        public DropLocationContactInfo(LayoutDropLocationContactBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }
    }

    /**
     * pos is an adapter index into the current list.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
