/*
 * Static helpers that let Robolectric tests drive the home screen as the user and the device
 * would. open signs in, stores the messaging token, allows fine location, enables GPS, creates
 * HomeActivity and returns only once its map is ready. fix then feeds a GPS location, geocode runs
 * the address lookups the screen started, and DeviceGeocoder answers every lookup with ADDRESS.
 * locate chains these three in that order and waits for the pickup field to show ADDRESS. The
 * remaining helpers read started screens, answer the search screen and lay out list rows so tests
 * can inspect them.
 */
package com.lanvavio.user.screens.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.mapsTask.FetchAddressIntentService;
import com.lanvavio.user.screens.booking.BookingSteps;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.home.view.HomeMapFragment;
import com.lanvavio.user.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's and the device's parts on the home screen, shared by the home and search tests. */
public final class HomeSteps {

    /**
     * locate uses CENTRAL as the device fix.
     */
    public static final LatLng CENTRAL = new LatLng(13.0827, 80.2707);
    /** Far from every truck. */
    public static final LatLng TIRUPATI = new LatLng(13.6288, 79.4192);
    public static final String ADDRESS = "12 Anna Salai, Chennai, Tamil Nadu 600002, India";

    /** The device's geocoder: every point is on Anna Salai. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * When this shadow is in effect, it ignores lat, lng and max and returns one address, so
         * any fix ends with ADDRESS as the pickup text that locate waits for.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, ADDRESS);
            address.setAdminArea("Tamil Nadu");
            return Collections.singletonList(address);
        }
    }

    /**
     * Only static helpers, so no instances.
     */
    private HomeSteps() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in (keeping the token Firebase gives at login) and opens home with location allowed. */
    public static ActivityController<HomeActivity> open(String mobile) throws Exception {
        // The token is stored after sign-in, and permission and GPS are set before setup, so all
        // are in place when the activity is created and resumed.
        AppTest.signIn(mobile);
        UserSessionManagerImpl.setFcmToken(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup runs the activity through create, start, resume and visible in one call.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The map itself is discarded here; the call only holds open until the map fragment has
        // delivered it.
        map(controller.get());
        return controller;
    }

    public static HomeMapFragment mapScreen(HomeActivity home) {
        // If no fragment carries that tag this returns null, and map then fails on it.
        return (HomeMapFragment) home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.bookride));
    }

    public static GoogleMap map(HomeActivity home) {
        // A one-element array lets the callback store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen(home).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Waits on AppTest.await with the condition that the callback has stored a map.
        AppTest.await("the map", () -> map[0] != null);
        return map[0];
    }

    /** The device's location fix. */
    public static void fix(LatLng at) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        // Gives the fix a current timestamp instead of 0.
        location.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to the listeners registered with it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the address lookups the screen started, as the device runs its services. */
    public static void geocode() {
        Intent started;
        // Each call takes the next started service off the queue, so the loop drains them all;
        // intents for other services are dropped without running.
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(FetchAddressIntentService.class.getName())) {
                // The service is built and created with its intent, and its protected
                // onHandleIntent is called by reflection on the test thread, so the lookup
                // finishes before this returns.
                ReflectionHelpers.callInstanceMethod(Robolectric.buildService(FetchAddressIntentService.class, started).create().get(),
                        "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, started));
            }
        }
    }

    /** A fix at Chennai Central and its address as the pickup, with the truck types listed. */
    public static void locate(HomeActivity home) {
        fix(CENTRAL);
        // The truck list must fill after the fix before the lookups are run, and the pickup is
        // awaited only after they have run.
        AppTest.await("the truck types", () -> !rows(home.findViewById(R.id.rv_truckList)).isEmpty());
        geocode();
        AppTest.await("the pickup", () -> text(home.findViewById(R.id.tv_pickup)).equals(ADDRESS));
    }

    /** The next screen the activity started, skipping others. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            // Skipped intents are consumed; if none matches, the loop ends at null and null is
            // returned.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Plays the user on the search screen home opened: types the text, taps the first place, and home gets it. */
    public static void search(HomeActivity home, String text) {
        // The search screen is expected as the next activity started for a result; receiveResult
        // then hands home RESULT_OK with the data BookingSteps.search builds.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity", opened.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, BookingSteps.search(opened.intent, text));
    }

    /** The rows of a list, laid out as the screen shows them. */
    public static List<View> rows(RecyclerView list) {
        // A RecyclerView attaches rows only after measure and layout; with a fixed 1080 by 4000
        // pixel area, rows past that height are not children and are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
