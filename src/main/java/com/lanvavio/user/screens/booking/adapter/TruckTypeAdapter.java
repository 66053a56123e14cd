/*
 * A RecyclerView adapter that binds TruckTypeInfoModel items to truck type rows through data
 * binding. It reports a tapped row by position to the listener. The list is the caller's own
 * reference, and setTruckTypeInfoModelArrayList swaps it and redraws everything.
 */
package com.lanvavio.user.screens.booking.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutTruckTypeBinding;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;

import java.util.ArrayList;

public class TruckTypeAdapter extends RecyclerView.Adapter<TruckTypeAdapter.TruckTypeAdapterViewHolder> {

    private ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    public TruckTypeAdapter(ArrayList<TruckTypeInfoModel> _truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = _truckTypeInfoModelArrayList;
    }

    public void setTruckTypeInfoModelArrayList(ArrayList<TruckTypeInfoModel> _truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = _truckTypeInfoModelArrayList;
        // The full refresh suits a list that is replaced wholesale.
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener _clickListener) {
        this.clickListener = _clickListener;
    }

    @NonNull
    @Override
    public TruckTypeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int i) {
        // One inflater, made from the first parent's context, serves every row.
        if(inflater == null)
            inflater = LayoutInflater.from(_viewGroup.getContext());
        LayoutTruckTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_truck_type,_viewGroup, false);
        return new TruckTypeAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TruckTypeAdapterViewHolder truckTypeAdapterViewHolder, int _i) {
        // The binding is applied at once so recycled rows don't briefly show another truck type.
        truckTypeAdapterViewHolder.binding.setTruckType(truckTypeInfoModelArrayList.get(_i));
        truckTypeAdapterViewHolder.binding.executePendingBindings();
        // Each bind attaches a new listener that captures this position. The listener is called
        // without a null check, so setClickListener must come first.
        truckTypeAdapterViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(_i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return truckTypeInfoModelArrayList.size();
    }

    public class TruckTypeAdapterViewHolder extends RecyclerView.ViewHolder {
        private LayoutTruckTypeBinding binding;

        public TruckTypeAdapterViewHolder(LayoutTruckTypeBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        /**
         * Lets holders expose the row binding to code outside the adapter.
         */
        public LayoutTruckTypeBinding getBinding() {
            return binding;
        }
    }

    /**
     * pos indexes the current truck type list.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
