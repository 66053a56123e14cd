/*
 * Actions the register screen triggers: form registration, Google sign-in, and adding a phone
 * number.
 */
package com.lanvavio.user.screens.register.presenter;

public interface IRegisterPresenter {
    void userRegistration(String companyName, String gstNumber, String mobileNumber, String referralCode);

    void userGoogleSignUp(String token);

    void addContactNumber(String number, String token);
}
