/*
 * Tests the full-day booking flow end to end under Robolectric: the package list, the pickup map,
 * the truck and goods screen, then price and confirm. A shadow Geocoder builds address text from
 * the coordinates, so address() can compute the pickup text expected for any point. The helpers
 * chain into one another. packages() sets the shared screen and sends the first fix;
 * choosePackage() taps a row and waits for the detail fragment; book() drags the map, runs the
 * queued address service by hand, taps Book and opens the booking activity; goodsAndReceiver()
 * fills in what that screen needs. Opened activities, the socket and any confirmed trip are torn
 * down in close().
 */
package com.lanvavio.user.screens.fullDayBooking;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.mapsTask.FetchAddressIntentService;
import com.lanvavio.user.screens.booking.BookingSteps;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.fullDayBooking.view.FullDayBooking;
import com.lanvavio.user.screens.fullDayBooking.view.FullDayDetailFragment;
import com.lanvavio.user.screens.fullDayBooking.view.PackagesListFragment;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.fullDayBookingScreen.BookingActivityFullDay;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full-day booking as the home screen's button opens it: packages, pickup map, trucks, price and confirm. */
@RunWith(AppTestRunner.class)
@Config(shadows = FullDayBookingTest.DeviceGeocoder.class)
public class FullDayBookingTest {

    /**
     * Pickup point with trucks nearby; book() and the marker test both expect the server's nearby
     * trucks here.
     */
    static final LatLng CENTRAL = new LatLng(13.0827, 80.2707);
    /** Far from every truck. */
    static final LatLng TIRUPATI = new LatLng(13.6288, 79.4192);

