/*
 * Shows drop locations held in a map keyed by row position, one editable row per entry, and
 * forwards taps on a row's icon or text field to a listener with that row's position. Row 0 shows
 * a plus icon and every other row a delete icon, yet both report through onButtonClick, so the
 * listener tells them apart by position. The map is swapped as a whole through setHashMap, which
 * rebinds all rows.
 */
package com.lanvavio.user.screens.locationPicker.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutDropLocationBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.HashMap;

public class DropLocationAdapter extends RecyclerView.Adapter<DropLocationAdapter.DropLocationAdapterViewHolder> {
    private LayoutInflater inflater;
    /**
     * Keys must run from 0 to size-1, because the item count is the map size and each row looks up
     * its own position. With keys {0, 2}, row 1 gets a null place model and key 2 is never shown.
     */
    private HashMap<Integer, PlaceModel> hashMap = new HashMap<>();
    private OnItemButtonClickListener clickListener;

    public DropLocationAdapter(HashMap<Integer, PlaceModel> hashMap) {
        this.hashMap = hashMap;
    }

    public void setHashMap(HashMap<Integer, PlaceModel> hashMap) {
        this.hashMap = hashMap;
        // A full refresh rebinds every row, which also renews the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public DropLocationAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        LayoutDropLocationBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_drop_location, parent, false);
        return new DropLocationAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final DropLocationAdapterViewHolder holder, final int position) {
        holder.binding.setPlaceModel(hashMap.get(position));
        holder.binding.executePendingBindings();
        // With three entries, row 0 shows place_plus and rows 1 and 2 show place_delete.
        holder.binding.ivDropDelete.setImageResource((position == 0) ? R.drawable.place_plus : R.drawable.place_delete);
        holder.binding.ivDropDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position fixed at bind time. setClickListener must be called before any
                // tap, because the listener is used without a null check.
                clickListener.onButtonClick(position);
            }
        });
        holder.binding.etDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTextClick(position);
            }
        });
        // Every bind requests focus, so the row bound most recently ends up holding it.
        holder.getBinding().etDrop.requestFocus();
    }

    @Override
    public int getItemCount() {
        return hashMap.size();
    }

    public interface OnItemButtonClickListener {
        void onButtonClick(int position);

        void onTextClick(int position);

        void onTextSearch(int position, String query, EditText view);
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set the place and listeners without looking
     * the views up again.
     */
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
}
