/*
 * Callbacks the change-password request manager uses to return either a reply without the error
 * flag or an error message.
 */
package com.lanvavio.user.screens.changePassword.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionModel;

/**
 * Response Listener interface for Change Password
 */

public interface ChangePassResponseListener {
    void onSuccessChangePassResponse(RetrofitApiResponse<UserSessionModel> response);

    void onError(String message);
}
