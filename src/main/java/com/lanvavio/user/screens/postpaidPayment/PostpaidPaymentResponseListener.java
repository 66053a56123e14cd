/*
 * Callback contract from the request manager to the presenter: one method receives the whole
 * response wrapper, the other any failure as a message.
 */
package com.lanvavio.user.screens.postpaidPayment;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public interface PostpaidPaymentResponseListener {
    void onSuccessTransitDetailsResponse(RetrofitApiResponse<ConfirmedTripDetailModel> transitsDetailsResponse);

    void onError(String errorMessage);
}
