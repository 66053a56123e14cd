package com.lanvavio.user.screens.profile.view;

import com.lanvavio.user.screens.profile.model.ProfileResponseModel;

/**
 * Listener to update UI based on response of the requests
 * */
public interface ProfileViewListener {
    void onSuccessProfileUpdated();
    /**
     * Receives the uploaded image's id and file name from the server.
     */
    void onSuccessProfileImageUploaded(ProfileResponseModel profileResponseModel);
    void onError(String message);
}
