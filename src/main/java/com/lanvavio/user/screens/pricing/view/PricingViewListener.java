/*
 * Callbacks the pricing presenter uses to drive its view: results of pricing, balance and booking
 * requests, payment hand-offs and errors, plus getPaymentModeId, which asks the view for the
 * currently checked payment option.
 */
package com.lanvavio.user.screens.pricing.view;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

public interface PricingViewListener {

    void onSuccessPricingDetail(FareDetailsModel fareDetailsModel);

    void onSuccessBookingConfirm(ConfirmedTripDetailModel response);

    void onSuccessBookingLater(String response);

    void initiatePayment(BookingPriceRequestModel priceRequestModel);

    void onSuccessUserBalance(MCreditsModel mCreditsModel);

    void paymentInitiatedSuccess(BookingPriceRequestModel priceRequestModel, String paymentUrl);

    void onError(String error_body);

    int getPaymentModeId();

    /**
     * Called when the booking should proceed. The fragment then confirms on the next balance
     * result.
     */
    void onBookVehicle(BookingPriceRequestModel priceRequestModel);

    void callGooglePay(double total, String note, String orderId);
}
