/*
 * Declares the network operations behind the payment screen: start a payment, confirm an immediate
 * or scheduled booking, and fetch the credit balance, each reporting its result asynchronously.
 */
package com.lanvavio.user.screens.bookingPayment.manager;

import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;

public interface IPaymentRequestManager {

    void initiatePaymentRequest(PaymentRequestModel paymentRequestModel);

    void confirmBookingRequest(BookingPriceRequestModel requestModel);

    void confirmBookLaterRequest(BookingPriceRequestModel requestModel);

    void getUserCredits();
}
