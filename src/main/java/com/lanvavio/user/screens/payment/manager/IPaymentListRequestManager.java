package com.lanvavio.user.screens.payment.manager;

import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;

/**
 * Every call is asynchronous. Results come back only through the implementation's
 * PaymentListResponseListener.
 */
public interface IPaymentListRequestManager {


    /**
     * limit and skip are the paging query values; the service takes them as skip, then limit.
     */
    void getPaymentListRequest(String limit, String skip);

    void getUserCredits();

    void initiatePaymentRequest(PaymentRequestModel paymentRequestModel);

    void googlePaySuccessFailure(GpayPayment gpayPayment);

    void initiateGpayPaymentRequest(PaymentRequestModel paymentRequestModel);
}
