/*
 * Sends each login-screen request through the shared Retrofit service and turns its asynchronous
 * reply into one call on the listener given at construction. Every method follows the same path:
 * build the call from the service, enqueue it wrapped in a RetrofitResponse, then call the
 * matching success method when the reply lacks the error flag, and otherwise pass a message string
 * to onError. The login and login-registration requests both report success through
 * onSuccessLoginResponse, Google sign-in through onSuccessGoogleSignUpResponse, and Google sign-up
 * through onSuccessAddContactResponse. The Context is kept only to turn error codes into text.
 */
package com.lanvavio.user.screens.login.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.login.presenter.ILoginResponseListener;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;

public class LoginRequestManagerImpl implements ILoginRequestManager {

    /**
     * Single receiver for the outcomes of all five requests; it is set once in the constructor and
     * never replaced.
     */
    private ILoginResponseListener responseListener;
    /**
     * Used only in the onError paths, where getString turns a numeric error code into display
     * text.
     */
    private Context context;

    /**
     * Both arguments are stored as given; no request is started here.
     */
    public LoginRequestManagerImpl(Context context, ILoginResponseListener responseListener) {
        this.responseListener = responseListener;
        this.context = context;
    }

    @Override
    public void userLoginRequest(LoginRequestModel loginRequestModel) {

        // enqueue returns at once, so this method finishes before any callback runs, and the
        // result reaches the listener only later.
        RetrofitClient.getRetrofitApiService().userLogin(loginRequestModel).
                enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {

                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        // A reply that arrives without a transport error can still carry the
                        // server's error flag; in that case its detail text is sent to onError
                        // instead of reporting success.
                        if (!retrofitApiResponse.isError()) {
                            responseListener.onSuccessLoginResponse(retrofitApiResponse);
                        } else
                            responseListener.onError(retrofitApiResponse.getDetail());
                    }

                    @Override
                    public void onError(RetrofitErrorResponse retrofitErrorResponse) {

                        // Prefers the message carried by the error; when that is null the error
                        // code is passed to getString as a string resource id, so the code must
                        // name a string resource.
                        responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                                context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
                    }
                }));

    }

    @Override
    public void userLoginRegRequest(LoginRequestModel loginRequestModel) {


        // Reply handling matches userLoginRequest, including the same success callback; only the
        // service endpoint differs.
        RetrofitClient.getRetrofitApiService().userLoginRegRequest(loginRequestModel).
                enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {

                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        if (!retrofitApiResponse.isError()) {
                            responseListener.onSuccessLoginResponse(retrofitApiResponse);
                        } else
                            responseListener.onError(retrofitApiResponse.getDetail());
                    }

                    @Override
                    public void onError(RetrofitErrorResponse retrofitErrorResponse) {

                        responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                                context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
                    }
                }));

    }

    @Override
    public void forgotPasswordRequest(OtpRequestBean otpRequestBean) {


        RetrofitClient.getRetrofitApiService().forgotPassword(otpRequestBean).
                enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {

                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        if (!retrofitApiResponse.isError()) {
                            // Success here goes to the OTP callback rather than the login
                            // callback, and the presenter opens the OTP dialog in forgot mode from
                            // it.
                            responseListener.onForgotPassOtpResponse(retrofitApiResponse);
                        } else
                            responseListener.onError(retrofitApiResponse.getDetail());
                    }

                    @Override
                    public void onError(RetrofitErrorResponse retrofitErrorResponse) {

                        responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                                context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
                    }
                }));

    }

    @Override
    public void userGoogleSignInRequest(GoogleSignUpRequest googleSignUpRequest) {

        RetrofitClient.getRetrofitApiService().googleSignIn(googleSignUpRequest).
                enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {

                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        if (!retrofitApiResponse.isError()) {
                            // Google sign-in success is routed to onSuccessGoogleSignUpResponse,
                            // where the presenter uses the returned session to decide whether a
                            // phone number or an OTP is still needed.
                            responseListener.onSuccessGoogleSignUpResponse(retrofitApiResponse);
                        } else
                            responseListener.onError(retrofitApiResponse.getDetail());
                    }

                    @Override
                    public void onError(RetrofitErrorResponse retrofitErrorResponse) {

                        responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                                context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
                    }
                }));

    }

    @Override
    public void userGoogleSignUpRequest(GoogleSignUpRequest googleSignUpRequest) {

        RetrofitClient.getRetrofitApiService().googleSignUp(googleSignUpRequest).
                enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {

                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitApiResponse) {
                        if (!retrofitApiResponse.isError()) {
                            // Google sign-up, which carries the added phone number, reports
                            // success through onSuccessAddContactResponse, so the presenter goes
                            // straight to OTP verification.
                            responseListener.onSuccessAddContactResponse(retrofitApiResponse);
                        } else
                            responseListener.onError(retrofitApiResponse.getDetail());
                    }

                    @Override
                    public void onError(RetrofitErrorResponse retrofitErrorResponse) {

                        responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                                context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
                    }
                }));
    }
}
