package com.lanvavio.user.screens.otpView.dialog.presenter;

public interface IOtpVerificationPresenter {
    //Verify Otp
    void verifyOtp(String mobileNumber, String otp, String pushId);
    void verifyOtpUser(String mobileNumber, String otp, String pushId);
    //Resend Otp
    void resendOtp(String mobileNumber);
    //Resend Otp
    void resendOtpNew(String mobileNumber);
    //Resend Forget Password Otp
    void resendForgotPassOtp(String mobileNumber);
}
