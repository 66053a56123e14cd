/*
 * Lists drop places in a RecyclerView, one data-bound row for each entry of an Integer-keyed map
 * of PlaceModel. The map is kept for key lookups, while setArrayList copies its values in key
 * order into the list that rows are bound from by position. Taps on a row's action icon, text
 * field and heart icon go to the OnItemButtonClickListener from setClickListener. That listener
 * must be set before the first tap, since onBindViewHolder calls it with no null check.
 */
package com.lanvavio.user.screens.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutDropLocationBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DropLocationAdapter extends RecyclerView.Adapter<DropLocationAdapter.DropLocationAdapterViewHolder> {

    /**
     * Keyed drop places; getId searches it to turn a row's place back into its key.
     */
    HashMap<Integer, PlaceModel> hashMap = new HashMap<>();

    private OnItemButtonClickListener clickListener;
    private LayoutInflater inflater;
    /**
     * Rows in key order; each bind and getItemCount read this list, not the map.
     */
    private ArrayList<PlaceModel> placeModelArrayList = new ArrayList<>();

    public DropLocationAdapter(HashMap<Integer, PlaceModel> hashMap) {
        this.hashMap = hashMap;
        setArrayList(hashMap);
    }

    public void setHashMap(HashMap<Integer, PlaceModel> hashMap) {
        this.hashMap = hashMap;
        setArrayList(hashMap);
        // Needed because setArrayList changes the rows without telling the RecyclerView.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the row list sorted by key through the TreeMap. For example, keys {2, 0, 1} give
     * rows in key order 0, 1, 2. The constructor and setHashMap store the map that getId searches.
     */
    public void setArrayList(HashMap<Integer, PlaceModel> hashMap){
        // Sort the places by their key
        Map<Integer, PlaceModel> treeMap = new TreeMap<>(hashMap);

        // Clearing first keeps the rows in step with the map, so keys removed from the map drop
        // out of the list. A null key makes the TreeMap copy throw NullPointerException.
        placeModelArrayList.clear();
        placeModelArrayList.addAll(treeMap.values());
    }

    /**
     * Returns the first key whose place equals p by PlaceModel.equals, scanning in HashMap order,
     * so with duplicate places the winning key is not fixed. Returns 0 when nothing matches, the
     * same value as a real key 0.
     */
    private int getId(PlaceModel p){
        for (Integer k : hashMap.keySet()) {
            if (p.equals(hashMap.get(k))){
                return k;
            }
        }
        return 0;
    }

    public void setClickListener(OnItemButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public DropLocationAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        LayoutDropLocationBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_drop_location, parent, false);

        return new DropLocationAdapterViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull final DropLocationAdapterViewHolder holder, final int position) {

        holder.binding.setPlaceModel(placeModelArrayList.get(position));
        holder.binding.executePendingBindings();

        // Row 0 shows a plus icon and every other row a delete icon; both report through
        // onButtonClick with the row position.
        holder.binding.ivDropDelete.setImageResource(
                position == 0 ? R.drawable.place_plus : R.drawable.place_delete);

        holder.binding.ivDropDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onButtonClick(placeModelArrayList.get(position), position);
            }
        });

        holder.binding.etDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTextClick(placeModelArrayList.get(position), position);
            }
        });

        // The heart passes the map key from getId rather than the row position: with rows sorted
        // from keys {0, 5}, the second row reports 5, not 1.
        holder.binding.ivFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onFavoriteClick(
                        placeModelArrayList.get(position),
                        getId(placeModelArrayList.get(position)));
            }
        });

        // A null place hides the heart, so its handler, which calls getId, is not reached for such
        // rows.
        holder.binding.ivFav.setVisibility(placeModelArrayList.get(position) != null
                ? View.VISIBLE
                : View.GONE);

        if (placeModelArrayList.get(position) != null)
            holder.binding.ivFav.setImageResource(placeModelArrayList.get(position).isFavorite()
                    ? R.drawable.favorite_fill
                    : R.drawable.favorite);

        // Each bind moves focus to that row's text field, so the last row bound holds focus.
        holder.getBinding().etDrop.requestFocus();
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }

    public class DropLocationAdapterViewHolder extends RecyclerView.ViewHolder {
        private LayoutDropLocationBinding binding;

        public DropLocationAdapterViewHolder(LayoutDropLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutDropLocationBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemButtonClickListener {
        void onTextClick(PlaceModel placeModel, int position);
        void onButtonClick(PlaceModel placeModel, int position);
        void onFavoriteClick(PlaceModel placeModel, int id);
    }
}
