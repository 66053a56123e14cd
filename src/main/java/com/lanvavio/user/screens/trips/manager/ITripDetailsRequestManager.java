/*
 * Declares four network calls for the trip screens: a paged trip list, one transit's details,
 * cancel reasons and cancelling a ride.
 */
package com.lanvavio.user.screens.trips.manager;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;

public interface ITripDetailsRequestManager {

    void getTripsListRequest(String skip, String limit);

    void getTransitsDetailsRequest(String transitId);

    void getCancelReasonListRequest();

    void cancelRideRequest(ConfirmedRequestModel model);
}
