/*
 * Implements each pricing and booking call with one pattern: build a call on the shared Retrofit
 * API service, enqueue it, and route the result to the PricingResponseListener. Responses without
 * the error flag go to a success method specific to that call. Server-flagged errors pass their
 * detail text to onError. Transport failures pass their own message, or a string resource resolved
 * from the error code. The methods share only the context and the listener, and none depends on
 * another having run first.
 */
package com.lanvavio.user.screens.pricing.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.screens.pricing.presenter.PricingResponseListener;

import retrofit2.Call;

public class PricingRequestManagerImpl implements IPricingRequestManager {

    /**
     * Used only to turn an error code into a message when a failure carries no text.
     */
    private Context context;
    private PricingResponseListener responseListener;

    public PricingRequestManagerImpl(Context context, PricingResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Method is used for calling getPricingDetailsRequest api and on getting positive response, updating UI
     *
     * @param bookingPriceRequestModel booking price model need to pass as request body
     */
    @Override
    public void getPricingDetailsRequest(BookingPriceRequestModel bookingPriceRequestModel) {
        // The endpoint yields a FareDetailsModel payload, but the listener receives the whole
        // response wrapper and must unwrap it itself.
        Call<RetrofitApiResponse<FareDetailsModel>> pricingRequestCall = RetrofitClient.getRetrofitApiService().getFareDetails(bookingPriceRequestModel);
        pricingRequestCall.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                // A completed exchange can still be flagged as an error by the server. It is then
                // reported through onError with the response's detail text, never through the
                // success method.
                if (!response.isError()) {
                    responseListener.onSuccessPricingDetail(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                // Prefers the failure's own message; when it is null, the error code is looked up
                // as a string resource.
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Method is used for calling confirmBookingRequest api and on getting positive response, updating UI
     *
     * @param bookingPriceRequestModel booking price model need to pass as request body
     */
    @Override
    public void confirmBookingRequest(BookingPriceRequestModel bookingPriceRequestModel) {
        // The payload type is ConfirmedTripDetailModel, the same model the postpaid payment dialog
        // binds.
        Call<RetrofitApiResponse<ConfirmedTripDetailModel>> confirmRequest = RetrofitClient.getRetrofitApiService().confirmBooking(bookingPriceRequestModel);
        confirmRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessBookingConfirmed(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Method is used for calling confirmBookLaterRequest api and on getting positive response, updating UI
     *
     * @param bookingPriceRequestModel booking price model need to pass as request body
     */
    @Override
    public void confirmBookLaterRequest(BookingPriceRequestModel bookingPriceRequestModel) {
        // The later-booking endpoint carries a String payload. The wrapper is handed to
        // onSuccessBookingLaterConfirmed unchanged.
        Call<RetrofitApiResponse<String>> confirmLaterRequest = RetrofitClient.getRetrofitApiService().bookLater(bookingPriceRequestModel);
        confirmLaterRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessBookingLaterConfirmed(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Method is used for fetching user wallet credits
     */
    @Override
    public void getUserCredits() {
        // Takes no request body, so the balance returned depends only on whatever the API client
        // sends with every request.
        Call<RetrofitApiResponse<MCreditsModel>> userCreditRequest = RetrofitClient.getRetrofitApiService().getUserBalance();
        userCreditRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessUserBalance(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Method is used for initiate payment
     *
     * @param paymentRequestModel payment request model need pass as param
     */
    @Override
    public void initiatePaymentRequest(PaymentRequestModel paymentRequestModel) {
        // Only the response wrapper reaches onSuccessInitiatePayment; unlike the Google Pay
        // variant, the request model is not passed back.
        Call<RetrofitApiResponse<String>> initiatePaymentRequest = RetrofitClient.getRetrofitApiService().initiatePayment(paymentRequestModel);
        initiatePaymentRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessInitiatePayment(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Method is used for initiate Google Pay payment
     *
     * @param requestModel payment request model need pass as param
     */
    @Override
    public void initiateGooglePaymentRequest(PaymentRequestModel requestModel) {
        // The request model is also captured by the callback below, so the listener gets the
        // original request together with the server's answer.
        Call<RetrofitApiResponse<String>> initiatePaymentRequest = RetrofitClient.getRetrofitApiService()
                .initiateGPayPayment(requestModel);
        initiatePaymentRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    // Passing requestModel back saves the listener from storing it while the call
                    // is in flight.
                    responseListener.onSuccessGpayInitiatePayment(response, requestModel);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    /**
     * Sends the Google Pay result held in gpayPayment to the server. A single success method
     * handles the server's acknowledgement, whichever outcome gpayPayment describes.
     */
    @Override
    public void googlePaySuccessFailure(GpayPayment gpayPayment) {
        Call<RetrofitApiResponse<String>> paymentResultRequest = RetrofitClient.getRetrofitApiService()
                .googlePaySuccessFailure(gpayPayment);
        paymentResultRequest.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    // onSuccessFailurePayment only means the server accepted the report; a
                    // rejected report still goes to onError.
                    responseListener.onSuccessFailurePayment(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                // Failures to deliver the report are resolved to a message the same way as in the
                // other calls.
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

}
