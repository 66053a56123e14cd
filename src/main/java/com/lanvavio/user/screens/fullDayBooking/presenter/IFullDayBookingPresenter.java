package com.lanvavio.user.screens.fullDayBooking.presenter;

import com.google.android.gms.maps.model.LatLng;

/**
 * Requests a page of packages (skip, limit) near a location; results arrive asynchronously.
 */
public interface IFullDayBookingPresenter {

    void getPackages(String skip, String limit, LatLng location);
}
