/*
 * Callbacks from the request manager to the presenter: one for each kind of successful request,
 * plus one shared error path that carries a message ready to show.
 */
package com.lanvavio.user.screens.driverRating;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public interface DriverRatingResponseListener {
    void onSuccessRateDriver(RetrofitApiResponse response);
    void onSuccessDriverDetailsResponse(RetrofitApiResponse<ConfirmedTripDetailModel> response);
    void onError(String error);
}
