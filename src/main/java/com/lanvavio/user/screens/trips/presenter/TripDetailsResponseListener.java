/*
 * Callbacks the request manager uses to report results to the presenter. Each success method
 * matches one request, and onError receives either the server's detail text or a resolved failure
 * message from any of them.
 */
package com.lanvavio.user.screens.trips.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;

public interface TripDetailsResponseListener {

    void onError(String message);

    void onSuccessTripList(RetrofitApiResponse<TripDetailsModel> response);

    void onSuccessTransitsDetails(RetrofitApiResponse<ConfirmedTripDetailModel> response);

    void onSuccessCancelReasonList(RetrofitApiResponse<ConfirmedResponseModel> response);

    void onSuccessCancelRide();
}
