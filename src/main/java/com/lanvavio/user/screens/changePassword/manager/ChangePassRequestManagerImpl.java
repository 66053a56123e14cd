/*
 * Sends a change-password request to the server asynchronously and reports the outcome to a
 * ChangePassResponseListener. A reply whose body carries the error flag is routed to onError with
 * its detail, in the same way as a transport or HTTP failure, so the listener's success method
 * only receives replies without the flag.
 */
package com.lanvavio.user.screens.changePassword.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.changePassword.model.ChangePasswordRequestBean;
import com.lanvavio.user.screens.changePassword.presenter.ChangePassResponseListener;

import retrofit2.Call;

/**
 * Implementation for {@link IChangePassRequestManager}
 */

public class ChangePassRequestManagerImpl implements IChangePassRequestManager {

    private Context context;
    private ChangePassResponseListener responseListener;

    public ChangePassRequestManagerImpl(Context context, ChangePassResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void changePass(ChangePasswordRequestBean changePassRequest) {
        Call<RetrofitApiResponse<UserSessionModel>> call = RetrofitClient.getRetrofitApiService().changePassword(changePassRequest);
        // The request runs on Retrofit's queue, and both callbacks fire later, after changePass
        // has returned.
        call.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                if (!retrofitResponse.isError()) {
                    responseListener.onSuccessChangePassResponse(retrofitResponse);
                } else {
                    responseListener.onError(retrofitResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                String errorMessage = errorResponse.getErrorMessage();
                // When the failure has no message, its error code is used as a string resource id,
                // so every such code must name a string in the app's resources.
                responseListener.onError(errorMessage == null ? context.getString(errorResponse.getErrorCode()) : errorMessage);
            }
        }));
    }
}
