// Stand-in for Google Play services maps' com.google.android.gms.maps.GoogleMap, since the real map
// needs Play services on a device. It draws nothing: it keeps its markers, polylines and camera in
// fields a test can read, and calls the listeners the app sets. The camera follows a Web Mercator
// projection over the map view's size (256 dp world tiles) so that fitting bounds and the visible
// region give plausible values.
//
// Camera changes made by the app (moveCamera/animateCamera) take effect at once; their
// move-started (REASON_DEVELOPER_ANIMATION) and idle callbacks are posted to the main thread, as the
// real map reports them later. A user's gestures are played by a test with dragTo(...) and
// tapMarker(...), which call the listeners at once.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraMoveStartedListener {
        /** The user moved the map (drag, pinch, ...). */
        int REASON_GESTURE = 1;
        /** The map moved itself in answer to a user's tap (e.g. on a marker). */
        int REASON_API_ANIMATION = 2;
        /** The app moved the camera (moveCamera/animateCamera). */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** True when the listener handled the tap; false lets the map show the info window and center the marker. */
        boolean onMarkerClick(Marker marker);
    }

    private static final double TILE_DP = 256.0;
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
    private View mapView;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    void setMapView(View mapView) {
        this.mapView = mapView;
    }

    /* ------------------------------------------------------------------ markers and lines */

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The polylines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /* ------------------------------------------------------------------ camera */

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = positionFor(update);
        postCameraMoved(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Ends at once at the final position; the callbacks come as for moveCamera. */
    public final void animateCamera(CameraUpdate update) {
        cameraPosition = positionFor(update);
        postCameraMoved(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final Projection getProjection() {
        return new Projection(new VisibleRegion(visibleBounds()));
    }

    /* ------------------------------------------------------------------ listeners */

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.cameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /* ------------------------------------------------------------------ a user's gestures (for tests) */

    /**
     * Plays a user's drag of the map that ends with the camera on target (zoom kept):
     * move-started with REASON_GESTURE, then idle.
     */
    public void dragTo(LatLng target) {
        cameraPosition = new CameraPosition(target, cameraPosition.zoom);
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /**
     * Plays a user's tap on a marker of this map. When no listener handles it, the map does its own
     * part: the marker's info window opens and the camera moves to it (REASON_API_ANIMATION).
     */
    public void tapMarker(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException("marker is not on this map");
        }
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled) {
            marker.showInfoWindow();
            cameraPosition = new CameraPosition(marker.getPosition(), cameraPosition.zoom);
            postCameraMoved(OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
    }

    private void postCameraMoved(final int reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraMoveStartedListener != null) {
                    cameraMoveStartedListener.onCameraMoveStarted(reason);
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    /* ------------------------------------------------------------------ projection */

    private CameraPosition positionFor(CameraUpdate update) {
        if (update.bounds != null) {
            return fitBounds(update.bounds, update.padding);
        }
        return new CameraPosition(update.target, update.zoom != null ? update.zoom : cameraPosition.zoom);
    }

    /** The camera that shows the bounds as large as fits inside the view less the padding. */
    private CameraPosition fitBounds(LatLngBounds bounds, int padding) {
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        if (east < west) {
            east += 1.0;
        }
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        double availableWidth = Math.max(1, viewWidth() - 2 * padding);
        double availableHeight = Math.max(1, viewHeight() - 2 * padding);
        double scale = Math.min(availableWidth / Math.max(east - west, 1e-12),
                availableHeight / Math.max(south - north, 1e-12));
        double zoom = Math.log(scale / (TILE_DP * density())) / Math.log(2);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        LatLng center = new LatLng(latitudeOf((north + south) / 2), longitudeOf((west + east) / 2));
        return new CameraPosition(center, (float) zoom);
    }

    /** The rectangle the view shows around the camera target at the camera zoom. */
    private LatLngBounds visibleBounds() {
        double worldSize = TILE_DP * density() * Math.pow(2, cameraPosition.zoom);
        double halfWidth = viewWidth() / 2.0 / worldSize;
        double halfHeight = viewHeight() / 2.0 / worldSize;
        double x = worldX(cameraPosition.target.longitude);
        double y = worldY(cameraPosition.target.latitude);
        double west = halfWidth >= 0.5 ? -180.0 : longitudeOf(x - halfWidth);
        double east = halfWidth >= 0.5 ? 179.999999 : longitudeOf(x + halfWidth);
        double south = latitudeOf(Math.min(1.0, y + halfHeight));
        double north = latitudeOf(Math.max(0.0, y - halfHeight));
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    /** Longitude to 0..1 across the world. */
    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to 0 (north) .. 1 (south) on the Mercator square. */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        return 90.0 - 360.0 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private DisplayMetrics displayMetrics() {
        return mapView != null ? mapView.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private float density() {
        return displayMetrics().density;
    }

    /** The view's width, or the screen's while the view has not been laid out. */
    private int viewWidth() {
        int width = mapView != null ? mapView.getWidth() : 0;
        return width > 0 ? width : displayMetrics().widthPixels;
    }

    private int viewHeight() {
        int height = mapView != null ? mapView.getHeight() : 0;
        return height > 0 ? height : displayMetrics().heightPixels;
    }
}
