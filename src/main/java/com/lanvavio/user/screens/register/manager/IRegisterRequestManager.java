/*
 * Contract for the account requests the register screen sends: form sign-up, profile update,
 * Google sign-in, and Google sign-up with a phone number.
 */
package com.lanvavio.user.screens.register.manager;

import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;

public interface IRegisterRequestManager {
    void userRegisterRequest(RegisterRequestBean registerRequestBean);

    void userUpdateRequest(RegisterRequestBean registerRequestBean);

    void userGoogleSignInRequest(GoogleSignUpRequest googleSignUpRequest);

    void userGoogleSignUpRequest(GoogleSignUpRequest googleSignUpRequest);
}
