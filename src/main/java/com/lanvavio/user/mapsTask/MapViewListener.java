package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map events MapTaskPresenterImpl reports to its screen. onMapCameraChange comes only for the
 * user's own gestures; onMapCameraIdle gets the camera target after every move; onMapMarkerClick
 * gets the tapped marker's title.
 */
public interface MapViewListener {
    void onMapMapReady(GoogleMap googleMap);

    void onMapMarkerClick(String markerTitle);

    void onMapCameraChange();

    void onMapCameraIdle(LatLng latLng);
}
