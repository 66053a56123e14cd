/*
 * Contract for submitting one invite request; any outcome comes back by callback.
 */
package com.lanvavio.user.screens.inviteReferral.manager;

import com.lanvavio.user.screens.inviteReferral.model.SendInviteRequest;

public interface ISendInviteRequestManager {
    void sendInviteRequest(SendInviteRequest request);
}
