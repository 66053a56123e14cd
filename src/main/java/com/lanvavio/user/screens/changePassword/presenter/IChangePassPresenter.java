/*
 * Form actions for updating a password, keyed by the user's mobile number.
 */
package com.lanvavio.user.screens.changePassword.presenter;

public interface IChangePassPresenter {
    void changePassword(String mobileNo);
    void forgotUpdatePassword(String mobileNo);
}
