package com.lanvavio.user.screens.changePassword.view;

import android.widget.EditText;

import com.lanvavio.user.appPreferences.UserSessionModel;

/**
 * What the change-password presenter reads from and reports to its screen: the three password
 * fields, the updated session and errors.
 */
public interface ChangePassViewListener {

    EditText getOldPassword();

    EditText getNewPassword();

    EditText getConfirmPass();

    void onSuccessfulPasswordUpdated(UserSessionModel userSessionModel);

    void onError(String error);
}
