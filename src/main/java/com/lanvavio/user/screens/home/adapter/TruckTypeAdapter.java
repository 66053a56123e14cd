/*
 * Lists truck types in a RecyclerView, one data-bound row for each TruckTypeInfoModel, and picks
 * each row's side-view icon from the type's name and its selected flag. The adapter keeps no
 * selection of its own and reads isSelected from the models. To change selection, a caller updates
 * the models, then calls setTruckTypeInfoModelArrayList or otherwise notifies the adapter so rows
 * redraw. Taps on a row or its info icon go to the OnItemClickListener, which must be set before
 * the first tap since it is called with no null check.
 */
package com.lanvavio.user.screens.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutTruckTypeBinding;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;

import java.util.ArrayList;

public class TruckTypeAdapter extends RecyclerView.Adapter<TruckTypeAdapter.TruckTypeAdapterViewHolder> {

    /**
     * The caller's list itself, not a copy; positions passed to the listener index into it.
     */
    private ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList;

    private OnItemClickListener clickListener;
    private LayoutInflater inflater;

    public TruckTypeAdapter(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
    }

    public void setTruckTypeInfoModelArrayList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public TruckTypeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        LayoutTruckTypeBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_truck_type, parent, false);

        return new TruckTypeAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final TruckTypeAdapterViewHolder truckTypeAdapterViewHolder, final int position) {
        final TruckTypeInfoModel truckTypeInfoModel = truckTypeInfoModelArrayList.get(position);
        truckTypeAdapterViewHolder.binding.setTruckType(truckTypeInfoModel);
        truckTypeAdapterViewHolder.binding.executePendingBindings();

        // The listener receives the down-arrow view from this row's binding along with the tapped
        // info view; both belong to the holder bound now.
        truckTypeAdapterViewHolder.binding.truckInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTruckInfoClick(v, truckTypeAdapterViewHolder.binding.downArrowImageView, position);
            }
        });

        // A tap on the row outside the info icon, which handles its own clicks, reports only the
        // position.
        truckTypeAdapterViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTruckItemClick(position);
            }
        });

        // Shared images: the Champion pair serves the Champion case and the default, and the
        // open-pickup pair serves all three pickup names.
        int unselectedChamp = R.drawable.champion_side_view_unselected;
        int unselectedOpen = R.drawable.pickup_open_side_view_unselected;

        // Names must match exactly, case and spaces included. Any other name gets the Champion
        // images; for example "champion" in lower case falls to default and still shows Champion.
        // A null name throws NullPointerException, as switching on a null String does.
        switch (truckTypeInfoModel.getName()) {
            case "Champion" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.champion_side_view_selected : unselectedChamp);
                break;
            case "Ape" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.ape_side_view_selected : R.drawable.ape_side_view_unselected);
                break;
            case "Tata Ace" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.tata_ace_side_view_selected : R.drawable.tata_ace_side_view_unselected);
                break;
            case "Tata 407" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.tata_side_view_selected : R.drawable.tata_side_view_unselected);
                break;
            case "EECO" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.eeco_side_view_selected : R.drawable.eeco_side_view_unselected);
                break;
            // These three pickup names share one pair of images, so "Pick Up 8ft" and "Pick Up"
            // look the same as the open variant.
            case "Pick Up 8ft (open)" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.pickup_open_side_view_selected : unselectedOpen);
                break;
            case "Pick Up 8ft" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.pickup_open_side_view_selected : unselectedOpen);
                break;
            case "Pick Up" :
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.pickup_open_side_view_selected : unselectedOpen);
                break;
            default:
                truckTypeAdapterViewHolder.binding.ivTruckIcon.setImageResource(
                        truckTypeInfoModel.isSelected() ? R.drawable.champion_side_view_selected : unselectedChamp);
        }
    }

    @Override
    public int getItemCount() {
        return truckTypeInfoModelArrayList.size();
    }

    public class TruckTypeAdapterViewHolder extends RecyclerView.ViewHolder {
        private LayoutTruckTypeBinding binding;

        public TruckTypeAdapterViewHolder(LayoutTruckTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutTruckTypeBinding getBinding() {
            return binding;
        }
    }

    public interface OnItemClickListener {
        void onTruckItemClick(int position);
        void onTruckInfoClick(View truckInfo, ImageView downArrow, int position);
    }
}
