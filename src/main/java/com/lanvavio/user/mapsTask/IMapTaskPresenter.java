package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map and location work shared by the map screens. createFusedLocationClient must come before
 * createLocationRequest, which must come before start/stopLocationUpdates do anything.
 */
public interface IMapTaskPresenter {
    void initializeMap(SupportMapFragment mapFragment, MapViewListener mapViewListener);

    void createFusedLocationClient();

    void createLocationRequest(MapLocationListener mapLocationListener);

    void startLocationUpdates();

    void stopLocationUpdates();

    void onDisconnect();

    /**
     * Never null: before the map is ready the marker is made but shown nowhere.
     */
    Marker addMarkerOnMap(MarkerOptions markerOptions);

    void clearMarker();

    void moveMapToLocation(LatLng latLng);
}
