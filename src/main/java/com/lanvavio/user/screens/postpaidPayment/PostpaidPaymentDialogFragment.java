/*
 * Shows a dialog with the details of a confirmed trip. The details come either from a parcelled
 * model passed in, or from a server fetch by transit id. The getInstance overloads each store one
 * argument key, and onCreate reads those keys back and builds the presenter. onCreateView binds
 * whatever model exists and, when there is none, asks the presenter to fetch one. The presenter
 * then calls onSuccessTransitDetails to rebind the layout, or onError to show a toast. The OK
 * button only dismisses the dialog.
 */
package com.lanvavio.user.screens.postpaidPayment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutBookingPostpaidPaymentBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.UserCustomToast;

public class PostpaidPaymentDialogFragment extends DialogFragment implements PostpaidPaymentViewListener {
    private LayoutBookingPostpaidPaymentBinding binding;
    private ConfirmedTripDetailModel confirmedTripDetailModel;
    private PostpaidPaymentRequestPresenter presenter;
    private String transitId;

    /**
     * Stores only the transit id, so onCreateView finds no model and starts a server fetch for the
     * details.
     */
    public static PostpaidPaymentDialogFragment getInstance(String transitId) {
        final PostpaidPaymentDialogFragment fragment = new PostpaidPaymentDialogFragment();
        Bundle args = new Bundle();
        args.putString("trip_transit_id", transitId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the full trip model, so the dialog can bind it directly and no network request is
     * made.
     */
    public static PostpaidPaymentDialogFragment getInstance(ConfirmedTripDetailModel confirmedTripDetailModel) {
        final PostpaidPaymentDialogFragment fragment = new PostpaidPaymentDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("confirmed_booking_data", confirmedTripDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read on its own. If both were present, both fields would be set, and the
        // model would win, because a fetch only happens when the model is null.
        if (getArguments() != null) {
            if (getArguments().getParcelable("confirmed_booking_data") != null) {
                confirmedTripDetailModel = getArguments().getParcelable("confirmed_booking_data");
            }

            if (getArguments().getString("trip_transit_id") != null) {
                transitId = getArguments().getString("trip_transit_id");
            }
        }

        // The presenter is built here because onCreateView, which runs later, may call it straight
        // away.
        presenter = new PostpaidPaymentRequestPresenter(getActivity(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window spans the full width, is as tall as its content and is centred.
            // The transparent background means only the inflated layout's own background is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_booking_postpaid_payment, container, false);
        // The no-title feature is requested here, before DialogFragment attaches the returned view
        // as the dialog content, because window features must be requested before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // On the transit-id path this binds null until onSuccessTransitDetails supplies the
        // fetched model and binds again.
        binding.setConfirmedDetail(confirmedTripDetailModel);
        binding.executePendingBindings();


        // If neither argument was supplied, transitId is also null, and that null is still passed
        // on to the request.
        if (confirmedTripDetailModel == null) {
            presenter.getTripDetails(transitId);
        }

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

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

    @Override
    public void onSuccessTransitDetails(ConfirmedTripDetailModel confirmedTripDetailModel) {
        binding.setConfirmedDetail(confirmedTripDetailModel);
        binding.executePendingBindings();
    }

    @Override
    public void onError(String error) {
        // Uses the hosting activity as the toast context.
        UserCustomToast.showToast(getActivity(), error);
    }
}
