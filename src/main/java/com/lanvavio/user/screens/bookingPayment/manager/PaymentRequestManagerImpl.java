/*
 * Runs each payment-screen request through the shared Retrofit service and reports the outcome to
 * the one PaymentResponseListener given at construction. Every method enqueues its call, so it
 * returns at once and the listener is called later from the callback. All four callbacks follow
 * one pattern. A response that arrives with its error flag set becomes onError with the server's
 * detail text. A transport failure becomes onError with its message or, when that message is null,
 * a string resource looked up through the stored Context.
 */
package com.lanvavio.user.screens.bookingPayment.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.bookingPayment.presenter.PaymentResponseListener;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;

public class PaymentRequestManagerImpl implements IPaymentRequestManager {

    /**
     * Used only to resolve error-code string resources when a failure carries no message.
     */
    private Context context;

    /**
     * Receives every outcome; the presenter in this code passes itself here.
     */
    private PaymentResponseListener responseListener;

    public PaymentRequestManagerImpl(Context context, PaymentResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void initiatePaymentRequest(PaymentRequestModel paymentRequestModel) {
        // The anonymous callback is wrapped in RetrofitResponse before enqueueing; everything
        // inside it runs when the call completes, not during this method.
        RetrofitClient.getRetrofitApiService().initiatePayment(paymentRequestModel).enqueue(
                new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        // A delivered response can still be a logical failure, so the error flag
                        // decides which listener method runs.
                        if (!retrofitApiResponse.isError()) {
                            responseListener.onSuccessInitiatePayment(retrofitApiResponse);
                        } else {
                            responseListener.onError(retrofitApiResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // getErrorCode is passed to getString, so whenever getErrorMessage is null
                        // the code must be a valid string resource id.
                        responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void confirmBookingRequest(BookingPriceRequestModel requestModel) {
        // Same success/error split as initiatePaymentRequest, but success goes to
        // onSuccessBookingConfirmed.
        RetrofitClient.getRetrofitApiService().confirmBooking(requestModel).enqueue(
                new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        if (!retrofitApiResponse.isError()) {
                            responseListener.onSuccessBookingConfirmed(retrofitApiResponse);
                        } else {
                            responseListener.onError(retrofitApiResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void confirmBookLaterRequest(BookingPriceRequestModel requestModel) {
        // Used for scheduled bookings; success is reported through onSuccessBookingLaterConfirmed.
        RetrofitClient.getRetrofitApiService().bookLater(requestModel).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessBookingLaterConfirmed(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse error) {
                responseListener.onError(error.getErrorMessage() == null ? context.getString(error.getErrorCode()) : error.getErrorMessage());
            }
        }));
    }

    @Override
    public void getUserCredits() {
        // Takes no request body; success goes to onSuccessUserBalance, which the activity uses to
        // check whether a payment was credited.
        RetrofitClient.getRetrofitApiService().getUserBalance().enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessUserBalance(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse error) {
                responseListener.onError(error.getErrorMessage() == null ? context.getString(error.getErrorCode()) : error.getErrorMessage());
            }
        }));
    }
}
