/*
 * Callbacks through which the request manager reports each login request's outcome, with one
 * success method per kind of reply and a shared error path.
 */
package com.lanvavio.user.screens.login.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;

public interface ILoginResponseListener {

    void onSuccessLoginResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse);
    void onForgotPassOtpResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse);
    void onSuccessGoogleSignUpResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse);
    void onSuccessAddContactResponse(RetrofitApiResponse<UserSessionModel> retrofitApiResponse);

    /**
     * Receives text that is already resolved into a message.
     */
    void onError(String error);
}
