package com.lanvavio.user.mapsTask;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Map and location work for one screen. The map part reports to a MapViewListener once
 * initializeMap's map is ready; the location part (fused client, settings check, runtime
 * permission, updates) reports to a MapLocationListener and works without a map.
 */
public class MapTaskPresenterImpl implements IMapTaskPresenter {

    private static final int REQUEST_LOCATION_PERMISSION = 501;
    private static final long UPDATE_INTERVAL_MS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_MS = 5000;
    private static final float MAP_ZOOM = 15f;

    private Activity activity;
    private GoogleMap googleMap;
    private MapViewListener mapViewListener;
    private MapLocationListener mapLocationListener;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private boolean requestingUpdates;
    /**
     * True from startLocationUpdates until stopLocationUpdates, even while the permission is
     * missing, so that updates start when the activity comes back with it granted.
     */
    private boolean updatesWanted;
    private Application.ActivityLifecycleCallbacks permissionWatcher;

    public MapTaskPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initializeMap(SupportMapFragment mapFragment, MapViewListener mapViewListener) {
        this.mapViewListener = mapViewListener;
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                setMapListeners();
                if (MapTaskPresenterImpl.this.mapViewListener != null) {
                    MapTaskPresenterImpl.this.mapViewListener.onMapMapReady(map);
                }
            }
        });
    }

    private void setMapListeners() {
        // Only the user's own gestures count as a camera change; moves made by the app (e.g.
        // moveMapToLocation) still end in an idle.
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (reason == REASON_GESTURE && mapViewListener != null) {
                    mapViewListener.onMapCameraChange();
                }
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (mapViewListener != null) {
                    mapViewListener.onMapCameraIdle(googleMap.getCameraPosition().target);
                }
            }
        });
        // The tap is consumed, so the map neither recenters on the marker nor opens its window.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (mapViewListener != null) {
                    mapViewListener.onMapMarkerClick(marker.getTitle());
                }
                return true;
            }
        });
    }

    @Override
    public void createFusedLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null && mapLocationListener != null) {
                    mapLocationListener.onLocationUpdate(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        };
    }

    /**
     * Asks for the runtime permission when it is missing, then checks the location settings:
     * satisfied settings start the updates, unsatisfied ones go to showLocationPermissionDialog
     * for the screen to resolve (request code 500).
     */
    @Override
    public void createLocationRequest(MapLocationListener mapLocationListener) {
        this.mapLocationListener = mapLocationListener;
        locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_MS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_MS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (!hasLocationPermission()) {
            requestLocationPermission();
        }

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Not after onDisconnect.
                if (MapTaskPresenterImpl.this.mapLocationListener != null) {
                    startLocationUpdates();
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException && MapTaskPresenterImpl.this.mapLocationListener != null) {
                    MapTaskPresenterImpl.this.mapLocationListener.showLocationPermissionDialog(e);
                }
            }
        });
    }

    /**
     * Does nothing before createFusedLocationClient and createLocationRequest, or while the
     * permission is missing (updates then start when the activity resumes with it granted).
     */
    @Override
    public void startLocationUpdates() {
        updatesWanted = true;
        if (fusedLocationClient == null || locationRequest == null || requestingUpdates || !hasLocationPermission()) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        requestingUpdates = true;
    }

    @Override
    public void stopLocationUpdates() {
        updatesWanted = false;
        if (fusedLocationClient != null && requestingUpdates) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        requestingUpdates = false;
    }

    /**
     * Stops the updates and drops the screen's listeners: no callback reaches the screen after it.
     */
    @Override
    public void onDisconnect() {
        stopLocationUpdates();
        unwatchPermission();
        mapLocationListener = null;
        mapViewListener = null;
    }

    /**
     * Before the map is ready the marker is returned without being on any map.
     */
    @Override
    public Marker addMarkerOnMap(MarkerOptions markerOptions) {
        if (googleMap == null) {
            return new Marker(markerOptions, null);
        }
        return googleMap.addMarker(markerOptions);
    }

    @Override
    public void clearMarker() {
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    @Override
    public void moveMapToLocation(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM));
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer goes to the activity's onRequestPermissionsResult, which no screen handles; the
     * permission dialog pauses the activity, so its next resume is watched instead.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        if (permissionWatcher == null) {
            permissionWatcher = new PermissionWatcher();
            activity.getApplication().registerActivityLifecycleCallbacks(permissionWatcher);
        }
    }

    private void unwatchPermission() {
        if (permissionWatcher != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(permissionWatcher);
            permissionWatcher = null;
        }
    }

    private class PermissionWatcher implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed == activity && hasLocationPermission()) {
                unwatchPermission();
                if (updatesWanted) {
                    startLocationUpdates();
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                unwatchPermission();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
