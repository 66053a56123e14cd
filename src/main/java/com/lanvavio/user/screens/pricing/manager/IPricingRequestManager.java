/*
 * Declares the network calls for pricing and booking: fare lookup, booking now or later, wallet
 * credits, regular and Google Pay payment initiation, and reporting a Google Pay result. Every
 * method returns void, so outcomes must be delivered asynchronously, through a listener.
 */
package com.lanvavio.user.screens.pricing.manager;

import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;

public interface IPricingRequestManager {

    void getPricingDetailsRequest(BookingPriceRequestModel bookingPriceRequestModel);

    void confirmBookingRequest(BookingPriceRequestModel bookingPriceRequestModel);

    void confirmBookLaterRequest(BookingPriceRequestModel bookingPriceRequestModel);

    void getUserCredits();

    void initiatePaymentRequest(PaymentRequestModel paymentRequestModel);

    void initiateGooglePaymentRequest(PaymentRequestModel gPayPaymentRequestModel);

    void googlePaySuccessFailure(GpayPayment gpayPayment);

}
