/*
 * Sends each register-screen request through the shared Retrofit service and reports the reply to
 * the RegisterResponseListener given at construction. Each method enqueues its call, so it returns
 * at once and the result arrives later in a callback. A reply whose isError flag is set is handled
 * like a transport failure, and its detail text goes to onError. Register and update successes go
 * to onSuccessRegistrationResponse. Google sign-in successes go to onSuccessGoogleSignUpResponse,
 * and Google sign-up successes go to onSuccessAddContactResponse.
 */
package com.lanvavio.user.screens.register.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;
import com.lanvavio.user.screens.register.presenter.RegisterResponseListener;

public class RegisterRequestRequestManagerImpl implements IRegisterRequestManager {

    /**
     * Used only to turn an error code into a string resource when a failure has no message of its
     * own.
     */
    private Context context;
    /**
     * Gets one callback per request, either success or error; on this screen it is the presenter
     * that built this manager.
     */
    private RegisterResponseListener responseListener;

    public RegisterRequestRequestManagerImpl(Context context, RegisterResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void userRegisterRequest(RegisterRequestBean registerRequestBean) {
        RetrofitClient.getRetrofitApiService()
                .userSignup(registerRequestBean)
                .enqueue(new RetrofitResponse<>(
                        new RetrofitResponseCallback<RetrofitApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull RetrofitApiResponse response) {
                                // A reply can arrive normally yet still carry the error flag; that
                                // case takes the error path with the server's detail text.
                                if (!response.isError())
                                    responseListener.onSuccessRegistrationResponse(response);
                                else responseListener.onError(response.getDetail());
                            }

                            @Override
                            public void onError(RetrofitErrorResponse response) {
                                // The error's own message is used first. When that message is
                                // null, the error code is looked up as an Android string resource
                                // id, so getString throws if the code is not a valid id.
                                responseListener.onError(response.getErrorMessage() == null ?
                                        context.getString(response.getErrorCode()) : response.getErrorMessage());
                            }
                        }));
    }

    @Override
    public void userUpdateRequest(RegisterRequestBean registerRequestBean) {
        // Sends the same bean as registration, but to the update endpoint. Success is reported
        // through the same onSuccessRegistrationResponse, so the listener cannot tell the two
        // apart.
        RetrofitClient.getRetrofitApiService()
                .userupdate(registerRequestBean)
                .enqueue(new RetrofitResponse<>(
                        new RetrofitResponseCallback<RetrofitApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull RetrofitApiResponse response) {
                                if (!response.isError())
                                    responseListener.onSuccessRegistrationResponse(response);
                                else responseListener.onError(response.getDetail());
                            }

                            @Override
                            public void onError(RetrofitErrorResponse response) {
                                responseListener.onError(response.getErrorMessage() == null ?
                                        context.getString(response.getErrorCode()) : response.getErrorMessage());
                            }
                        }));
    }

    @Override
    public void userGoogleSignInRequest(GoogleSignUpRequest googleSignUpRequest) {
        // Sends only the Google id token, and the next step is chosen from the reply.
        RetrofitClient.getRetrofitApiService()
                .googleSignIn(googleSignUpRequest)
                .enqueue(new RetrofitResponse<>(
                        new RetrofitResponseCallback<RetrofitApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull RetrofitApiResponse response) {
                                // The listener inspects the returned user to decide whether to ask
                                // for a number, ask for an OTP, or finish.
                                if (!response.isError())
                                    responseListener.onSuccessGoogleSignUpResponse(response);
                                else responseListener.onError(response.getDetail());
                            }

                            @Override
                            public void onError(RetrofitErrorResponse response) {
                                responseListener.onError(response.getErrorMessage() == null ?
                                        context.getString(response.getErrorCode()) : response.getErrorMessage());
                            }
                        }));
    }

    @Override
    public void userGoogleSignUpRequest(GoogleSignUpRequest googleSignUpRequest) {
        // Sends the id token together with the phone number collected by the presenter's
        // addContactNumber.
        RetrofitClient.getRetrofitApiService()
                .googleSignUp(googleSignUpRequest)
                .enqueue(new RetrofitResponse<>(
                        new RetrofitResponseCallback<RetrofitApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull RetrofitApiResponse response) {
                                // Success is routed to onSuccessAddContactResponse rather than the
                                // Google sign-up callback, so the listener goes straight to OTP
                                // verification.
                                if (!response.isError())
                                    responseListener.onSuccessAddContactResponse(response);
                                else responseListener.onError(response.getDetail());
                            }

                            @Override
                            public void onError(RetrofitErrorResponse response) {
                                responseListener.onError(response.getErrorMessage() == null ?
                                        context.getString(response.getErrorCode()) : response.getErrorMessage());
                            }
                        }));
    }
}
