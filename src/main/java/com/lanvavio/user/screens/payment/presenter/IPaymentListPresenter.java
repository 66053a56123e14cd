/*
 * Actions the payment screen asks of its presenter: page the history, fetch the balance, start a
 * top-up, report a Google Pay result.
 */
package com.lanvavio.user.screens.payment.presenter;

import com.lanvavio.user.screens.payment.model.GpayPayment;

public interface IPaymentListPresenter {
    void getPaymentList(String limit, String offset);

    void getUserBalance();

    void initiatePayment(String amount, int paymentMethodId, String orderId);

    void googlePayPaymentResult(GpayPayment gpayPayment);
}
