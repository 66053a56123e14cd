/*
 * Callback contract through which the pricing request manager returns server responses to the
 * presenter. There is one success method per request kind and a single onError for any failure,
 * each carrying the data of a RetrofitApiResponse.
 */
package com.lanvavio.user.screens.pricing.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PricingResponseListener {

    public void onSuccessPricingDetail(RetrofitApiResponse<FareDetailsModel> details);
    public void onSuccessBookingConfirmed(RetrofitApiResponse<ConfirmedTripDetailModel> details);
    public void onSuccessBookingLaterConfirmed(RetrofitApiResponse<String> details);
    public void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> details);
    public void onSuccessInitiatePayment(RetrofitApiResponse<String> details);
    /**
     * The request model that was sent comes back with the response, so the receiver can reuse its
     * amount and order id instead of recomputing them.
     */
    public void onSuccessGpayInitiatePayment(RetrofitApiResponse<String> details, PaymentRequestModel requestModel);
    public void onSuccessFailurePayment(RetrofitApiResponse<String> details);

    /**
     * Receives a message-only failure for any of the requests above.
     */
    public void onError(String msg);
}
