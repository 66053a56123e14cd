/*
 * These Robolectric tests cover HomeActivity as opened by HomeSteps.open for a signed-in mobile
 * number, with the device geocoder replaced by the HomeSteps shadow. Location fixes, place
 * searches, map access and row lookups also go through HomeSteps helpers. Expected values such as
 * nearby vehicles and favourites are fetched straight from the server API and compared with what
 * the screen shows. Trip pushes are delivered by building the messaging service, calling
 * onMessageReceived and then idling the main looper. close unregisters watcher, destroys every
 * controller in screens and drives the trip field to a final status.
 */
package com.lanvavio.user.screens.home;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.fcm.LanvaVioUserMessagingService;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.contactUs.ContactUsFragment;
import com.lanvavio.user.screens.driverRating.DriverRatingDialogFragment;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.home.view.HomeMapFragment;
import com.lanvavio.user.screens.inviteReferral.view.InviteReferralFragment;
import com.lanvavio.user.screens.offers.OffersListFragment;
import com.lanvavio.user.screens.payment.view.PaymentListFragment;
import com.lanvavio.user.screens.postpaidPayment.PostpaidPaymentDialogFragment;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.profile.view.ProfileFragment;
import com.lanvavio.user.screens.trips.view.TripDetailsActivity;
import com.lanvavio.user.screens.trips.view.TripListFragment;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanvavio.user.screens.home.HomeSteps.ADDRESS;
import static com.lanvavio.user.screens.home.HomeSteps.CENTRAL;
import static com.lanvavio.user.screens.home.HomeSteps.TIRUPATI;
import static com.lanvavio.user.screens.home.HomeSteps.fix;
import static com.lanvavio.user.screens.home.HomeSteps.locate;
import static com.lanvavio.user.screens.home.HomeSteps.map;
import static com.lanvavio.user.screens.home.HomeSteps.mapScreen;
import static com.lanvavio.user.screens.home.HomeSteps.rows;
import static com.lanvavio.user.screens.home.HomeSteps.search;
import static com.lanvavio.user.screens.home.HomeSteps.started;
import static com.lanvavio.user.screens.home.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen as a signed-in user works it: map, pickup, trucks, drops, favourites, booking, side menu, trip pushes. */
@RunWith(AppTestRunner.class)
@Config(shadows = HomeSteps.DeviceGeocoder.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every home controller opened by open; a test that tears one down itself removes it from here
     * first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * A receiver a test adds next to the screen's own; close unregisters it.
     */
    private BroadcastReceiver watcher;
    /**
     * The id from the latest book call only, finished by close.
     */
    private String trip;

    @After
    public void close() {
        if (watcher != null) LocalBroadcastManager.getInstance(app).unregisterReceiver(watcher);
        // Each screen still listed is taken through pause, stop and destroy so none of them
        // outlives the test.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // Frees the driver for the other tests of the run.
        while (trip != null && !AppTest.server().tripStatus(trip).matches("COMPLETED|CANCELLED")) AppTest.server().advanceTrip(trip);
    }

    private HomeActivity open(String mobile) throws Exception {
        // Also recorded in screens, so screens.get(0) is the first home opened in the test.
        ActivityController<HomeActivity> home = HomeSteps.open(mobile);
        screens.add(home);
        return home.get();
    }

    private static int icon(ImageView view) {
        // Compares star icons by the resource the drawable was created from, through its shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static List<String> favourites() throws IOException {
        List<String> names = new ArrayList<>();
        // Returned in the server's order, which the star test checks with ordered lists.
        for (PlaceModel place : RetrofitClient.getRetrofitApiService().getFavoriteList().execute().body().getData()) {
            names.add(place.getDescription());
        }
        return names;
    }

    @Test
    public void opensWithDrawerPickupAddressAndNearbyTrucks() throws Exception {
        HomeActivity home = open("9000080001");
        Toolbar toolbar = home.findViewById(R.id.tb_home_toolbar);
        // Clicks every ImageButton child of the toolbar, which is how the drawer toggle is
        // pressed.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Gives up after 50 steps of 20 ms, one second of looper time; computeScroll moves the
        // drawer's scroller on each frame.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(Gravity.START); i++) {
            // The frames of the slide-in, which the device draws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The drawer header shows the mobile number the user signed in with.
        assertEquals("9000080001", text(((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_contact_number)));

        List<LatLng> near = new ArrayList<>();
        // Drivers near the same point, asked of the server directly, give the marker positions the
        // map should show.
        for (TruckDriverInfo driver : RetrofitClient.getRetrofitApiService()
                .nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude).execute().body().getData().getNearByDrivers()) {
            near.add(new LatLng(driver.getLat(), driver.getLng()));
        }
        GoogleMap map = map(home);
        locate(home);
        AppTest.await("the trucks", () -> {
            List<LatLng> trucks = new ArrayList<>();
            for (Marker marker : map.getMarkers()) trucks.add(marker.getPosition());
            // Checking containment both ways makes the positions match as sets, in any order;
            // duplicate positions are not counted separately.
            return trucks.containsAll(near) && near.containsAll(trucks);
        });
        assertEquals(CENTRAL, map.getCameraPosition().target);
        for (View type : rows(home.findViewById(R.id.rv_truckList))) {
            // Each truck type row shows a whole number followed by the mins string.
            assertTrue(text(type.findViewById(R.id.tv_truck_time)).matches("\\d+ " + home.getString(R.string.mins)));
        }
    }

    @Test
    public void socketDriverUpdatesAddMoveAndRemoveTruckMarkers() throws Exception {
        HomeActivity home = open("9000080002");
        GoogleMap map = map(home);
        ObjectMapper json = new ObjectMapper();
        List<String> wrong = new ArrayList<>();
        int[] exits = new int[1];
        // Runs right after the screen's own socket receiver: the map must show what the update said.
        watcher = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    JsonNode update = json.readTree(intent.getStringExtra("message"));
                    String id = update.get("userid").asText();
                    // The map fragment's private marker map, keyed by the driver's userid; each
                    // value's first key is that driver's marker.
                    HashMap<String, HashMap<Marker, ?>> shown = ReflectionHelpers.getField(mapScreen(home), "truckDriverMarkerHashMap");
                    boolean exit = update.get("movement").asText().equals("exit");
                    exits[0] += exit ? 1 : 0;
                    // Right means the marker count equals the number of drivers in the map, and
                    // either an exiting driver is gone or the driver's marker sits at the update's
                    // lat and lng.
                    boolean right = map.getMarkers().size() == shown.size() && (exit ? !shown.containsKey(id)
                            : shown.containsKey(id) && shown.get(id).keySet().iterator().next().getPosition()
                            .equals(new LatLng(update.get("lat").asDouble(), update.get("lng").asDouble())));
                    if (!right) wrong.add(id + " " + update.get("movement").asText());
                } catch (IOException e) {
                    // onReceive cannot throw a checked exception, so a message that fails to parse
                    // becomes an unchecked one.
                    throw new IllegalStateException(e);
                }
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(watcher, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));

        // Starting at TIRUPATI before CENTRAL and then going back makes the trucks near CENTRAL
        // appear and then leave, each with one exit update.
        fix(TIRUPATI);
        fix(CENTRAL);
        int near = RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getNearByDrivers().size();
        AppTest.await("the trucks near", () -> map.getMarkers().size() == near);
        fix(TIRUPATI);
        // Done only when the map is empty and exactly as many exits arrived as trucks were near.
        AppTest.await("the trucks gone", () -> map.getMarkers().isEmpty() && exits[0] == near);
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void starringPickupAndDropSavesAndRemovesFavourites() throws Exception {
        HomeActivity home = open("9000080004");
        locate(home);
        ImageView pickupStar = home.findViewById(R.id.iv_pickupFav);
        pickupStar.performClick();
        // The star writes to the local favourites list, whose size is watched here.
        AppTest.await("the pickup saved", () -> UserSessionManagerImpl.getInstance(home).readFavoritePlacesList().size() == 1);
        assertEquals(R.drawable.favorite_fill, icon(pickupStar));

        RecyclerView drops = home.findViewById(R.id.rv_dropList);
        // Tapping the drop field opens the place search that search then answers.
        rows(drops).get(0).findViewById(R.id.et_drop).performClick();
        search(home, "Egmore");
        ImageView dropStar = rows(drops).get(0).findViewById(R.id.iv_fav);
        // A newly filled drop starts unstarred.
        assertEquals(R.drawable.favorite, icon(dropStar));
        dropStar.performClick();
        AppTest.await("the drop saved", () -> UserSessionManagerImpl.getInstance(home).readFavoritePlacesList().size() == 2);
        assertEquals(R.drawable.favorite_fill, icon(rows(drops).get(0).<ImageView>findViewById(R.id.iv_fav)));
        assertEquals(Arrays.asList(ADDRESS, "Egmore, Chennai, Tamil Nadu, India"), favourites());

        // Every answer about the trucks near reloads the favourites, and a reload only ever stars
        // the pickup: the ones under way come in before the star is taken off.
        AppTest.settle();
        pickupStar.performClick();
        AppTest.await("the pickup removed", () -> UserSessionManagerImpl.getInstance(home).readFavoritePlacesList().size() == 1);
        assertEquals(R.drawable.favorite, icon(pickupStar));
        assertEquals(Arrays.asList("Egmore, Chennai, Tamil Nadu, India"), favourites());
    }

    /**
     * Strips the shared city suffix so assertions can list short names; a row whose text lacks it,
     * such as the Guindy result, stays whole.
     */
    private static List<String> dropsShown(RecyclerView drops) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(drops)) shown.add(text(row.findViewById(R.id.et_drop)).replace(", Chennai, Tamil Nadu, India", ""));
        return shown;
    }

    @Test
    public void dropRowsAreAddedFilledBySearchAndRemoved() throws Exception {
        HomeActivity home = open("9000080005");
        locate(home);
        RecyclerView drops = home.findViewById(R.id.rv_dropList);
        rows(drops).get(0).findViewById(R.id.et_drop).performClick();
        search(home, "Egmore");
        for (String place : new String[]{"Adyar", "Velachery"}) {
            // On the first row, the delete icon followed by a search appends a new drop, so the
            // loop leaves three rows.
            rows(drops).get(0).findViewById(R.id.iv_dropDelete).performClick();
            search(home, place);
        }
        assertEquals(Arrays.asList("Egmore", "Adyar", "Velachery"), dropsShown(drops));

        // A middle drop removed, a new one added after the last, and a filled row searched again
        // is replaced in place.
        rows(drops).get(1).findViewById(R.id.iv_dropDelete).performClick();
        // After the middle row is gone, the first row's icon again adds a row after the last.
        rows(drops).get(0).findViewById(R.id.iv_dropDelete).performClick();
        search(home, "Tambaram");
        assertEquals(Arrays.asList("Egmore", "Velachery", "Tambaram"), dropsShown(drops));
        // Searching from a filled row replaces that row's place and keeps its position.
        rows(drops).get(1).findViewById(R.id.et_drop).performClick();
        search(home, "Guindy");
        assertEquals(Arrays.asList("Egmore", "Guindy Industrial Estate, Guindy", "Tambaram"), dropsShown(drops));

        rows(drops).get(1).findViewById(R.id.iv_dropDelete).performClick();
        // The second removal at index 1 takes the row that moved up, leaving only the first.
        rows(drops).get(1).findViewById(R.id.iv_dropDelete).performClick();
        assertEquals(Arrays.asList("Egmore"), dropsShown(drops));
    }

    @Test
    public void bookNowAndBookLaterOpenBookingWithPickupDropsAndTruck() throws Exception {
        HomeActivity home = open("9000080006");
        locate(home);
        // A type with two trucks near is chosen; it stays bookable when a return to the screen
        // reloads the trucks.
        String truck = null;
        // Picks the last type with exactly two trucks near; truck stays null if there is none.
        for (TruckTypeInfoModel type : RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getTotalVehicles()) {
            if (type.getCount() == 2) truck = type.getName();
        }
        for (View row : rows(home.findViewById(R.id.rv_truckList))) {
            if (text(row.findViewById(R.id.tv_truck_name)).equals(truck)) row.performClick();
        }
        // Leaving and returning reloads the trucks; settle lets those answers arrive before the
        // buttons are checked.
        screens.get(0).pause().resume();
        AppTest.settle();
        assertTrue(home.findViewById(R.id.book_button).isClickable());
        assertTrue(home.findViewById(R.id.tv_book_now).isClickable());

        // With no drop yet, Check price asks for one first, then goes on.
        home.findViewById(R.id.book_button).performClick();
        // This search fills the drop that Check price asked for, after which the booking screen
        // starts on its own.
        search(home, "Egmore");
        Intent[] booking = new Intent[1];
        // Assigning inside the lambda keeps the intent the wait found.
        AppTest.await("the booking screen", () -> (booking[0] = started(home, BookingActivity.class)) != null);
        BookingDetailModel details = booking[0].getParcelableExtra("booking_details");
        assertEquals(ADDRESS, details.getPickupPlace().getDescription());
        assertEquals(CENTRAL, details.getPickLocation());
        assertEquals(1, details.getPlaceModelList().size());
        assertEquals("Egmore, Chennai, Tamil Nadu, India", details.getPlaceModelList().get(0).getDescription());
        assertEquals(truck, details.getTruckTypeModel().getName());
        // Booking now sends no booking date.
        assertNull(details.getBookingDate());

        home.findViewById(R.id.tv_book_later).performClick();
        home.findViewById(R.id.book_button).performClick();
        // Runs the posted work that shows the date and time picker.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is spelled as the screen adds it.
        Fragment picker = home.getSupportFragmentManager().findFragmentByTag("TIme");
        // DatePicker months count from zero, so month 0 is written as 01 in the booking date
        // string checked below.
        picker.getView().<DatePicker>findViewById(R.id.dp_date).updateDate(2030, 0, 15);
        picker.getView().<TimePicker>findViewById(R.id.tp_time).setHour(10);
        picker.getView().<TimePicker>findViewById(R.id.tp_time).setMinute(30);
        picker.getView().findViewById(R.id.tv_done).performClick();
        details = started(home, BookingActivity.class).getParcelableExtra("booking_details");
        assertEquals("2030-01-15 10:30", details.getBookingDate());
        assertEquals("Egmore, Chennai, Tamil Nadu, India", details.getPlaceModelList().get(0).getDescription());
    }

    @Test
    public void bookingRefusesADropAtThePickup() throws Exception {
        HomeActivity home = open("9000080010");
        locate(home);
        rows(home.findViewById(R.id.rv_truckList)).get(0).performClick();
        // Tapping the pickup field and searching sets the pickup to the same place the drop will
        // get.
        home.findViewById(R.id.tv_pickup).performClick();
        search(home, "Egmore");
        home.findViewById(R.id.book_button).performClick();
        search(home, "Egmore");
        // Choosing the pickup's place as the drop shows this alert instead of moving on.
        assertEquals("Pickup and Drop location cannot be the same.", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any queued start run before checking that none happened.
        assertNull(started(home, BookingActivity.class));
    }

    @Test
    public void bookingBeforeThePickupAddressIsKnownAsksForThePickup() throws Exception {
        HomeActivity home = open("9000280004");
        // Fixing the location without locate leaves the address lookup unanswered.
        fix(CENTRAL);
        AppTest.await("the truck types", () -> !rows(home.findViewById(R.id.rv_truckList)).isEmpty());
        // The address lookup of the fix has not answered yet.
        home.findViewById(R.id.book_button).performClick();
        // The first search fills the drop; since the pickup has no address yet, the screen asks
        // for it and the second search fills it.
        search(home, "Egmore");
        search(home, "Adyar");
        Intent[] booking = new Intent[1];
        AppTest.await("the booking screen", () -> (booking[0] = started(home, BookingActivity.class)) != null);
        BookingDetailModel details = booking[0].getParcelableExtra("booking_details");
        assertEquals("Adyar, Chennai, Tamil Nadu, India", details.getPickupPlace().getDescription());
        assertEquals("Egmore, Chennai, Tamil Nadu, India", details.getPlaceModelList().get(0).getDescription());
    }

    @Test
    public void sideMenuOpensEachScreenWithItsTitle() throws Exception {
        HomeActivity home = open("9000080007");
        View menu = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // Each entry gives a header view id, the fragment class expected in the container and the
        // toolbar title expected; the last entry returns to the map with an empty title.
        Object[][] entries = {
                {R.id.rl_trips, TripListFragment.class, home.getString(R.string.all_trips)},
                {R.id.rl_payment, PaymentListFragment.class, home.getString(R.string.payment)},
                {R.id.rl_invite, InviteReferralFragment.class, home.getString(R.string.invtefriends)},
                {R.id.rl_offers, OffersListFragment.class, home.getString(R.string.offer)},
                {R.id.rl_contact, ContactUsFragment.class, home.getString(R.string.contactUs)},
                {R.id.ll_header, ProfileFragment.class, home.getString(R.string.profile)},
                {R.id.rl_book_ride, HomeMapFragment.class, ""}};
        for (Object[] entry : entries) {
            menu.findViewById((Integer) entry[0]).performClick();
            // Idling commits the fragment transaction the click started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(entry[1], home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container).getClass());
            assertEquals(entry[2], String.valueOf(home.<Toolbar>findViewById(R.id.tb_home_toolbar).getTitle()));
        }
    }

    @Test
    public void truckInfoShowsDimensionAndCapacity() throws Exception {
        HomeActivity home = open("9000080008");
        fix(CENTRAL);
        AppTest.await("the truck types", () -> !rows(home.findViewById(R.id.rv_truckList)).isEmpty());
        View row = rows(home.findViewById(R.id.rv_truckList)).get(0);
        row.findViewById(R.id.truck_info_image_view).performClick();
        // The info icon shows a popup window, the latest one the application shadow saw.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TruckTypeInfoModel shown = null;
        for (TruckTypeInfoModel type : RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getTotalVehicles()) {
            // Finds the server's type whose name matches the clicked row.
            if (type.getName().equals(text(row.findViewById(R.id.tv_truck_name)))) shown = type;
        }
        assertEquals("Dimension: " + shown.getDimension(), text(popup.getContentView().findViewById(R.id.truck_dimension_text_view)));
        assertEquals("Capacity: " + shown.getCapacity() + " kg", text(popup.getContentView().findViewById(R.id.truck_capacity_text_view)));
        // Capacity is digits only, so the " kg" suffix is added by the screen.
        assertTrue(shown.getCapacity().matches("\\d+"));
    }

    /** Books a trip now on the server, as the pricing screen does. */
    private String book() throws Exception {
        BookingPriceRequestModel request = new BookingPriceRequestModel();
        // Uses the type of the first driver near CENTRAL, so a truck of that type is near when the
        // trip is booked.
        request.setCarrier(RetrofitClient.getRetrofitApiService().nearByVehicles("" + CENTRAL.latitude, "" + CENTRAL.longitude)
                .execute().body().getData().getNearByDrivers().get(0).getTypeDetailInfo().get_id());
        request.setPaymentMode("CASH");
        request.setLatFrom(CENTRAL.latitude);
        request.setLngFrom(CENTRAL.longitude);
        StopDetailsModel stop = new StopDetailsModel();
        stop.setLatTo(13.0732);
        stop.setLngTo(80.2609);
        stop.setToAddress("Egmore");
        request.setStops(new ArrayList<>(Arrays.asList(stop)));
        // Stored in trip so close finishes it after the test.
        return trip = RetrofitClient.getRetrofitApiService().confirmBooking(request).execute().body().getData().get_id();
    }

    /** The device hands the push to the app's messaging service. */
    private void push(Map<String, String> data) {
        Robolectric.buildService(LanvaVioUserMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Runs the work the service posted to the main thread before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ongoingTripCardLeadsToTheTripAndItsPushesOpenDialogs() throws Exception {
        HomeActivity home = open("9000080009");
        String id = book();
        fix(CENTRAL);
        // The fix makes the screen learn about the booked trip and mark one as under way.
        AppTest.await("the ongoing trip", UserSessionManagerImpl::isTrip);
        // The ongoing-trip card is shown after the screen resumes.
        screens.get(0).pause().resume();
        View card = home.findViewById(R.id.cv_onGoingTrip);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.await("the trip listed", () -> !rows(home.findViewById(R.id.rv_tripList)).isEmpty());
        rows(home.findViewById(R.id.rv_tripList)).get(0).performClick();
        // Robolectric does not start activities, so the trip details screen is built from the
        // captured intent.
        Intent details = started(home, TripDetailsActivity.class);
        ActivityController<TripDetailsActivity> detailsScreen = Robolectric.buildActivity(TripDetailsActivity.class, details).setup();
        AppTest.await("the trip's details", () -> detailsScreen.get().findViewById(R.id.ll_tranistDetail).getVisibility() == View.VISIBLE);
        detailsScreen.get().findViewById(R.id.tv_track_ride).performClick();
        // Track ride opens the regular confirmed booking screen for the same trip id.
        assertEquals(id, started(detailsScreen.get(), ConfirmedBookingActivity.class).getStringExtra("confirmed_booking_id"));
        // Destroyed here because it is not held in screens.
        detailsScreen.pause().stop().destroy();

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the trips list returns to the resumed map fragment, where the trip pushes are
        // handled.
        assertTrue(mapScreen(home).isResumed());
        String status;
        // Advances and delivers each newest push until the server reports COMPLETED.
        do {
            status = AppTest.server().advanceTrip(id);
            List<Map<String, String>> pushes = AppTest.server().pushOutbox();
            Map<String, String> last = pushes.get(pushes.size() - 1);
            // Sent to the token home gave updateFCM when it opened.
            assertEquals(UserSessionManagerImpl.getFcmToken(), last.get("pushId"));
            push(last);
            // The postpaid dialog must be up right after its push is handled.
            if (status.equals("UNLOADING_FINISHED")) {
                assertTrue(home.getSupportFragmentManager().findFragmentByTag(status) instanceof PostpaidPaymentDialogFragment);
            }
        } while (!status.equals("COMPLETED"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(status) instanceof DriverRatingDialogFragment);

        // A cancelled or expired trip's push, as the server would send it.
        Map<String, String> cancelled = new HashMap<>(AppTest.server().pushOutbox().get(AppTest.server().pushOutbox().size() - 1));
        cancelled.put("trip_status", "CANCELLED");
        push(cancelled);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A cancelled trip shows the truck-not-available message.
        assertEquals(home.getString(R.string.truck_not_available_message), text(dialog.findViewById(android.R.id.message)));
    }

    @Test
    public void tripPushWhileHomeIsHiddenOpensNoDialog() throws Exception {
        HomeActivity home = open("9000080011");
        // Removed from screens so close does not destroy it twice; destroyed at the end instead.
        ActivityController<?> hidden = screens.remove(0);
        // Stopped with its state saved before the push arrives.
        hidden.pause().stop().saveInstanceState(new Bundle());
        Map<String, String> completed = new HashMap<>();
        completed.put("trip_status", "COMPLETED");
        completed.put("confirmed_booking_id", "trip-0");
        push(completed);
        // No rating dialog is added while home is hidden.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("COMPLETED"));
        hidden.destroy();
    }

    private static Map<String, String> tripPush(String status) {
        // The smallest push a trip status needs: the status and a booking id.
        Map<String, String> data = new HashMap<>();
        data.put("trip_status", status);
        data.put("confirmed_booking_id", "trip-0");
        return data;
    }

    /** The push comes while home shows; the user leaves before it is handled, then comes back. */
    private void pushAsHomeIsLeft(ActivityController<?> home, String status) {
        // Delivered while home is still resumed, but the main looper runs the handling only after
        // home is stopped and its state saved.
        Robolectric.buildService(LanvaVioUserMessagingService.class).create().get().onMessageReceived(new RemoteMessage(tripPush(status)));
        home.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog checked by the caller must appear on this return.
        home.restart().resume();
    }

    @Test
    public void tripPushHandledAfterTheMapIsLeftShowsItsDialogOnReturn() throws Exception {
        HomeActivity home = open("9000280002");
        // The postpaid push is handled while the map shows, before the completed push handled
        // while home is away.
        push(tripPush("UNLOADING_FINISHED"));
        pushAsHomeIsLeft(screens.get(0), "COMPLETED");
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("COMPLETED") instanceof DriverRatingDialogFragment);
    }

    @Test
    public void tripPushHandledAfterTheTripsScreenIsLeftShowsItsDialogOnReturn() throws Exception {
        HomeActivity home = open("9000280003");
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.rl_trips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The completed push is handled while the trips screen fills the container.
        push(tripPush("COMPLETED"));
        pushAsHomeIsLeft(screens.get(0), "UNLOADING_FINISHED");
        // The dialog from the push handled while away appears on return, even though the trips
        // screen is showing.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("UNLOADING_FINISHED") instanceof PostpaidPaymentDialogFragment);
    }
}
