package com.lanvavio.user.screens.profile.manager;

import com.lanvavio.user.screens.profile.model.ProfileRequestModel;

import okhttp3.MultipartBody;

/**
 * Interface for managing requests of profile fragment
 */
public interface IProfileRequestManager {
    void updateProfile(ProfileRequestModel profileRequestModel);
    /**
     * Implementations report results through a response listener, not return values.
     */
    void uploadProfileImage(MultipartBody.Part file);
}
