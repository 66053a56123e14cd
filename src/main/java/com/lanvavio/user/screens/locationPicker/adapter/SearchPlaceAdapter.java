/*
 * Lists place search results from a list of place models, one bound row per entry, and reports the
 * position of a tapped row to a listener. The list is replaced through setPlaceModelArrayList,
 * which triggers a full rebind so every row and its click handler match the new contents.
 */
package com.lanvavio.user.screens.locationPicker.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutSearchPlaceBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

public class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.SearchPlaceViewHolder> {
    private LayoutInflater inflater;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<PlaceModel> placeModelArrayList;
    private OnSearchPlaceItemClickListener clickListener;

    public SearchPlaceAdapter(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;
    }

    public void setClickListener(OnSearchPlaceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPlaceModelArrayList(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;
        // Rebinding every row after the swap keeps each click handler's captured position in step
        // with the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchPlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the first parent's context and cached for later view holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        LayoutSearchPlaceBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_search_place, parent, false);
        return new SearchPlaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPlaceViewHolder holder, final int position) {
        holder.getBinding().setSearchPlace(placeModelArrayList.get(position));
        // Forces the bound values into the views now rather than on the next frame, so a recycled
        // row does not briefly show the previous place.
        holder.getBinding().executePendingBindings();
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and clickListener must already
                // be set because it is called without a null check. With five results, tapping the
                // third row reports 2.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }

    public interface OnSearchPlaceItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the row's binding so onBindViewHolder can set the place without looking views up
     * again.
     */
    public class SearchPlaceViewHolder extends RecyclerView.ViewHolder {
        private LayoutSearchPlaceBinding binding;

        public SearchPlaceViewHolder(LayoutSearchPlaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSearchPlaceBinding getBinding() {
            return binding;
        }

    }
}
