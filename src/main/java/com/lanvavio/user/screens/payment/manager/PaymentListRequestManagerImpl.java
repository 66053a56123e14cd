/*
 * Sends the payment screen's network requests through the shared Retrofit API service and reports
 * each outcome to one PaymentListResponseListener. Each method builds a call, enqueues it and
 * returns at once, and the result arrives later through a RetrofitResponse wrapper around an
 * anonymous callback. Every callback routes results the same way. A response whose isError flag is
 * false goes to the listener method for that request, and a response flagged as an error sends its
 * detail to onError. A failed call sends onError its message, or the string resource named by its
 * error code when the message is null.
 */
package com.lanvavio.user.screens.payment.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.payment.presenter.PaymentListResponseListener;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;

import retrofit2.Call;

public class PaymentListRequestManagerImpl implements IPaymentListRequestManager {
    /**
     * Used only to turn an error code into message text when a failure carries no message.
     */
    private Context context;
    /**
     * Receives every success and error from all five requests, so the listener must tell them
     * apart by which method is called.
     */
    private PaymentListResponseListener responseListener;

    public PaymentListRequestManagerImpl(Context context, PaymentListResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }


    @Override
    public void getPaymentListRequest(String limit, String skip) {
        // The service expects the arguments in reverse order
        Call<RetrofitApiResponse<PaymentListResponseModel>> call = RetrofitClient.getRetrofitApiService().getPaymentList(skip, limit);
        // The callback is typed with the raw RetrofitApiResponse, so the listener gets the
        // response without its PaymentListResponseModel type argument.
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse successApiResponse) {
                // isError marks a failure reported inside a delivered response, and its detail
                // text becomes the error message.
                if (!successApiResponse.isError()) {
                    responseListener.onSuccessPaymentListResponse(successApiResponse);
                } else {
                    responseListener.onError(successApiResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                // The message text is preferred; only when it is null is the error code looked up
                // with getString, so that code must be a valid string resource ID or getString
                // throws Resources.NotFoundException.
                responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void getUserCredits() {
        // Fetches the user's credit balance, whose payload is an MCreditsModel, and passes it on
        // through onSuccessUserBalance.
        Call<RetrofitApiResponse<MCreditsModel>> call = RetrofitClient.getRetrofitApiService().getUserBalance();
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse successApiResponse) {
                if (!successApiResponse.isError()) {
                    responseListener.onSuccessUserBalance(successApiResponse);
                } else {
                    responseListener.onError(successApiResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void initiatePaymentRequest(PaymentRequestModel paymentRequestModel) {
        // Starts a payment for the given request, with a String payload handed to
        // onSuccessInitiatePayment.
        Call<RetrofitApiResponse<String>> call = RetrofitClient.getRetrofitApiService().initiatePayment(paymentRequestModel);
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse successApiResponse) {
                if (!successApiResponse.isError()) {
                    responseListener.onSuccessInitiatePayment(successApiResponse);
                } else {
                    responseListener.onError(successApiResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void initiateGpayPaymentRequest(PaymentRequestModel paymentRequestModel) {
        Call<RetrofitApiResponse<String>> call = RetrofitClient.getRetrofitApiService().initiateGPayPayment(paymentRequestModel);
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse successApiResponse) {
                if (!successApiResponse.isError()) {
                    // Unlike the other success paths, this one passes the original request model
                    // back with the response, so the listener still has the request it started
                    // with.
                    responseListener.onSuccessGPayInitiatePayment(successApiResponse, paymentRequestModel);
                } else {
                    responseListener.onError(successApiResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void googlePaySuccessFailure(GpayPayment gpayPayment) {
        // Sends the Google Pay outcome held in gpayPayment to the service, and the reply reaches
        // the listener through onSuccessFailurePayment.
        Call<RetrofitApiResponse<String>> call = RetrofitClient.getRetrofitApiService().googlePaySuccessFailure(gpayPayment);
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse successApiResponse) {
                if (!successApiResponse.isError()) {
                    responseListener.onSuccessFailurePayment(successApiResponse);
                } else {
                    responseListener.onError(successApiResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                responseListener.onError(errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));

    }
}
