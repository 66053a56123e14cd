/*
 * Shows a mixed list of PlaceModel entries in a RecyclerView, where entries with no place id
 * render as section headers and all others as tappable place rows. getItemViewType picks the row
 * kind per position, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills it from the same list. The adapter keeps the caller's list reference, so
 * the caller's changes show up after a notify, and setPlaceModelArrayList swaps the reference and
 * redraws. Taps are reported by position to the listener given to setClickListener.
 */
package com.lanvavio.user.screens.searchLocation.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutSearchPlaceBinding;
import com.lanvavio.user.databinding.LayoutSearchPlaceHeaderBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

public class SearchPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; each constant
     * selects one layout.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * The caller's list object itself: the rows, the count and the view types are all read from
     * it.
     */
    private List<PlaceModel> placeModelArrayList;
    private OnSearchPlaceItemClickListener clickListener;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public SearchPlaceAdapter(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;
    }

    public void setClickListener(OnSearchPlaceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item diff.
     */
    public void setPlaceModelArrayList(List<PlaceModel> placeModelArrayList) {
        this.placeModelArrayList = placeModelArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                LayoutSearchPlaceHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_search_place_header, parent, false);
                return new SearchPlaceHeaderViewHolder(headerBinding);
            case VIEW_TYPE_NORMAL:
                LayoutSearchPlaceBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_search_place, parent, false);
                return new SearchPlaceViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchPlaceViewHolder) {
            SearchPlaceViewHolder placeViewHolder = (SearchPlaceViewHolder) holder;
            // executePendingBindings applies the new model at once, so a recycled row does not
            // briefly show its previous place.
            placeViewHolder.getBinding().setSearchPlace(placeModelArrayList.get(position));
            placeViewHolder.getBinding().executePendingBindings();
            // The listener is attached again on each bind and captures the position this row had
            // when it was bound.
            placeViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    clickListener.onItemClick(position);
                }
            });
            // Favorite takes priority over recent. A place flagged as both gets the favorite icon,
            // recent only gets the trips icon, and neither gets the pin.
            if (placeModelArrayList.get(position).isFavorite() || placeModelArrayList.get(position).isRecent()) {
                if (placeModelArrayList.get(position).isFavorite()) {
                    placeViewHolder.binding.tvSearchPlace.setCompoundDrawablesWithIntrinsicBounds(R.drawable.favorite_fill, 0, 0, 0);
                } else {
                    placeViewHolder.binding.tvSearchPlace.setCompoundDrawablesWithIntrinsicBounds(R.drawable.all_trips, 0, 0, 0);
                }
            } else {
                placeViewHolder.binding.tvSearchPlace.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_pin, 0, 0, 0);
            }
        } else if (holder instanceof SearchPlaceHeaderViewHolder) {
            SearchPlaceHeaderViewHolder headerViewHolder = (SearchPlaceHeaderViewHolder) holder;
            // A header row shows only the model's header text.
            headerViewHolder.binding.tvSearchHeader.setText(placeModelArrayList.get(position).getHeader());
        }
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry whose place id is null is treated as a header, whatever else it holds.
        if (placeModelArrayList.get(position).getPlace_id() != null) {
            return VIEW_TYPE_NORMAL;
        }
        return VIEW_TYPE_HEADER;
    }

    /**
     * Keeps the binding so binding a row needs no view lookups.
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

    public class SearchPlaceHeaderViewHolder extends RecyclerView.ViewHolder {
        private LayoutSearchPlaceHeaderBinding binding;

        public SearchPlaceHeaderViewHolder(LayoutSearchPlaceHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutSearchPlaceHeaderBinding getBinding() {
            return binding;
        }
    }

    /**
     * Receives the adapter position of the tapped row, which the caller resolves against its own
     * list.
     */
    public interface OnSearchPlaceItemClickListener {
        void onItemClick(int position);
    }
}
