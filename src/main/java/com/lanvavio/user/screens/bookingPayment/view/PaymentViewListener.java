/*
 * Callbacks the presenter uses to hand results to the activity: the gateway address, a booking
 * outcome, the credit balance or an error message.
 */
package com.lanvavio.user.screens.bookingPayment.view;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PaymentViewListener {

    void paymentInitiatedSuccess(String redirectUrl);

    void onError(String error);

    void onSuccessBookingConfirm(ConfirmedTripDetailModel response);

    void onSuccessBookingLater(String message);

    void onSuccessUserBalance(MCreditsModel response);
}
