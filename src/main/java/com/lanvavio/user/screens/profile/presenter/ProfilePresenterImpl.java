/*
 * Turns the fragment's edits into API calls and shows a loading indicator while each request runs.
 * Name, gender and image changes each build a ProfileRequestModel with only one field set and go
 * through updateProfile. A picked file is first wrapped as a multipart part. The request manager
 * calls back into this class, which dismisses the loader and forwards results or errors to the
 * view. An image change takes two requests: the view answers a successful upload by calling
 * updateImage with the returned id.
 */
package com.lanvavio.user.screens.profile.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.profile.manager.IProfileRequestManager;
import com.lanvavio.user.screens.profile.manager.ProfileRequestManagerImpl;
import com.lanvavio.user.screens.profile.model.ProfileRequestModel;
import com.lanvavio.user.screens.profile.model.ProfileResponseModel;
import com.lanvavio.user.screens.profile.view.ProfileViewListener;
import com.lanvavio.user.utils.UserLoader;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Profile fragment presenter class responsible for coordinating between request manager and view listener
 */
public class ProfilePresenterImpl implements IProfilePresenter, ProfileResponseListener {

    private ProfileViewListener viewListener;
    private IProfileRequestManager requestManager;
    private Activity activity;
    private UserLoader loader;

    public ProfilePresenterImpl(Activity activity, ProfileViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passes itself as the response listener, so every request outcome comes back through this
        // presenter's callbacks.
        this.requestManager = new ProfileRequestManagerImpl(activity,this);
        loader = new UserLoader(activity);
    }

    public void updateProfile(ProfileRequestModel profile){
        // The call is only enqueued, so the loader is shown afterwards and stays until a success
        // or error callback dismisses it.
        requestManager.updateProfile(profile);
        loader.show();
    }

    @Override
    public void updateName(String name) {
        // Only the first constructor argument, the name, is set; the image id and gender slots
        // stay null.
        ProfileRequestModel profile = new ProfileRequestModel(name, null, null);
        updateProfile(profile);
    }

    @Override
    public void updateGender(String gender) {
        // Lower-cased so that "Female" and "female" send the same value; a null gender would throw
        // a NullPointerException here.
        ProfileRequestModel profile = new ProfileRequestModel(null,null,gender.toLowerCase());
        updateProfile(profile);
    }

    @Override
    public void updateImage(String id) {
        ProfileRequestModel profile = new ProfileRequestModel(null,id,null);
        updateProfile(profile);
    }

    @Override
    public void uploadFile(File file) {
        try {
            // The part is sent under form field "file" with the file's own name and is labeled
            // image/png.
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/png"), file));
            requestManager.uploadProfileImage(imageBody);
            loader.show();
        }catch (Exception e){
            // Any failure while building the part is only printed. No request is sent and the
            // loader is not shown, so the view gets no error.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessProfileUpdated(RetrofitApiResponse result) {
        // A plain profile update forwards nothing to the view; it only closes the loader.
        loader.dismiss();
    }


    @Override
    public void onSuccessProfileImageUploaded(RetrofitApiResponse<ProfileResponseModel> result) {
        // Dismissed first, so the loader of the profile update the view starts stays shown. The
        // data holds the uploaded image's id and file name.
        loader.dismiss();
        viewListener.onSuccessProfileImageUploaded(result.getData());
    }

    @Override
    public void onError(String message) {
        // Errors from either request end the same way: the message goes to the view, then the
        // loader closes.
        viewListener.onError(message);
        loader.dismiss();
    }
}
