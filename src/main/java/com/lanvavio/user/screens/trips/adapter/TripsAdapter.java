package com.lanvavio.user.screens.trips.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutLoadingBinding;
import com.lanvavio.user.databinding.LayoutTripListItemBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.UserAppUtility;

import java.util.ArrayList;

/**
 * Shows trip rows plus an optional trailing loader row. The loader is a placeholder
 * ConfirmedTripDetailModel stored in the same list, so getItemCount includes it. The list passed
 * to the constructor is kept, not copied, so the fragment's own list always matches the rows.
 */
public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ConfirmedTripDetailModel> tripDetailsModelArrayList;
    private LayoutInflater inflater;

    private OnItemClickListener clickListener;
    private boolean isLoaderVisible = false;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    public TripsAdapter(ArrayList<ConfirmedTripDetailModel> tripDetailsModelArrayList) {
        this.tripDetailsModelArrayList = tripDetailsModelArrayList;
    }

    /**
     * Replaces the contents of the kept list in place and redraws every row. The new contents hold
     * no loader row.
     */
    public void notifyTripDetailsArrayList(ArrayList<ConfirmedTripDetailModel> tripDetailsModelArrayList) {
        isLoaderVisible = false;
        this.tripDetailsModelArrayList.clear();
        this.tripDetailsModelArrayList.addAll(tripDetailsModelArrayList);
        notifyDataSetChanged();
    }

    /**
     * Nothing is cleared. Each item is appended with its own insert
     * notification.
     */
    public void addTripDetailsItems(ArrayList<ConfirmedTripDetailModel> tripDetailsModelArrayList) {
        for (ConfirmedTripDetailModel tripDetailModel : tripDetailsModelArrayList)
            addTripDetailsItem(tripDetailModel);
    }

    public void addTripDetailsItem(ConfirmedTripDetailModel tripDetailModel) {
        tripDetailsModelArrayList.add(tripDetailModel);
        notifyItemInserted(tripDetailsModelArrayList.size() - 1);
    }

    /**
     * Must be set before a row is tapped; the position sent is the one captured at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                LayoutTripListItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_trip_list_item, parent, false);
                return new TripsViewHolder(itemBinding);

            case VIEW_TYPE_LOADING:
                LayoutLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_loading, parent, false);
                return new TripsLoaderViewHolder(binding);
            // getItemViewType only returns the two types above, so this branch is not reached.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TripsViewHolder) {
            TripsViewHolder tripsViewHolder = ((TripsViewHolder) holder);
            ConfirmedTripDetailModel tripDetailModel = tripDetailsModelArrayList.get(position);
            tripsViewHolder.binding.setTripDetail(tripDetailModel);
            // Runs the binding now, so the booking time set below is not overwritten later.
            tripsViewHolder.binding.executePendingBindings();

            // Trips without a booking date show their creation time, as on the details screen.
            String date = tripDetailModel.getBookingDate() != null ? tripDetailModel.getBookingDate() : tripDetailModel.getCreatedAt();
            if (date != null)
                tripsViewHolder.binding.tvBookingTime.setText(UserAppUtility.getFormattedDate(date, "EEE, MMM dd, hh:mm a"));

            tripsViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tripDetailsModelArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the loader, and only while isLoaderVisible is set.
        if (isLoaderVisible)
            return position == tripDetailsModelArrayList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Appends a placeholder that is shown as the loader row. Pair every call with removeLoading.
     */
    public void addLoading() {
        isLoaderVisible = true;
        addTripDetailsItem(new ConfirmedTripDetailModel());
    }

    /**
     * Removes the last entry whatever it holds, so call it only after addLoading.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = tripDetailsModelArrayList.size() - 1;
        ConfirmedTripDetailModel item = tripDetailsModelArrayList.get(position);
        if (item != null) {
            tripDetailsModelArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class TripsViewHolder extends RecyclerView.ViewHolder {

        private LayoutTripListItemBinding binding;

        public TripsViewHolder(LayoutTripListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TripsLoaderViewHolder extends RecyclerView.ViewHolder {

        public TripsLoaderViewHolder(LayoutLoadingBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
