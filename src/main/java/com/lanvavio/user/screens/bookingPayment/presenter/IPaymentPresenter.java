/*
 * Actions the payment screen asks for: pay, confirm booking, check balance.
 */
package com.lanvavio.user.screens.bookingPayment.presenter;

public interface IPaymentPresenter {

    void initiatePayment(String mCredits);

    void confirmBooking();

    void getUserBalance();
}
