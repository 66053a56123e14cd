/*
 * Starts an asynchronous package-list request for the given page and location.
 */
package com.lanvavio.user.screens.fullDayBooking.presenter;

import com.google.android.gms.maps.model.LatLng;

public interface IFullDayBookingeRequestManager {

    void getPackages(String skip, String limit, LatLng location);
}
