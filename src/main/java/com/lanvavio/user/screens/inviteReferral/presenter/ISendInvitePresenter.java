/*
 * Entry point the view calls to invite a phone number under a role.
 */
package com.lanvavio.user.screens.inviteReferral.presenter;

public interface ISendInvitePresenter {
    void sendInvitation(String mobileNumber, String role);
}
