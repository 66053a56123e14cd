/*
 * Sends profile edits and profile image uploads through the shared Retrofit API service and
 * reports each outcome to one ProfileResponseListener. Both methods only enqueue the call, so they
 * return before any result arrives. A RetrofitResponse wrapper feeds a RetrofitResponseCallback. A
 * body flagged as an error is routed to onError with its detail text, the same path that transport
 * failures take.
 */
package com.lanvavio.user.screens.profile.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.profile.model.ProfileRequestModel;
import com.lanvavio.user.screens.profile.presenter.ProfileResponseListener;

import okhttp3.MultipartBody;

/**
 * Profile fragment request manager implementation for api requests
 */
public class ProfileRequestManagerImpl implements IProfileRequestManager {

    /**
     * Used only to turn an error code into a string resource when the error carries no message of
     * its own.
     */
    private Context context;
    /**
     * Receives every outcome of both requests; ProfilePresenterImpl passes itself here.
     */
    private ProfileResponseListener responseListener;

    public ProfileRequestManagerImpl(Context context, ProfileResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void updateProfile(ProfileRequestModel profileRequestModel) {
        RetrofitClient.getRetrofitApiService().updateProfile(profileRequestModel)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse result) {
                        // A call that reaches onSuccess can still carry an application error flag
                        // in its body, and then the body's detail text goes to onError instead of
                        // the success callback.
                        if(!result.isError()){
                            responseListener.onSuccessProfileUpdated(result);
                        }else{
                            responseListener.onError(result.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse error) {
                        // Prefers the error's own message; when it is null, the error code is
                        // looked up as a string resource id through the context.
                        responseListener.onError(error.getErrorMessage() == null?context.getString(error.getErrorCode()):error.getErrorMessage());

                    }
                }));
    }

    @Override
    public void uploadProfileImage(MultipartBody.Part file) {
        // Same flow as updateProfile, but success goes to onSuccessProfileImageUploaded so the
        // caller can read the stored image's data.
        RetrofitClient.getRetrofitApiService().uploadFile(file)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse result) {
                        if(!result.isError()){
                            responseListener.onSuccessProfileImageUploaded(result);
                        }else{
                            responseListener.onError(result.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse error) {
                        // Same message fallback as the profile update: the error's own message,
                        // else the code resolved as a string resource.
                        responseListener.onError(error.getErrorMessage() == null?context.getString(error.getErrorCode()):error.getErrorMessage());
                    }
                }));
    }
}
