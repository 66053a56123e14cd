/*
 * Callbacks for each kind of payment request, plus a shared error path.
 * PaymentListListPresenterImpl implements them and passes itself to its request manager;
 * onSuccessGPayInitiatePayment also receives the request model, so the Google Pay step knows the
 * amount and order id.
 */
package com.lanvavio.user.screens.payment.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PaymentListResponseListener {

    void onSuccessPaymentListResponse(RetrofitApiResponse<PaymentListResponseModel> response);

    void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> response);

    void onSuccessInitiatePayment(RetrofitApiResponse<String> response);

    void onSuccessGPayInitiatePayment(RetrofitApiResponse<String> response, PaymentRequestModel paymentModel);

    void onSuccessFailurePayment(RetrofitApiResponse<String> response);

    void onError(String message);
}
