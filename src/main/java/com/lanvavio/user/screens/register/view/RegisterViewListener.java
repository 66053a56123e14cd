/*
 * Declares what the registration presenter can use from its screen: the name, email and GST
 * controls, and callbacks for success, the OTP and add-contact dialogs, and errors.
 */
package com.lanvavio.user.screens.register.view;

import android.widget.CheckBox;
import android.widget.EditText;

import com.lanvavio.user.appPreferences.UserSessionModel;

public interface RegisterViewListener {

    EditText getFullName();

    EditText getEmail();

    CheckBox isGstInvoice();

    void onSuccessRegistration(UserSessionModel sessionModel);

    void showOtpVerificationDialog(String otp, String phoneNumber);

    void showAddContactNumberDialog();

    void onError(String errorMsg);
}
