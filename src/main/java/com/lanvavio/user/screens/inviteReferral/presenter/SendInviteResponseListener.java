/*
 * Callbacks a request manager uses to deliver an invite's success response or error message.
 */
package com.lanvavio.user.screens.inviteReferral.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;

public interface SendInviteResponseListener {
    void onSuccessInvitationResponse(RetrofitApiResponse<String> response);

    void onError(String error);
}
