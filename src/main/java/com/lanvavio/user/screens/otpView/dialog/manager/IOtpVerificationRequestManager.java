package com.lanvavio.user.screens.otpView.dialog.manager;

import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;

public interface IOtpVerificationRequestManager {
    //Verify Otp
    void verifyOtp(OtpRequestBean verificationRequest);
    void verifyOtpUser(OtpRequestBean verificationRequest);
    //Resend Otp
    void resendOtp(OtpRequestBean otpRequestBean);
    //Resend Otp
    void resendOtpNew(OtpRequestBean otpRequestBean);
    //Resend Forget Password Otp
    void resendForgotPassOtp(OtpRequestBean otpRequestBean);

}
