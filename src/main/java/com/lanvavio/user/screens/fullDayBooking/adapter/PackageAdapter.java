/*
 * RecyclerView adapter for a list of packages that can end in a loading row while more items are
 * fetched. The list passed in is kept and changed in place. The loading row is an empty Package
 * added to the end of that list, and isLoaderVisible makes the last position use the loading
 * layout instead of a package card. Items can be added one by one with insert notifications, added
 * in bulk, or replaced all at once, and replacing also clears the loader flag. A tap on a card
 * reports its position to the caller's OnClickListener.
 */
package com.lanvavio.user.screens.fullDayBooking.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutLoadingBinding;
import com.lanvavio.user.databinding.LayoutPlanListItemBinding;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.utils.UserAppUtility;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    //Variables
    private Context context;
    /**
     * True while the last entry is the placeholder added by addLoading; getItemViewType uses it to
     * pick the loading layout.
     */
    private boolean isLoaderVisible = false;
    private ArrayList<Package> packagesLists;
    private LayoutInflater inflater;
    private OnClickListener onClickListener;

    public PackageAdapter(ArrayList<Package> packagesLists, OnClickListener onClickListener) {
        this.packagesLists = packagesLists;
        this.onClickListener = onClickListener;
    }

    /**
     * Adds to the end of the existing list instead of replacing it, and redraws every row. The
     * loader flag is not changed.
     */
    public void setPackagesLists(ArrayList<Package> list) {
        this.packagesLists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole contents, which also drops any loading placeholder, and clears the flag
     * so every row shows as a package.
     */
    public void notifyPackagesArrayList(ArrayList<Package> packageDetailModelArrayList) {
        this.isLoaderVisible = false;
        this.packagesLists.clear();
        this.packagesLists.addAll(packageDetailModelArrayList);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent so that onBindViewHolder can read strings and
        // colors and start Glide. Binding only happens after a holder has been created, so the
        // context is set by then.
        this.context = parent.getContext();
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                LayoutLoadingBinding layoutLoadingBinding = DataBindingUtil.inflate(inflater, R.layout.layout_loading, parent, false);
                return new TripLoaderViewHolder(layoutLoadingBinding);
            case VIEW_TYPE_NORMAL:
                LayoutPlanListItemBinding planListItemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_plan_list_item, parent, false);
                return new ViewHolder(planListItemBinding);

        }
        return null;
    }

    public void addPackageDetailItems(ArrayList<Package> packageModels) {
        for (Package packageModel : packageModels) {
            addPackageDetailItem(packageModel);
        }
    }

    public void addPackageDetailItem(Package packageModel) {
        packagesLists.add(packageModel);
        //Add the item to the list and notify the adapter of the insertion.
        notifyItemInserted(packagesLists.size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row's holder has nothing to bind, so only package rows are filled here.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.binding.setPackages(packagesLists.get(position));
            viewHolder.binding.executePendingBindings();
            // Availability sets both the label and its color, either the completed color or the
            // cancelled color.
            if (packagesLists.get(position).isAvailable()){
                viewHolder.binding.tvAvailability.setText(context.getString(R.string.available));
                viewHolder.binding.tvAvailability.setTextColor(context.getResources().getColor(R.color.colorCompleted));
            }else{
                viewHolder.binding.tvAvailability.setText(context.getString(R.string.notavailable));
                viewHolder.binding.tvAvailability.setTextColor(context.getResources().getColor(R.color.colorCancelled));
            }
            Glide.with(context).load(UserAppUtility.getMediaUrl(packagesLists.get(position).getPackageImgId()))
                    .into(viewHolder.binding.ivPackage);

            viewHolder.binding.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the one captured when this row was last bound.
                    onClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible) {
            // While the loader shows, only the last position is a loading row. For example, three
            // packages plus the placeholder give a size of 4, so position 3 is VIEW_TYPE_LOADING
            // and positions 0 to 2 are normal.
            return position == packagesLists.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return packagesLists.size();
    }

    /**
     * The placeholder is an empty Package and counts toward getItemCount like any other item.
     */
    public void addLoading() {
        isLoaderVisible = true;
        addPackageDetailItem(new Package());
    }

    /**
     * Removes whatever entry is last, so call it only on a non-empty list, normally right after
     * addLoading.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = packagesLists.size() - 1;
        Package item = packagesLists.get(position);
        // addLoading never adds null, so this check only skips null entries that callers put into
        // the list themselves.
        if (item != null) {
            packagesLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Holds the loading layout only; onBindViewHolder puts no data into it.
     */
    public class TripLoaderViewHolder extends RecyclerView.ViewHolder {

        public TripLoaderViewHolder(LayoutLoadingBinding binding) {
            super(binding.getRoot());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LayoutPlanListItemBinding binding;

        public ViewHolder(@NonNull LayoutPlanListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutPlanListItemBinding getBinding() {
            return binding;
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
