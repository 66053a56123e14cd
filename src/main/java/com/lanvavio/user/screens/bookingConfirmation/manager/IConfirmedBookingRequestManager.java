/*
 * Requests the confirmed-booking screen can make; each returns nothing, so results must come back
 * through a separate channel.
 */
package com.lanvavio.user.screens.bookingConfirmation.manager;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;

public interface IConfirmedBookingRequestManager {

    void getTransitsDetailsRequest(String bookingId);

    void getCancelReasonListRequest();

    void cancelRideRequest(ConfirmedRequestModel confirmedRequestModel);

}
