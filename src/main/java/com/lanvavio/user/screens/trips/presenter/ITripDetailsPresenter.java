/*
 * Declares what the trip screens ask of their presenter: fetching trips, details and cancel
 * reasons, mapping statuses and cancelling rides.
 */
package com.lanvavio.user.screens.trips.presenter;

public interface ITripDetailsPresenter {

    void getTripList(String skip, String limit);

    void getTransitsDetails(String transitId);

    void getCancelReasonList();

    String getStatusText(String status);

    void cancelRide(String transitId, String cancelReasonId);
}
