/*
 * Sends an invite request through the shared Retrofit API service and turns each outcome into one
 * of the two listener calls. The call is enqueued, so sendInviteRequest returns at once and the
 * listener runs later from the callback. A response the server flags as an error goes to onError
 * with its detail text, the same listener method used for failures reported by the callback's own
 * onError.
 */
package com.lanvavio.user.screens.inviteReferral.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.inviteReferral.model.SendInviteRequest;
import com.lanvavio.user.screens.inviteReferral.presenter.SendInviteResponseListener;

public class SendInviteRequestManagerImpl implements ISendInviteRequestManager {
    private SendInviteResponseListener responseListener;
    private Context context;

    public SendInviteRequestManagerImpl(Context context, SendInviteResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void sendInviteRequest(SendInviteRequest request) {
        RetrofitClient.getRetrofitApiService().inviteUsers(request).enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse<String>>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse<String> response) {
                // A response can arrive normally yet carry an error flag, so success is decided by
                // that flag and not by delivery alone.
                if (!response.isError()) {
                    responseListener.onSuccessInvitationResponse(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse error) {
                // Prefers the failure's own message; when it is null, the error code is looked up
                // as a string resource id through the stored context, so the code must be a valid
                // resource id in that case.
                responseListener.onError(error.getErrorMessage() == null ? context.getString(error.getErrorCode()) : error.getErrorMessage());
            }

        }));
    }


}
