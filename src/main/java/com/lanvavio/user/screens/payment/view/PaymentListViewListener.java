/*
 * Screen-side callbacks the presenter calls when requests finish: history pages, the balance,
 * errors, the card payment URL, opening Google Pay with the rounded amount, and reloading after a
 * Google Pay result.
 */
package com.lanvavio.user.screens.payment.view;

import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PaymentListViewListener {

    void onSuccessPaymentList(PaymentListResponseModel paymentListResponseModel);

    void onSuccessUserBalance(MCreditsModel mCreditsModel);

    void onError(String message);

    void paymentInitiatedSuccess(String url);

    void callGooglePay(double amount, String note, PaymentRequestModel paymentModel);

    void refreshList();
}
