/*
 * Draws a route and a moving driver marker on a Google map. drawRoutes turns the first route's leg
 * durations into a readable string, stores that route and hands its encoded overview polyline to a
 * background decode task. The decoded points come back through onPolyLineDecodeList on the main
 * thread. While oldPolyline is null, that step clears the map markers through the map presenter,
 * fits the camera to the points, and adds the start, duration, waypoint and driver markers and the
 * polyline; after that, later results only replace the polyline's points. moveDriverMarker and the
 * drawing step share driverMarker and driverLastLoc, and setGoogleMap must run before either,
 * since googleMap is used without a null check.
 */
package com.lanvavio.user.mapsTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lanvavio.user.R;
import com.lanvavio.user.googleApi.model.Legs;
import com.lanvavio.user.googleApi.model.Routes;
import com.lanvavio.user.utils.UserAppUtility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PolylineTaskPresenterImpl implements IPolylineTaskPresenter, PolylineDecodeListener {

    private GoogleMap googleMap;

    private Activity activity;
    /**
     * Null means the next decoded result does a full redraw; it is set after the first draw and
     * reset by clearOldPolyLine.
     */
    private Polyline oldPolyline;

    private Marker driverMarker;
    private Marker invisibleMarker;

    private IMapTaskPresenter mapTaskPresenter;
    private String pickupAddress;
    private String duration;


    /**
     * Last non-null driver position, reused when the route is redrawn so the recreated driver
     * marker lands there.
     */
    private LatLng driverLastLoc;
    private Routes firstRoute;

    public PolylineTaskPresenterImpl(Activity activity, MapTaskPresenterImpl mapTaskPresenter) {

        this.activity = activity;
        this.mapTaskPresenter = mapTaskPresenter;
    }

    /**
     * Each call starts a new AsyncTask; the lock only covers creating and starting it, while the
     * decoding itself runs on the task's worker thread.
     */
    public static synchronized void decodePoly(String encodedPolyline, PolylineDecodeListener listener) {
        DecodePolyLineTask task = new DecodePolyLineTask(listener);
        task.execute(encodedPolyline);
    }

    public static class DecodePolyLineTask extends AsyncTask<String, String, List<LatLng>> {

        /**
         * Held weakly so a pending task does not keep the listener alive; if the listener has been
         * collected, the result is dropped.
         */
        WeakReference<PolylineDecodeListener> listenerReference;

        DecodePolyLineTask(PolylineDecodeListener listener) {
            this.listenerReference = new WeakReference<>(listener);
        }

        @Override
        protected List<LatLng> doInBackground(String... params) {
            return new ArrayList<>(UserAppUtility.decodePoly(params[0]));
        }

        @Override
        protected void onPostExecute(List<LatLng> latLngs) {
            super.onPostExecute(latLngs);
            // Null or empty results never reach the listener.
            if (latLngs != null && latLngs.size() > 0) {
                if (listenerReference != null) {
                    PolylineDecodeListener listener = listenerReference.get();
                    if (listener != null) {
                        listener.onPolyLineDecodeList(latLngs);
                    }
                }
            }
        }
    }

    /**
     * Puts a drop icon at the end of every leg, centred on the point, so a multi-leg route shows
     * each stop.
     */
    private void addWayPoints(Routes route) {
        for (int i = 0; i < route.getLegsArrayList().size(); i++) {
            googleMap.addMarker(new MarkerOptions()
                    .position(UserAppUtility.createLatLng(route.getLegsArrayList().get(i).getEndLocationLatLng().getLat(), route.getLegsArrayList().get(i).getEndLocationLatLng().getLng()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_marker)).anchor(0.5f, 0.5f)
                    .visible(true));
        }
    }

    @Override
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void drawRoutes(List<Routes> routesList, String pickupAddress) {
        this.pickupAddress = pickupAddress;
        // Only the first route is used; an empty list leaves the map and the stored state
        // untouched.
        if (routesList.size() != 0 && routesList.get(0) != null) {
            List<Legs> legsList = routesList.get(0).getLegsArrayList();

            // Reset so text from an earlier call does not pile up.
            duration = "";

            long total_sec = 0;
            // Any exception here, such as a leg without a duration, is swallowed, leaving duration
            // partly built while drawing still goes ahead.
            try {
                for (int i = 0; i < legsList.size(); i++) {
                    // The traffic-aware duration is preferred per leg, falling back to the plain
                    // duration.
                    if (legsList.get(i).getDurationInTraffic() != null)
                        total_sec += legsList.get(i).getDurationInTraffic().getValue();
                    else
                        total_sec += legsList.get(i).getDuration().getValue();
                }
                // Example: 3725 seconds gives total_min 62 and total_hour 1, then total_min 2, so
                // duration becomes "1 hour 2 mins ".
                long total_min = total_sec / 60, total_hour = total_min / 60;
                total_min %= 60;
                long total_day = total_hour / 24;
                total_hour %= 24;

                if (total_day != 0)
                    duration += total_day + " day" + ((total_day > 1) ? "s " : " ");
                if (total_hour != 0)
                    duration += total_hour + " hour" + ((total_hour > 1) ? "s " : " ");
                if (total_min != 0)
                    duration += total_min + " min" + ((total_min > 1) ? "s " : " ");
                // Seconds appear only when the whole trip is under a minute, e.g. 45 gives "45
                // secs".
                if (total_sec < 60)
                    duration += total_sec + " sec" + ((total_sec > 1) ? "s" : "");
            } catch (Exception e) {

            }

            firstRoute = routesList.get(0);

            // Decoding is asynchronous; firstRoute must be set first because the callback reads it
            // when the result arrives.
            decodePoly(firstRoute.getOverviewPolyline().getPoints(), this);
        }
    }

    @Override
    public void moveDriverMarker(LatLng driverLocation) {
        // Null locations are ignored; the first non-null one creates the marker and later ones
        // animate it along a spherical path.
        if (driverLocation != null) {
            driverLastLoc = driverLocation;
            if (driverMarker != null) {
                MarkerAnimation.animateMarkerToHC(driverMarker, driverLocation,
                        new LatLngInterpolator.Spherical());
            } else {
                driverMarker = googleMap.addMarker(new MarkerOptions().position(driverLocation)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_track_yellow_marker))
                        .anchor(0.5f, 0.5f).visible(true));
            }
        }
    }

    @Override
    public void clearOldPolyLine() {
        // Only drops the reference, so the next decoded route goes through the full redraw branch.
        oldPolyline = null;
    }

    @Override
    public void onPolyLineDecodeList(List<LatLng> latLngs) {
        // Read when the callback runs, so a newer drawRoutes call made meanwhile wins.
        Routes route = firstRoute;
        LatLng startLatLng;
        LatLng endLatLng;

        if (latLngs.size() <= 0)
            return;


        if (route != null && route.getLegsArrayList() != null && route.getLegsArrayList().size() != 0) {
            startLatLng = UserAppUtility.createLatLng(route.getLegsArrayList().get(0).getStartLocationLatLng().getLat(), route.getLegsArrayList().get(0).getStartLocationLatLng().getLng());
            endLatLng = UserAppUtility.createLatLng(route.getLegsArrayList().get(route.getLegsArrayList().size() - 1).getEndLocationLatLng().getLat(), route.getLegsArrayList().get(route.getLegsArrayList().size() - 1).getEndLocationLatLng().getLng());
            if (oldPolyline == null) {

                mapTaskPresenter.clearMarker();
                LatLngBounds bounds = null;
                // Reset so moveDriverMarker creates a fresh marker at driverLastLoc instead of
                // animating the old one.
                driverMarker = null;
                moveDriverMarker(driverLastLoc);


                PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngs);

                // Grows the bounds to take in every non-null point, starting from a zero-size box
                // at the first one.
                for (LatLng latLng : latLngs) {
                    if (latLng != null) {
                        if (bounds == null) {
                            bounds = new LatLngBounds(latLng, latLng);
                        } else {
                            bounds = bounds.including(latLng);
                        }
                    }
                }

                // Padding is 10% of the screen height, e.g. 192 px on a 1920 px tall display.
                int padding = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.10);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                googleMap.moveCamera(cameraUpdate);

                // After the move, animates to a bounds built from the region now on screen, again
                // with the padding.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(googleMap.getProjection().getVisibleRegion().latLngBounds, padding));

                // Start marker at the first decoded point.
                googleMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.user_marker))
                        .anchor(0.5f, 0.5f)
                        .visible(true));

                // Transparent marker in the middle of the route that only shows the duration info window
                invisibleMarker = googleMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() / 2))
                                .anchor(0.5f, 0.5f)
                                .infoWindowAnchor(0.5f, 0.5f)
                                .visible(true)
                                .title(duration)
                );

                invisibleMarker.setAlpha(0);

                invisibleMarker.showInfoWindow();

                // Waypoints and polyline are added after the markers, and oldPolyline is stored so
                // later updates take the else branch.
                addWayPoints(route);
                oldPolyline = googleMap.addPolyline(polylineOptions);
                oldPolyline.setColor(activity.getResources().getColor(R.color.colorPolyline));
            } else {
                // Later updates keep the markers and camera and only swap the points, then animate
                // the driver marker back to its last known position.
                oldPolyline.setPoints(latLngs);

                if (driverMarker != null) {
                    MarkerAnimation.animateMarkerToHC(driverMarker, driverLastLoc,
                            new LatLngInterpolator.Spherical());
                }
            }
        }
    }

}
