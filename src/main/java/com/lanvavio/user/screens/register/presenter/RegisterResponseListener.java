/*
 * Callbacks the request manager uses to report replies: one success method per reply kind, plus
 * onError with a message for any failure.
 */
package com.lanvavio.user.screens.register.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;

public interface RegisterResponseListener {
    void onSuccessRegistrationResponse(RetrofitApiResponse<UserSessionModel> response);

    void onSuccessGoogleSignUpResponse(RetrofitApiResponse<UserSessionModel> response);

    void onSuccessAddContactResponse(RetrofitApiResponse<UserSessionModel> response);

    void onError(String error);
}
