/*
 * Callbacks through which the presenter reports an invite's outcome to the screen.
 */
package com.lanvavio.user.screens.inviteReferral.view;

public interface InviteReferralViewListener {
    void onSuccessInvitation();

    void onError(String error);
}
