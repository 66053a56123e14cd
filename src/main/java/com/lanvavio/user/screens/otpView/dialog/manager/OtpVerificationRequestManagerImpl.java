/*
 * Sends OTP verification and resend requests through the Retrofit API service and turns each reply
 * into a call on the OtpResponseListener given at construction. Each method enqueues its call and
 * returns at once, and the reply later reaches one of two callbacks, so one listener method runs
 * per reply. A reply whose isError flag is set goes to onError with its detail text, as does a
 * transport failure, so the listener gets server-side and network errors through the same path.
 * The context is used only to resolve a string resource for a failure that has no message.
 */
package com.lanvavio.user.screens.otpView.dialog.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.otpView.dialog.presenter.OtpResponseListener;

public class OtpVerificationRequestManagerImpl implements IOtpVerificationRequestManager {
    /**
     * Used only to look up a string resource when a failure carries an error code but no message.
     */
    private Context context;
    /**
     * Receives one callback per request; the presenter passes itself in here.
     */
    private OtpResponseListener responseListener;
    private OtpRequestBean otpRequest;

    public OtpVerificationRequestManagerImpl(Context context,
                                             OtpResponseListener otpResponseListener) {
        this.context = context;
        this.responseListener = otpResponseListener;
    }

    /**
     * Posts through the service's verifyOtpUser call, the same call verifyOtpUser below makes, and
     * reports a good reply through onSuccessVerificationResponse.
     */
    @Override
    public void verifyOtp(OtpRequestBean verificationRequest) {
        RetrofitClient.getRetrofitApiService()
                .verifyOtpUser(verificationRequest)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        // The HTTP call can succeed while the body flags an error, so this flag
                        // decides between the success callback and the detail text.
                        if (!response.isError()) {
                            responseListener.onSuccessVerificationResponse(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // A null message falls back to the error code read as a string resource
                        // id, so that code has to name an existing string resource or getString
                        // throws.
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode())
                                : errorResponse.getErrorMessage());
                    }
                }));
    }


    @Override
    public void verifyOtpUser(OtpRequestBean verificationRequest) {
        RetrofitClient.getRetrofitApiService()
                .verifyOtpUser(verificationRequest)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            responseListener.onSuccessVerificationResponse(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode())
                                : errorResponse.getErrorMessage());
                    }
                }));
    }

    /**
     * Resends through the resendOtpNew call; the presenter invokes this only after the SMS
     * retriever start task has finished.
     */
    @Override
    public void resendOtpNew(OtpRequestBean otpRequestBean) {
        this.otpRequest = otpRequestBean;
        RetrofitClient.getRetrofitApiService()
                .resendOtpNew(otpRequest)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            // All three resend methods report success through
                            // onSuccessResendOtpResponse, so the listener cannot tell which
                            // endpoint answered.
                            responseListener.onSuccessResendOtpResponse(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode())
                                : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void resendOtp(OtpRequestBean otpRequestBean) {
        RetrofitClient.getRetrofitApiService()
                .resendOtp(otpRequestBean)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            responseListener.onSuccessResendOtpResponse(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode())
                                : errorResponse.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends to the forgotPassword call; its reply is then handled like any other resend.
     */
    @Override
    public void resendForgotPassOtp(OtpRequestBean otpRequestBean) {
        RetrofitClient.getRetrofitApiService()
                .forgotPassword(otpRequestBean)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            responseListener.onSuccessResendOtpResponse(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode())
                                : errorResponse.getErrorMessage());
                    }
                }));
    }
}
