package com.lanvavio.user.screens.changePassword.manager;

import com.lanvavio.user.screens.changePassword.model.ChangePasswordRequestBean;

/**
 * Interface for Change Password API calling
 */

public interface IChangePassRequestManager {

    void changePass(ChangePasswordRequestBean changePasswordRequestBean);
}
