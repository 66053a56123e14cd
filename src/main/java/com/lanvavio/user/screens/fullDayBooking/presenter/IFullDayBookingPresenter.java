package com.lanvavio.user.screens.fullDayBooking.presenter;

import com.google.android.gms.maps.model.LatLng;

/**
 * Requests packages for a session, type and location; results arrive asynchronously.
 */
public interface IFullDayBookingPresenter {

    void getPackages(String sessionId, String type, LatLng location);
}
