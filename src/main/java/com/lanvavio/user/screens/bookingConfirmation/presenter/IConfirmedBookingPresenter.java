package com.lanvavio.user.screens.bookingConfirmation.presenter;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

/**
 * Screen actions the view calls. Results come back through the view listener.
 */
public interface IConfirmedBookingPresenter {
    void getDirections(ConfirmedTripDetailModel tripDetailsModel);
    void getTransitsDetails(String transitId);
    void getCancelReasonList();
    /**
     * The trip id and cancel reason id go unchanged into the cancel request.
     */
    void cancelRide(String tripId, String cancelReasonId);
}
