/*
 * Callback contract from the request manager back to the presenter: one success method per request
 * kind, and one error method taking displayable text.
 */
package com.lanvavio.user.screens.otpView.dialog.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;

public interface OtpResponseListener {
    void onSuccessVerificationResponse(RetrofitApiResponse<UserSessionModel> response);
    void onSuccessResendOtpResponse(RetrofitApiResponse<UserSessionModel> response);
    void onError(String errorMessage);
}
