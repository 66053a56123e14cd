/*
 * Callback contract from the presenter to the dialog: it receives the unwrapped trip model, or an
 * error message to show.
 */
package com.lanvavio.user.screens.postpaidPayment;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

public interface PostpaidPaymentViewListener {

    void onSuccessTransitDetails(ConfirmedTripDetailModel confirmedTripDetailModel);

    void onError(String errorMessage);
}
