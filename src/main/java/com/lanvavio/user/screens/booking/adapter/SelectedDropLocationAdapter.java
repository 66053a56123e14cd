/*
 * A RecyclerView adapter for the drop locations already chosen. It binds each PlaceModel to a drop
 * row with the favourite icon hidden. The first row's icon is a plus and every other row's icon is
 * a delete. Taps on the text field and on the icon go to two separate listener methods, both by
 * position.
 */
package com.lanvavio.user.screens.booking.adapter;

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

public class SelectedDropLocationAdapter extends RecyclerView.Adapter<SelectedDropLocationAdapter.DropLocationAdapterViewHolder> {

    /**
     * This is the caller's list itself. setPlaceModelArrayList swaps it and redraws all rows.
     */
    private List<PlaceModel> placeModelArrayList;
    private LayoutInflater inflater;
    private OnItemButtonClickListener clickListener;


    public SelectedDropLocationAdapter(List<PlaceModel> _placeModelArrayList){
        this.placeModelArrayList = _placeModelArrayList;
    }

    public void setPlaceModelArrayList(List<PlaceModel> _placeModelArrayList){
        this.placeModelArrayList = _placeModelArrayList;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemButtonClickListener _listener){
        this.clickListener = _listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DropLocationAdapterViewHolder dropLocationAdapterViewHolder, int _position) {
        dropLocationAdapterViewHolder.binding.setPlaceModel(placeModelArrayList.get(_position));
        dropLocationAdapterViewHolder.binding.executePendingBindings();
        // Hidden on every bind, because this list only edits chosen stops.
        dropLocationAdapterViewHolder.binding.ivFav.setVisibility(View.GONE);
        // For example, position 0 shows place_plus, while positions 1 and 2 show place_delete.
        dropLocationAdapterViewHolder.binding.ivDropDelete.setImageResource(_position==0?R.drawable.place_plus: R.drawable.place_delete);
        // A tap on the drop text reports onTextClick with this row's bind-time position.
        dropLocationAdapterViewHolder.binding.etDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTextClick(_position);
            }
        });
        // The plus and delete icons share onButtonClick, so the listener has to tell adding from
        // deleting by the position (0 means plus).
        dropLocationAdapterViewHolder.binding.ivDropDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onButtonClick(_position);
            }
        });
    }


    @NonNull
    @Override
    public DropLocationAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int i) {
        // The inflater is cached from the first parent's context.
        if(inflater == null)
            inflater = LayoutInflater.from(_viewGroup.getContext());
        LayoutDropLocationBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_drop_location,_viewGroup, false);
        return new DropLocationAdapterViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return placeModelArrayList.size();
    }

    public class DropLocationAdapterViewHolder extends RecyclerView.ViewHolder {
        private LayoutDropLocationBinding binding;

        public DropLocationAdapterViewHolder(LayoutDropLocationBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }
    }

    /**
     * Both methods receive the adapter position of the tapped row.
     */
    public interface OnItemButtonClickListener{
        void onButtonClick(int pos);
        void onTextClick(int pos);
    }
}
