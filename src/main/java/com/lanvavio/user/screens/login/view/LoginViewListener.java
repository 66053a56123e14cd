/*
 * Callbacks the login presenter uses to drive the screen: finish a login, open the OTP or
 * add-contact dialog, show errors, and reach the mobile input.
 */
package com.lanvavio.user.screens.login.view;

import android.widget.EditText;

import com.lanvavio.user.appPreferences.UserSessionModel;

public interface LoginViewListener {
    void onSuccessfulLogin(UserSessionModel userSession);
    void showOtpVerificationDialog(String otp, String mobileNumber, String otpType);
    void showAddContactNumberDialog();

    void onError(String error);

    EditText getMobile();
}
