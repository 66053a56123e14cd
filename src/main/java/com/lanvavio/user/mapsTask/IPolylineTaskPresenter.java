package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.googleApi.model.Routes;

import java.util.List;

/**
 * Route drawing on a booking or tracking map. setGoogleMap must be called before the first route
 * or driver position arrives.
 */
public interface IPolylineTaskPresenter {
    void setGoogleMap(GoogleMap googleMap);

    void drawRoutes(List<Routes> routesList, String pickupAddress);

    void moveDriverMarker(LatLng driverLocation);

    void clearOldPolyLine();
}
