/*
 * A dialog that shows a trip's driver and sends the user's star rating and comment for that trip.
 * It is built from one of two factories: one gets the full trip model, and the other gets only a
 * transit id. With only an id, the dialog asks the presenter for the trip first, and the
 * presenter's onSuccessDriverDetails callback fills the view later. Submitting goes through the
 * same presenter. On success the dialog shows a thank-you toast, tells the optional listener and
 * dismisses itself. On any error it shows the message in a toast and stays open.
 */
package com.lanvavio.user.screens.driverRating;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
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

import com.bumptech.glide.Glide;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.databinding.LayoutDriverRatingBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

public class DriverRatingDialogFragment extends DialogFragment implements DriverRatingViewListener {
    private DriverRatingRequestPresenter presenter;
    private LayoutDriverRatingBinding binding;
    private ConfirmedTripDetailModel confirmedTripDetailModel;
    private DriverRatingDialogClickListener listener;
    private String transitId;

    public void setListener(DriverRatingDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Use this factory when the trip model is already at hand, so the driver is shown at once
     * without a network lookup.
     */
    public static DriverRatingDialogFragment getInstance(ConfirmedTripDetailModel confirmedTripDetailModel) {
        DriverRatingDialogFragment driverRatingDialogFragment = new DriverRatingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("confirmed_booking_data", confirmedTripDetailModel);
        driverRatingDialogFragment.setArguments(bundle);
        return driverRatingDialogFragment;
    }

    /**
     * Use this factory when only the trip id is known, so onCreateView has to ask the presenter
     * for the trip before the driver can be shown.
     */
    public static DriverRatingDialogFragment getInstance(String transitId) {
        DriverRatingDialogFragment driverRatingDialogFragment = new DriverRatingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("trip_transit_id", transitId);
        driverRatingDialogFragment.setArguments(bundle);
        return driverRatingDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each factory stores only one of the two keys, so normally only one of the model and the
        // transit id is set here.
        if (getArguments() != null) {
            if (getArguments().getParcelable("confirmed_booking_data") != null)
                confirmedTripDetailModel = getArguments().getParcelable("confirmed_booking_data");
            if (getArguments().getString("trip_transit_id") != null)
                transitId = getArguments().getString("trip_transit_id");
        }
        // The presenter is created here because onCreateView, which runs after onCreate, may call
        // it at once. It takes this fragment as its view listener, so replies come back to the
        // callbacks below.
        presenter = new DriverRatingRequestPresenter(getActivity(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is sized to full width and to the content's height. The transparent
            // background removes the default window backdrop, so only the layout's own background
            // shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_driver_rating, container, false);
        // requestFeature only works before the window gets its content, and the view returned here
        // is attached to the dialog after this method.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Without a model, the driver fields stay empty until onSuccessDriverDetails calls
        // setData. The binding is inflated above, so it is ready for that callback.
        if(confirmedTripDetailModel == null){
           presenter.getTripDetails(transitId);
        } else{
            setData();
        }

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating returns a float, so four stars are sent as the string "4.0". The trip
                // id is read from the model at click time, or is the given transit id while the
                // lookup has not returned or has failed.
                presenter.rateDriver(confirmedTripDetailModel != null ? confirmedTripDetailModel.get_id() : transitId, binding.rbDriver.getRating()+"", binding.etComment.getText().toString());
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Closing also finishes the host activity and does not call the listener, unlike a
                // successful submit.
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }

    private void setData() {
        // This expects the model to carry a driver. executePendingBindings applies the bound
        // values now instead of on the next frame.
        binding.setDriverInfo(confirmedTripDetailModel.getDriver());
        binding.executePendingBindings();
        // The photo is loaded only when a picture id exists, and the id is turned into a full
        // media URL first.
        if (confirmedTripDetailModel.getDriver().getProfilePicture() != null) {
            Glide.with(getActivity()).load(UserAppUtility.getMediaUrl(confirmedTripDetailModel.getDriver().getProfilePicture()))
                    .into(binding.cvUserImage);
        }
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
    public void onSuccessDriverRating(RetrofitApiResponse response) {
        // On success the listener is told before the dialog goes away, and the host activity keeps
        // running.
        UserCustomToast.showToast(getActivity(), getString(R.string.thank_you));
        if (listener != null)
            listener.onDismiss();
        dismiss();
    }

    @Override
    public void onSuccessDriverDetails(ConfirmedTripDetailModel confirmedTripDetailModel) {
        this.confirmedTripDetailModel = confirmedTripDetailModel;
        // The transit id is replaced by the model's id, so both fields name the same trip.
        this.transitId = confirmedTripDetailModel.get_id();
        setData();
    }

    @Override
    public void onError(String error) {
        // A failure only shows the message, and the dialog stays open so the user can submit
        // again.
        UserCustomToast.showToast(getActivity(), error);
    }

    /**
     * This is reached only after a successful rating; the close button does not trigger it.
     */
    public interface DriverRatingDialogClickListener {
        void onDismiss();
    }
}
