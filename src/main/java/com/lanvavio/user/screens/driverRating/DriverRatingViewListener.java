/*
 * Callbacks from the presenter to the rating dialog; the trip details arrive already taken out of
 * the server reply.
 */
package com.lanvavio.user.screens.driverRating;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public interface DriverRatingViewListener {
    void onSuccessDriverRating(RetrofitApiResponse response);
    void onSuccessDriverDetails(ConfirmedTripDetailModel confirmedTripDetailModel);
    void onError(String error);
}
