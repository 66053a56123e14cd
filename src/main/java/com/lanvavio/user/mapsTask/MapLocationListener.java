package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.model.LatLng;

/**
 * Location results MapTaskPresenterImpl reports to its screen. showLocationPermissionDialog gets the
 * failed location-settings check, always a ResolvableApiException.
 */
public interface MapLocationListener {
    void showLocationPermissionDialog(Exception exception);

    void onLocationUpdate(LatLng latLng);
}