    /** The device's geocoder: a street named after the point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Replaces Geocoder.getFromLocation for these tests and returns one address whatever max
         * asks for. For example, 13.0827, 80.2707 gives the line "13.0827 80.2707 Road, Chennai,
         * Tamil Nadu".
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, address(new LatLng(lat, lng)));
            address.setAdminArea("Tamil Nadu");
            return Collections.singletonList(address);
        }
    }

    /**
     * Locale.US keeps a decimal point whatever the default locale is, and four decimals means
     * points that round to the same value give the same text; the dragged point 13.0732, 80.2609
     * gives "13.0732 80.2609 Road, Chennai, Tamil Nadu".
     */
    static String address(LatLng at) {
        return String.format(Locale.US, "%.4f %.4f Road, Chennai, Tamil Nadu", at.latitude, at.longitude);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each activity opened through open() is kept here, so close() can run it through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Built only by the home-button test, which already pauses and stops it, so close() just
     * destroys it.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The FullDayBooking the current test drives; text() and shown() read their views from it, so
     * it must be set, by packages() or directly, before they are called.
     */
    private FullDayBooking screen;
    /**
     * Set only when a trip is confirmed; close() then steps it on the server.
     */
    private String tripId;

    /** Location allowed and on, as the screens ask. */
    @Before
    public void allowLocation() {
        // Grants fine location and turns on GPS, so the screens get fixes instead of asking for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        if (home != null) home.destroy();
        // Closing the shared socket stops a connection opened by one test from carrying into the
        // next.
        SocketManager.getInstance(app).closeConnection();
        // Frees the driver for the other tests of the run.
        while (tripId != null && !AppTest.server().tripStatus(tripId).equals("COMPLETED")) AppTest.server().advanceTrip(tripId);
    }

    /** The device's location fix. */
    private void fix(LatLng at) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        location.setTime(System.currentTimeMillis());
        // The shadow manager hands this fix to the listeners the screen has registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the address lookups the screen started, as the device runs its services. */
    private void geocode() {
        // Idling first lets queued main-thread work start its services before the queue is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Pops every started service; those that are not the address service are discarded unrun.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // onHandleIntent is protected, so it is invoked through reflection, synchronously on
            // the test thread.
            if (started.getComponent().getClassName().equals(FetchAddressIntentService.class.getName())) {
                // On the main thread, where the device hands the screen its answer.
                ReflectionHelpers.callInstanceMethod(Robolectric.buildService(FetchAddressIntentService.class, started).create().get(),
                        "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, started));
            }
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when it is
     * returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Fragment shown() {
        // This container holds the package list or a package's pickup map, whichever is shown.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_full_day_booking_container);
    }

    /** After the first fix the list fills with the first page and a loading row below it. */
    private RecyclerView packages(FullDayBooking opened) {
        screen = opened;
        fix(CENTRAL);
        RecyclerView list = screen.findViewById(R.id.rv_package_list);
        // Eleven adapter items means ten packages plus the loading row; also needing more than one
        // laid-out child ensures rows exist as views that can be clicked.
        AppTest.await("the packages", () -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 1);
        return list;
    }

    /** The user taps a package of the list. */
    private FullDayDetailFragment choosePackage(FullDayBooking opened, int index) {
        return choosePackage(packages(opened), index);
    }

    private FullDayDetailFragment choosePackage(RecyclerView list, int index) {
        // getChildAt counts laid-out rows, not adapter positions, so the index matches a package
        // only while the list is scrolled to its top.
        assertEquals(View.VISIBLE, list.getChildAt(index).getVisibility());
        list.getChildAt(index).findViewById(R.id.layout_main).performClick();
        // Waiting for the fragment to be resumed makes sure its views and map fragment exist
        // before they are used.
        AppTest.await("the pickup map", () -> shown() instanceof FullDayDetailFragment && shown().isResumed());
        return (FullDayDetailFragment) shown();
    }

    private static GoogleMap map(Fragment fragment, int id) {
        // A one-element array lets the callback hand the map back out of the lambda; getMapAsync
        // may answer later, hence the await.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        AppTest.await("the map", () -> map[0] != null);
        return map[0];
    }

    /** On the pickup map the user drags the pickup to Chennai Central and taps Book; the booking screen shows the package's trucks. */
    private BookingActivityFullDay book(FullDayDetailFragment pickupMap) {
        map(pickupMap, R.id.map).dragTo(CENTRAL);
        // Dragging the map starts an address lookup, and geocode() runs it so the pickup text can
        // update.
        geocode();
        AppTest.await("the pickup", () -> text(R.id.tv_pickup).equals(address(CENTRAL)));
        screen.findViewById(R.id.book_button).performClick();
        Intent[] opened = new Intent[1];
        // The condition stores each intent it pops, so the first one started is kept once the wait
        // ends.
        AppTest.await("the booking screen", () -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BookingActivityFullDay.class.getName(), opened[0].getComponent().getClassName());
        BookingActivityFullDay booking = open(BookingActivityFullDay.class, opened[0]);
        RecyclerView trucks = booking.findViewById(R.id.rv_truckList);
        // The wait is for the first truck's price, Rs.900, and not just the rows, because prices
        // arrive after the list.
        AppTest.await("the trucks with prices", () -> trucks.getAdapter().getItemCount() > 0
                && ((TextView) BookingSteps.row(trucks, 0).findViewById(R.id.tv_truck_price)).getText().toString().equals("Rs.900"));
        return booking;
    }

    /** Picks the first goods type and adds the receiver's contact. */
    private void goodsAndReceiver(BookingActivityFullDay booking) {
        booking.findViewById(R.id.rl_goods).performClick();
        // The goods list opens in the same activity, so its RecyclerView can be missing at first
        // and is null-checked.
        AppTest.await("the goods list", () -> booking.findViewById(R.id.rv_goodList) != null
                && ((RecyclerView) booking.findViewById(R.id.rv_goodList)).getAdapter().getItemCount() > 0);
        BookingSteps.row(booking.findViewById(R.id.rv_goodList), 0).performClick();
        AppTest.await("back on the booking", () -> booking.findViewById(R.id.tv_good_type) != null
                && ((TextView) booking.findViewById(R.id.tv_good_type)).getText().toString().equals("Furniture"));

        BookingSteps.row(booking.findViewById(R.id.rv_dropContactList), 0).performClick();
        // Tapping the first drop contact opens a dialog fragment tagged "Add Contact Info"; the
        // wait also covers its view being created.
        AppTest.await("the contact dialog", () -> booking.getSupportFragmentManager().findFragmentByTag("Add Contact Info") != null
                && booking.getSupportFragmentManager().findFragmentByTag("Add Contact Info").getView() != null);
        View contact = booking.getSupportFragmentManager().findFragmentByTag("Add Contact Info").getView();
        ((EditText) contact.findViewById(R.id.et_name)).setText("Kumar Raja");
        ((EditText) contact.findViewById(R.id.et_mobile)).setText("9841012345");
        contact.findViewById(R.id.tv_done).performClick();
        // The booking row appears only once both the goods type and the receiver are set.
        AppTest.await("booking allowed", () -> booking.findViewById(R.id.ll_book).getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeButtonOpensPackagesListedAfterTheFirstFixAndAPackageOpensItsPickupMap() throws Exception {
        AppTest.signIn("9876501101");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tv_full_day_booking).performClick();
        // The click starts FullDayBooking synchronously, so the intent can be read without
        // waiting.
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FullDayBooking.class.getName(), opened.getComponent().getClassName());
        // Covered by the new screen.
        home.pause().stop();

        // The intent the home screen sent is the one used to open the screen.
        RecyclerView list = packages(open(FullDayBooking.class, opened));
        // Scrolled to its end, the list adds the second page once: every package, in the server's order.
        List<String> titles = new ArrayList<>();
        // Fetching offset 0 with limit 20 straight from the API gives all 12 packages in the
        // server's order, the reference the list must match.
        for (Package offered : RetrofitClient.getRetrofitApiService().getPackagesList("0", "20", null, null).execute().body().getData().getArrayList()) {
            titles.add(offered.getTitle());
        }
        assertEquals(12, titles.size());
        // Scrolling far past the end makes the list ask for its next page; settle() lets it load.
        list.scrollBy(0, 20000);
        AppTest.settle();
        List<String> listed = new ArrayList<>();
        // Reads the fragment's private package list; equality with the server's 12 titles shows
        // the second page was added exactly once, in order.
        for (Package held : ReflectionHelpers.<List<Package>>getField(shown(), "packagesLists")) listed.add(held.getTitle());
        assertEquals(titles, listed);
        // Scrolled back to the top, laid-out child 1 is again the second package.
        list.scrollBy(0, -20000);

        FullDayDetailFragment pickupMap = choosePackage(list, 1);
        // The pickup map gets the chosen package in its arguments.
        Package chosen = pickupMap.getArguments().getParcelable("package");
        assertEquals("8 hours / 80 km", chosen.getTitle());
    }

    @Test
    public void backFromAPickupMapShowsTheListWithoutASpinner() throws Exception {
        AppTest.signIn("9876501105");
        // A null intent opens the screen as the other tests need it; the list itself comes from
        // choosePackage's fix.
        choosePackage(open(FullDayBooking.class, null), 0);
        screen.onBackPressed();
        AppTest.await("the list again", () -> shown() instanceof PackagesListFragment && shown().isResumed());
        AppTest.settle();
        // A list shown again must not start a new refresh spinner.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.srl_packages)).isRefreshing());
        // The loading row below the first page is still the loader, not a blank package.
        RecyclerView.Adapter<?> rows = ((RecyclerView) screen.findViewById(R.id.rv_package_list)).getAdapter();
        assertEquals(11, rows.getItemCount());
        // Row 10 having a different view type from row 9 shows the loader is still there below the
        // ten packages.
        assertNotEquals(rows.getItemViewType(9), rows.getItemViewType(10));
    }

    @Test
    public void packagesRefusedForAnEndedSessionLeadToLogin() throws Exception {
        AppTest.signIn("9876501106");
        // The session ends on the server, as a log-out elsewhere ends it.
        RetrofitClient.getRetrofitApiService().logout("").execute();
        screen = open(FullDayBooking.class, null);
        fix(CENTRAL);
        // The screen finishes once the refusal arrives, and the next started activity is the login
        // screen.
        AppTest.await("the answer", screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickupFromTheFixADragOrASearchWithLiveTrucksAndAFavouriteStar() throws Exception {
        AppTest.signIn("9876501102");
        // The home screen underneath keeps the map socket open.
        SocketManager.getInstance(app).refreshRiderConnection();
        FullDayDetailFragment pickupMap = choosePackage(open(FullDayBooking.class, null), 0);
        GoogleMap map = map(pickupMap, R.id.map);
        List<String> wrong = new ArrayList<>();
        int[] updates = new int[1];
        // Runs right after the screen's own socket receiver: the map must show the truck where the update put it.
        BroadcastReceiver watcher = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    JsonNode update = new ObjectMapper().readTree(intent.getStringExtra("message"));
                    LatLng at = new LatLng(update.get("lat").asDouble(), update.get("lng").asDouble());
                    boolean shown = false;
                    // LatLng equality is exact, so the marker must be at exactly the update's
                    // coordinates.
                    for (Marker marker : map.getMarkers()) shown |= marker.getPosition().equals(at);
                    if (!shown) wrong.add(update.get("userid").asText());
                    updates[0]++;
                } catch (IOException e) {
                    // onReceive cannot throw a checked exception, so a JSON parse failure is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(watcher, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));

        fix(TIRUPATI);
        geocode();
        AppTest.await("the pickup at the fix", () -> text(R.id.tv_pickup).equals(address(TIRUPATI)));
        // At the far fix no trucks are near, so the map shows no markers.
        assertTrue(map.getMarkers().isEmpty());
        fix(CENTRAL);
        // The nearby count for Central, asked of the same API, is the number of markers expected.
        int near = RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getNearByDrivers().size();
        // The map must show that many markers, and at least that many updates must have been seen,
        // before the watcher is removed.
        AppTest.await("the trucks near and their updates", () -> map.getMarkers().size() == near && updates[0] >= near);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(watcher);
        // An empty list means every update was matched by a marker.
        assertEquals(new ArrayList<String>(), wrong);

        LatLng dragged = new LatLng(13.0732, 80.2609);
        map.dragTo(dragged);
        geocode();
        AppTest.await("the pickup dragged to", () -> text(R.id.tv_pickup).equals(address(dragged)));

        screen.findViewById(R.id.tv_pickup).performClick();
        // Tapping the pickup opens place search for a result; BookingSteps.search answers it with
        // a place for "Adyar", and that answer is fed back as RESULT_OK.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = BookingSteps.search(search, "Adyar");
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, picked);
        AppTest.await("the pickup searched", () -> text(R.id.tv_pickup).startsWith("Adyar"));

        screen.findViewById(R.id.iv_pickupFav).performClick();
        // The star switches to the filled drawable as soon as it is tapped.
        assertEquals(R.drawable.favorite_fill, shadowOf(((ImageView) screen.findViewById(R.id.iv_pickupFav)).getDrawable()).getCreatedFromResId());
        // The saved favourite must match the pickup text now shown.
        AppTest.await("the favourite saved", () -> UserSessionManagerImpl.getInstance(app).readFavoritePlacesList().values().stream()
                .anyMatch(place -> place.getDescription().equals(text(R.id.tv_pickup))));
    }

    @Test
    public void bookChecksTheVehiclesForThePackageThenShowsItsTrucksGoodsAndReceiver() throws Exception {
        AppTest.signIn("9876501103");
        FullDayDetailFragment pickupMap = choosePackage(open(FullDayBooking.class, null), 0);
        fix(TIRUPATI);
        geocode();
        AppTest.await("the pickup", () -> text(R.id.tv_pickup).equals(address(TIRUPATI)));
        screen.findViewById(R.id.book_button).performClick();
        // Book at a pickup with no trucks ends in this toast, and no booking screen is started.
        AppTest.await("the answer", () -> "No vehicles on this location".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The same pickup map is reused; book() drags it to Central, where trucks are found.
        BookingActivityFullDay booking = book(pickupMap);
        RecyclerView trucks = booking.findViewById(R.id.rv_truckList);
        // The booking screen lists every vehicle type the nearby-vehicles call reports.
        assertEquals(RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getTotalVehicles().size(), trucks.getAdapter().getItemCount());
        goodsAndReceiver(booking);
    }

    @Test
    public void aFailedPackagePriceRequestIsTold() throws Exception {
        AppTest.signIn("9876501105");
        FullDayDetailFragment pickupMap = choosePackage(open(FullDayBooking.class, null), 0);
        map(pickupMap, R.id.map).dragTo(CENTRAL);
        geocode();
        AppTest.await("the pickup", () -> text(R.id.tv_pickup).equals(address(CENTRAL)));
        // Only the fare listing call fails inside this block; the booking screen still opens, and
        // its price request ends in the server error toast.
        BookingSteps.offline("getFullDayFareListing", () -> {
            screen.findViewById(R.id.book_button).performClick();
            Intent[] opened = new Intent[1];
            AppTest.await("the booking screen", () -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
            open(BookingActivityFullDay.class, opened[0]);
            AppTest.await("the error", () -> "Could not reach the server. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    @Test
    public void priceAndConfirmOpenTheConfirmedFullDayTrip() throws Exception {
        AppTest.signIn("9876501104");
        BookingActivityFullDay booking = book(choosePackage(open(FullDayBooking.class, null), 0));
        goodsAndReceiver(booking);
        // The first confirm only shows the price; the button's label then includes the amount to
        // pay.
        booking.findViewById(R.id.tv_confirm).performClick();
        AppTest.await("the price", () -> booking.findViewById(R.id.tv_myCredits) != null
                && ((TextView) booking.findViewById(R.id.tv_myCredits)).getText().toString().equals("Rs. 0.00")
                && ((TextView) booking.findViewById(R.id.tv_total)).getText().toString().equals("Rs. 945.0"));
        TextView confirm = booking.findViewById(R.id.tv_confirm);
        assertEquals("Confirm booking ( Pay Rs. 945.0 ) ", confirm.getText().toString());

        // The second confirm places the booking and opens the confirmed screen.
        confirm.performClick();
        AppTest.await("the booking", booking::isFinishing);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FullDayConfirmedBookingActivity.class.getName(), opened.getComponent().getClassName());
        // Stored so close() can complete the trip and free the driver.
        tripId = opened.getStringExtra("confirmed_booking_id");
        // The server records the trip as a fullDay transit.
        assertEquals("fullDay", RetrofitClient.getRetrofitApiService().getTransitsDetails(tripId).execute().body().getData().getTransitType());
        FullDayConfirmedBookingActivity confirmed = open(FullDayConfirmedBookingActivity.class, opened);
        // The bottom panel is shown only after the confirmed screen has loaded the trip.
        AppTest.await("the trip", () -> confirmed.findViewById(R.id.in_bottom).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.status_confirmed), String.valueOf(((Toolbar) confirmed.findViewById(R.id.tb_cfBooking)).getTitle()));
    }
}
