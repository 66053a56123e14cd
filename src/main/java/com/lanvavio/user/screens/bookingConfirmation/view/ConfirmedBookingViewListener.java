/*
 * Callbacks the booking presenter uses to return directions, fetched trip details, cancel reasons,
 * cancel confirmation or an error message to the confirmed-booking screen, which implements them.
 */
package com.lanvavio.user.screens.bookingConfirmation.view;

import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;

import java.util.ArrayList;

public interface ConfirmedBookingViewListener {
    void onSuccessGoogleDirections(GoogleApiResponse googleApiResponse);
    void onSuccessTransitsDetails(ConfirmedTripDetailModel confirmedTripDetailModel);
    void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList);
    void onSuccessCancelRide();
    void onError(String error);
}
