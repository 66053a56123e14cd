/*
 * Results the presenter pushes to the screen: a verified session, a resent OTP, or an error
 * message ready to display.
 */
package com.lanvavio.user.screens.otpView.dialog.view;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;

public interface IOtpVerificationViewListener {
    void onSuccessVerification(RetrofitApiResponse<UserSessionModel> response);
    void onSuccessResendOtp(RetrofitApiResponse<UserSessionModel> response);
    void onError(String msg);
}
