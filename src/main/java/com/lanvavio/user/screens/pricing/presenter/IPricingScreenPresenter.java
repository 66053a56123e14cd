/*
 * Declares the operations the pricing screen asks its presenter for: fetching fares and the user's
 * credit balance, confirming a booking, starting a card or Google Pay payment, and reporting a
 * Google Pay result.
 */
package com.lanvavio.user.screens.pricing.presenter;

import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;

public interface IPricingScreenPresenter {
    public void setBookingDetailModel(BookingDetailModel model);
    public void getPricingDetails();
    /**
     * The credit points arrive as a numeric string, which the implementation parses with
     * Double.parseDouble.
     */
    public void confirmBooking(String useMCreditPoints);
    public void onSuccessConfirmBooking(BookingPriceRequestModel model);
    public void googlePayPaymentResult(GpayPayment gpayPayment);
    public void getUserBalance();
    public void initiatePayment(BookingPriceRequestModel model, String useMCreditPoints);
}
