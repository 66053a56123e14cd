/*
 * Joins the invite screen to the network layer: it shows a loading indicator, builds the request
 * and hands it to a manager that calls back into this same object. Both outcomes dismiss the
 * indicator. Success also shows the response's data text as a toast before telling the view, and
 * errors are passed straight to the view.
 */
package com.lanvavio.user.screens.inviteReferral.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.inviteReferral.manager.ISendInviteRequestManager;
import com.lanvavio.user.screens.inviteReferral.manager.SendInviteRequestManagerImpl;
import com.lanvavio.user.screens.inviteReferral.model.SendInviteRequest;
import com.lanvavio.user.screens.inviteReferral.view.InviteReferralViewListener;
import com.lanvavio.user.utils.UserCustomToast;
import com.lanvavio.user.utils.UserLoader;

public class SendInvitePresenterImpl implements ISendInvitePresenter, SendInviteResponseListener {
    private ISendInviteRequestManager requestManager;
    private InviteReferralViewListener viewListener;
    private UserLoader loader;
    private Activity activity;

    public SendInvitePresenterImpl(Activity activity, InviteReferralViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passes itself as the response listener, so the manager's callbacks return to
        // onSuccessInvitationResponse and onError below.
        this.requestManager = new SendInviteRequestManagerImpl(this.activity, this);
        this.loader = new UserLoader(activity);
    }

    @Override
    public void sendInvitation(String mobileNumber, String role) {
        loader.show();
        // Long.parseLong throws NumberFormatException for text that is not a whole decimal number,
        // such as one containing spaces or dashes, before any request is made.
        requestManager.sendInviteRequest(new SendInviteRequest(Long.parseLong(mobileNumber), role));
    }

    @Override
    public void onSuccessInvitationResponse(RetrofitApiResponse<String> response) {
        loader.dismiss();
        UserCustomToast.showToast(activity, response.getData());
        viewListener.onSuccessInvitation();
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
