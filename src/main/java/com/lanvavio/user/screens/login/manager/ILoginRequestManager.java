/*
 * Declares the five network requests the login screen can start. Each takes a request model and
 * returns nothing, and its result arrives later through a separate listener.
 */
package com.lanvavio.user.screens.login.manager;

import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;

public interface ILoginRequestManager {

    void userLoginRequest(LoginRequestModel loginRequest);
    void userLoginRegRequest(LoginRequestModel loginRequest);
    void forgotPasswordRequest(OtpRequestBean requestBean);
    void userGoogleSignInRequest(GoogleSignUpRequest signUpRequest);
    void userGoogleSignUpRequest(GoogleSignUpRequest signUpRequest);
}
