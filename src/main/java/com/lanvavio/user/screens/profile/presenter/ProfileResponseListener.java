package com.lanvavio.user.screens.profile.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.profile.model.ProfileResponseModel;

/**
 * Listener to update response status of requests to ui
 */
public interface ProfileResponseListener {
    void onSuccessProfileUpdated(RetrofitApiResponse result);
    /**
     * Typed result whose data is the uploaded image's id and file name.
     */
    void onSuccessProfileImageUploaded(RetrofitApiResponse<ProfileResponseModel> result);
    void onError(String message);
}
