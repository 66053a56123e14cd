/*
 * Callbacks through which the request manager reports results to the presenter. There is one
 * success method for each request kind, typed by its payload, and one shared error method that
 * takes a display-ready message.
 */
package com.lanvavio.user.screens.bookingPayment.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PaymentResponseListener {

    void onSuccessInitiatePayment(RetrofitApiResponse<String> response);

    void onSuccessBookingConfirmed(RetrofitApiResponse<ConfirmedTripDetailModel> response);

    void onSuccessBookingLaterConfirmed(RetrofitApiResponse<String> response);

    void onError(String error);

    void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> response);
}
