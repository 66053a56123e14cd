/*
 * Connects the payment screen to the request manager. It builds the payment request from the
 * booking's fare and the user's session data, chooses between the immediate and the scheduled
 * booking call, and forwards each manager result to the view. It creates its own
 * PaymentRequestManagerImpl with itself as listener, so every network outcome flows back into the
 * callbacks below and on to the activity. The loader shown when a payment starts is dismissed by
 * onError and by each success callback except the balance one.
 */
package com.lanvavio.user.screens.bookingPayment.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.manager.IPaymentRequestManager;
import com.lanvavio.user.screens.bookingPayment.manager.PaymentRequestManagerImpl;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.bookingPayment.view.PaymentViewListener;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.utils.UserLoader;

public class PaymentPresenterImpl implements IPaymentPresenter, PaymentResponseListener {

    private Activity activity;

    private PaymentViewListener viewListener;

    private IPaymentRequestManager requestManager;

    private UserLoader loader;

    /**
     * Booking built on the pricing screen; both the fare used for the payment amount and the
     * request sent on confirmation come from it.
     */
    private BookingPriceRequestModel bookingPriceRequestModel;

    public PaymentPresenterImpl(Activity activity, PaymentViewListener viewListener, BookingPriceRequestModel bookingPriceRequestModel) {
        this.activity = activity;
        this.viewListener = viewListener;
        this.requestManager = new PaymentRequestManagerImpl(activity, this);
        this.loader = new UserLoader(activity);
        this.bookingPriceRequestModel = bookingPriceRequestModel;
    }

    @Override
    public void initiatePayment(String mCredits) {
        /*
        Note: amount should be minimum 10 rupees, so if the difference between total fare and available mcredits is less than 10, the amount value sent will be 10 rs instead of actual.
         */
        double amount = bookingPriceRequestModel.getFareDetailsModel().getTotal() - Double.parseDouble(mCredits);
        double minValue = 10.00;
        // Worked example: total 250 and credits 245 give 5, which is raised to 10. Credits 300
        // give -50, also raised to 10. Credits 100 give 150, sent unchanged. A null or non-numeric
        // credit string makes parseDouble throw before this point.
        amount = amount < 10 ? minValue : amount;
        PaymentRequestModel requestModel = new PaymentRequestModel();
        requestModel.setAmount(amount);
        requestModel.setBuyer_name(UserSessionManagerImpl.getFullName());
        requestModel.setEmail(UserSessionManagerImpl.getEmail());
        // Long.parseLong throws NumberFormatException unless the stored contact number is all
        // digits.
        requestModel.setPhone(Long.parseLong(UserSessionManagerImpl.getContactNumber()));
        requestModel.setPurpose("Booking Payment");
        // The order id is the fixed prefix followed by the current time in milliseconds, so each
        // id depends on when the payment starts.
        requestModel.setOrderId("M-TU" + System.currentTimeMillis());
        requestManager.initiatePaymentRequest(requestModel);
        // Shown after the call is enqueued; it stays up until one of the callbacks dismisses it.
        loader.show();
    }

    @Override
    public void confirmBooking() {
        // A booking date marks a scheduled ride and is sent through the book-later call; without
        // one the booking is confirmed for immediate travel.
        if (bookingPriceRequestModel.getBookingDate() != null) {
            requestManager.confirmBookLaterRequest(bookingPriceRequestModel);
        } else {
            requestManager.confirmBookingRequest(bookingPriceRequestModel);
        }
    }

    @Override
    public void getUserBalance() {
        requestManager.getUserCredits();
    }

    @Override
    public void onSuccessInitiatePayment(RetrofitApiResponse<String> response) {
        // The data is the gateway page address, which the view loads next.
        viewListener.paymentInitiatedSuccess(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessBookingConfirmed(RetrofitApiResponse<ConfirmedTripDetailModel> response) {
        viewListener.onSuccessBookingConfirm(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessBookingLaterConfirmed(RetrofitApiResponse<String> response) {
        viewListener.onSuccessBookingLater(response.getData());
        loader.dismiss();
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }

    @Override
    public void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> response) {
        // Leaves the loader alone; the activity shows its own in-layout progress view while the
        // balance is checked.
        viewListener.onSuccessUserBalance(response.getData());
    }
}
