/*
 * Callbacks that the booking request manager uses to hand the presenter trip details, cancel
 * reasons, a completed cancellation or an error message.
 */
package com.lanvavio.user.screens.bookingConfirmation.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public interface ConfirmedBookingResponseListener {
    void onSuccessTransitsDetails(RetrofitApiResponse<ConfirmedTripDetailModel> response);
    void onSuccessCancelReasonList(RetrofitApiResponse<ConfirmedResponseModel> response);
    void onSuccessCancelRide();
    void onError(String message);
}
