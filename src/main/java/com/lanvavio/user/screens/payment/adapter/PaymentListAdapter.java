/*
 * Shows a paged payment history in a RecyclerView, binding each PaymentItemModel to a payment row
 * and rendering the last position as a loading row while a page is loading. The adapter keeps and
 * changes the caller's list, so row counts, view types and binding all read from that one list.
 * For paging, the caller calls addLoading, which appends an empty placeholder model and flags the
 * last row as the loader. removeLoading then drops that placeholder before the next page is
 * appended with addPaymentListItems, and notifyPaymentListArrayList replaces everything.
 */
package com.lanvavio.user.screens.payment.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutLoadingBinding;
import com.lanvavio.user.databinding.LayoutPaymentItemBinding;
import com.lanvavio.user.screens.payment.model.PaymentItemModel;
import com.lanvavio.user.utils.UserAppUtility;

import java.util.ArrayList;

public class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: the constructor stores this reference, so changes made outside show
     * up in getItemCount and binding.
     */
    private ArrayList<PaymentItemModel> paymentItemModelArrayList;
    private LayoutInflater inflater;

    private OnItemClickListener clickListener;
    /**
     * When true, whichever model is currently last is drawn as the loader row instead of a payment
     * row.
     */
    private boolean isLoaderVisible = false;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    public PaymentListAdapter(ArrayList<PaymentItemModel> paymentItemModelArrayList) {
        this.paymentItemModelArrayList = paymentItemModelArrayList;
    }

    /**
     * Changes the list passed to the constructor in place, because that reference is kept rather
     * than copied. Every row is redrawn. The new contents hold no loader row.
     */
    public void notifyPaymentListArrayList(ArrayList<PaymentItemModel> paymentItemModelArrayList) {
        isLoaderVisible = false;
        this.paymentItemModelArrayList.clear();
        this.paymentItemModelArrayList.addAll(paymentItemModelArrayList);
        notifyDataSetChanged();
    }

    /**
     * Nothing is cleared. Each item is appended with its own insert
     * notification.
     */
    public void addPaymentListItems(ArrayList<PaymentItemModel> paymentItemModelArrayList) {
        for (PaymentItemModel paymentItemModel : paymentItemModelArrayList)
            addPaymentListItem(paymentItemModel);
    }

    public void addPaymentListItem(PaymentItemModel paymentItemModel) {
        paymentItemModelArrayList.add(paymentItemModel);
        // The new item sits at index size - 1; for example, adding to a list of 10 makes it
        // position 10.
        notifyItemInserted(paymentItemModelArrayList.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view holder.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        LayoutLoadingBinding binding;
        LayoutPaymentItemBinding itemBinding;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_payment_item, parent, false);
                return new PaymentListViewHolder(itemBinding);

            case VIEW_TYPE_LOADING:
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_loading, parent, false);
                return new PaymentLoaderViewHolder(binding);
            // getItemViewType only yields 0 or 1, so any other type returns null here.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows get nothing bound; only payment rows are filled.
        if (holder instanceof PaymentListViewHolder) {
            PaymentListViewHolder paymentListViewHolder = ((PaymentListViewHolder) holder);
            paymentListViewHolder.binding.setPaymentItemModel(paymentItemModelArrayList.get(position));
            paymentListViewHolder.binding.executePendingBindings();

            // The title comes from the transaction type code: 1 appends the type name to a fixed
            // prefix, 2 to 4 use fixed texts, and any other code leaves tvTitle as the binding set
            // it.
            switch (paymentItemModelArrayList.get(position).getTransactionType()) {
                case 1:
                    paymentListViewHolder.binding.tvTitle.setText("Added to M-Credits via : " + paymentItemModelArrayList.get(position).getTransactionTypeName());
                    break;
                case 2:
                    paymentListViewHolder.binding.tvTitle.setText("Credits received");
                    break;
                case 3:
                    paymentListViewHolder.binding.tvTitle.setText("Paid for Truck Booking");
                    break;
                case 4:
                    paymentListViewHolder.binding.tvTitle.setText("Money refunded to M-Credits of cancelled Booking");
                    break;
            }

            // A null creation time leaves tvBookingTime unchanged; otherwise it shows weekday,
            // month, day and 12-hour time.
            if (paymentItemModelArrayList.get(position).getCreatedAt() != null)
                paymentListViewHolder.binding.tvBookingTime.setText(UserAppUtility.getFormattedDate(paymentItemModelArrayList.get(position).getCreatedAt(), "EEE, MMM dd, hh:mm a"));
        }
    }

    @Override
    public int getItemCount() {
        return paymentItemModelArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible)
            return position == paymentItemModelArrayList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        return VIEW_TYPE_NORMAL;
    }

    public void addLoading() {
        // The flag is set before the insert so that the new last position is reported as a loader
        // when RecyclerView asks for its view type.
        isLoaderVisible = true;
        addPaymentListItem(new PaymentItemModel());
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Assumes the placeholder is last, so call this before appending the next page, since any
        // row added while the flag is on becomes the loader instead. On an empty list, get throws
        // IndexOutOfBoundsException.
        int position = paymentItemModelArrayList.size() - 1;
        PaymentItemModel item = paymentItemModelArrayList.get(position);
        if (item != null) {
            paymentItemModelArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class PaymentListViewHolder extends RecyclerView.ViewHolder {

        private LayoutPaymentItemBinding binding;

        public PaymentListViewHolder(LayoutPaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class PaymentLoaderViewHolder extends RecyclerView.ViewHolder {

        public PaymentLoaderViewHolder(LayoutLoadingBinding binding) {
            super(binding.getRoot());

        }
    }

    /**
     * Click callback that receives the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
