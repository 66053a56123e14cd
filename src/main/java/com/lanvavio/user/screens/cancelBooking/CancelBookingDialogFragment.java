/*
 * Shows a dialog listing ride-cancellation reasons, lets the user pick exactly one, and hands its
 * id to the host's listener when the cancel-ride button is pressed. The reasons arrive through
 * getInstance as fragment arguments, are read back in onCreate and given to a
 * CancelRideReasonAdapter in onCreateView. Row taps come back through the adapter's callback,
 * which rewrites the selection flags on the shared list and records reasonId. The host must call
 * setListener before the user confirms, because the confirm handler calls the listener directly.
 */
package com.lanvavio.user.screens.cancelBooking;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutCancelBookingDialogBinding;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class CancelBookingDialogFragment extends DialogFragment {
    private LayoutCancelBookingDialogBinding binding;
    private CancelRideReasonAdapter adapter;
    private ArrayList<CancelRideReasonModel> arrayList;
    /**
     * Id of the chosen reason; it starts empty, and the confirm button treats an empty id as
     * nothing chosen.
     */
    private String reasonId = "";


    private CancelBookingDialogListener listener;

    /**
     * Passes the list through the argument bundle rather than a field so the framework keeps it
     * when it recreates the fragment; the key must match the one read in onCreate.
     */
    public static CancelBookingDialogFragment getInstance(ArrayList<CancelRideReasonModel> cancelRideReasonList) {
        CancelBookingDialogFragment cancelBookingDialogFragment = new CancelBookingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cancel_reason_listing", cancelRideReasonList);
        cancelBookingDialogFragment.setArguments(bundle);
        return cancelBookingDialogFragment;
    }

    public void setListener(CancelBookingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arrayList = getArguments().getParcelableArrayList("cancel_reason_listing");
        }
        // Recreated by the framework (e.g. after a rotation), the dialog has lost the listener its
        // host set, so it closes; the host's cancel button opens it again with one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_cancel_booking_dialog,
                container, false);
        // The no-title feature has to be requested before the dialog's content view is set, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.tvCancelRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!reasonId.isEmpty()) {

                    // The dialog stays open here; the listener receives only the id and decides
                    // what happens next.
                    listener.onCancelRide(reasonId);
                } else {
                    UserCustomToast.showToast(getActivity(), "Please select the reason to Cancel Ride");
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adapter = new CancelRideReasonAdapter(arrayList);
        adapter.setOnItemClickListener(new CancelRideReasonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag first so at most one reason is selected, then marks the tapped
                // row; the same list object is handed back, so setArrayList serves only to redraw
                // the rows.
                for (CancelRideReasonModel model : arrayList) {
                    model.setSelected(false);
                }
                reasonId = arrayList.get(position).get_id();
                arrayList.get(position).setSelected(true);
                adapter.setArrayList(arrayList);
            }
        });
        binding.rvCancelList.setAdapter(adapter);
        binding.rvCancelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface CancelBookingDialogListener {
        void onCancelRide(String reasonId);
    }
}
