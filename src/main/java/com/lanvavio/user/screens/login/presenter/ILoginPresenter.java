/*
 * Actions the login view triggers: number login, password reset and Google sign-in.
 */
package com.lanvavio.user.screens.login.presenter;

public interface ILoginPresenter {

    void loginUser();
    void forgotPassword(String number);
    void userGoogleSignUp(String idToken);
    void addContactNumber(String number, String idToken);
}
