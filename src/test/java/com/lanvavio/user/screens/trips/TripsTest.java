/*
 * Exercises the trips screens against the server reached through AppTest.server(). book() creates
 * trips with the API calls the pricing screens use, and each test then opens either home and its
 * trips list or TripDetailsActivity directly with a trip id. The server's trip state is stepped
 * with advanceTrip until it reaches a wanted status. Screens are read through their private
 * data-binding fields by reflection. Each trip booked now or as a full day is recorded in trips,
 * and endTrips() destroys the screens, then steps each recorded trip to COMPLETED or CANCELLED so
 * that later tests in the run find drivers free.
 */
package com.lanvavio.user.screens.trips;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.databinding.ActivityTripDetailsBinding;
import com.lanvavio.user.databinding.FragmentTripListBinding;
import com.lanvavio.user.databinding.LayoutCancelBookingDialogBinding;
import com.lanvavio.user.fcm.LanvaVioUserMessagingService;
import com.lanvavio.user.screens.booking.BookingSteps;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.cancelBooking.CancelBookingDialogFragment;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.trips.view.TripDetailsActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trips from the side menu: the list of the server's trips, paged; a trip's details; an ongoing
 * trip tracked (instant or full day) and cancelled with a reason.
 */
@RunWith(AppTestRunner.class)
public class TripsTest {

    /**
     * Robolectric's application, used for strings, for building intents, and for reading the
     * activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ids of trips booked now or full day; "later" bookings are not recorded, because book()
     * returns null for them and keeps no id.
     */
    private final List<String> trips = new ArrayList<>();
    /**
     * Controllers in build order; the paging test relies on index 0 being home.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Books on the server as the pricing screens do: now (a driver is assigned), later, or a full-day package. */
    private ConfirmedTripDetailModel book(String kind) throws Exception {
        BookingPriceRequestModel request = new BookingPriceRequestModel();
        // Only the string "fullDay" selects a package; every other kind, "now" included, picks a
        // carrier.
        if (kind.equals("fullDay")) request.setPackageID("pk-4h");
        else request.setCarrier(RetrofitClient.getRetrofitApiService().nearByVehicles("13.0827", "80.2750")
                .execute().body().getData().getNearByDrivers().get(0).getTypeDetailInfo().get_id());
        request.setDistance(9.5);
        request.setDuration(25);
        request.setPaymentMode("CASH");
        request.setLatFrom(13.0827);
        request.setLngFrom(80.2750);
        request.setFromAddress("Chennai Central");
        StopDetailsModel stop = new StopDetailsModel();
        stop.setLatTo(13.0418);
        stop.setLngTo(80.2341);
        stop.setToAddress("T. Nagar");
        ArrayList<StopDetailsModel> stops = new ArrayList<>();
        stops.add(stop);
        request.setStops(stops);
        // "later" goes to bookLater with a fixed future date, and its reply is not read.
        if (kind.equals("later")) {
            request.setBookingDate("2030-01-15 10:30");
            RetrofitClient.getRetrofitApiService().bookLater(request).execute();
            return null;
        }
        ConfirmedTripDetailModel trip = RetrofitClient.getRetrofitApiService().confirmBooking(request).execute().body().getData();
        // Confirmed trips are recorded so endTrips can bring them to an end.
        trips.add(trip.get_id());
        return trip;
    }

    /**
     * setup() runs the activity through create, start and resume, and the controller is recorded
     * so endTrips destroys it.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The trip's screen, opened as the trips list opens it. */
    private TripDetailsActivity details(Intent intent) {
        // llTranistDetail becomes visible once the trip has loaded, so a caller can read the
        // fields straight after.
        TripDetailsActivity activity = open(TripDetailsActivity.class, intent);
        ActivityTripDetailsBinding b = ReflectionHelpers.getField(activity, "binding");
        AppTest.await("the trip's details", () -> b.llTranistDetail.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Collects text depth first, in child order. isShown also needs every ancestor visible, so
     * text inside a hidden group is left out; only ViewGroups are recursed into.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A server date (UTC) as the device shows it. */
    private static String local(String serverDate) throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new SimpleDateFormat("EEE, MMM dd, hh:mm a", Locale.getDefault()).format(in.parse(serverDate));
    }

    /** Plays the steps with this API method's calls failing as with no network, until the failure is told. */
    private static void failing(String method, BookingSteps.Steps steps) throws Exception {
        // This baseline makes only a toast shown after this point count as the failure.
        int told = ShadowToast.shownToastCount();
        BookingSteps.offline(method, () -> {
            steps.run();
            AppTest.await("the failure", () -> ShadowToast.shownToastCount() > told);
        });
    }

    @After
    public void endTrips() {
        // Screens are destroyed first so they stop reacting while the trips are stepped on.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // Frees the drivers for the other tests of the run.
        for (String id : trips) {
            // Reads the status each round and steps one state at a time, so a trip already
            // cancelled or completed is left as it is.
            while (!"COMPLETED".equals(AppTest.server().tripStatus(id)) && !"CANCELLED".equals(AppTest.server().tripStatus(id))) {
                AppTest.server().advanceTrip(id);
            }
        }
    }

    @Test
    public void listsTheTripsPagedAndOpensOneWithItsDetails() throws Exception {
        // Signing in resets the session state first, and each test uses its own number.
        AppTest.signIn("7012000001");
        // advanceTrip returns the new status, and the loop on the next line steps this trip until
        // it reports COMPLETED.
        String done = book("now").get_id();
        while (!"COMPLETED".equals(AppTest.server().advanceTrip(done))) ;
        // Ten scheduled trips and one completed trip make eleven, more than two pages of five.
        for (int i = 0; i < 10; i++) book("later");

        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        home.findViewById(R.id.rl_trips).performClick();
        // Runs the fragment transaction and its first list request on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.all_trips), String.valueOf(home.getSupportActionBar().getTitle()));
        RecyclerView list = ((FragmentTripListBinding) ReflectionHelpers.getField(
                home.getSupportFragmentManager().findFragmentByTag(app.getString(R.string.trips)), "binding")).rvTripList;
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // Pages of five with a loading row while trips remain; the last row reached asks for the next page.
        AppTest.await("the first page", () -> rows.getItemCount() == 6 && rows.getItemViewType(5) == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 must be one of the scheduled bookings, not the completed trip.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("SCHEDULED"));
        // Bringing the loading row on screen triggers the next page: ten trips plus a new loading
        // row makes eleven.
        list.scrollToPosition(5);
        AppTest.await("the second page", () -> rows.getItemCount() == 11 && rows.getItemViewType(10) == 0);
        // Back on the list (from a trip's screen) every trip held is reloaded at once: all eleven.
        screens.get(0).pause().resume();
        // After the reload, row 10 is of type 1, a trip row, so all eleven trips came in one
        // request and no loading row remains.
        AppTest.await("the reload", () -> rows.getItemCount() == 11 && rows.getItemViewType(10) == 1);
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(10).itemView;
        // The completed trip sorts after the ten scheduled ones, at position 10.
        assertTrue(texts(last).contains(app.getString(R.string.completed)));

        last.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), opened.getComponent().getClassName());
        TripDetailsActivity activity = details(opened);
        // The server's copy of the trip gives the expected driver, fares and date.
        ConfirmedTripDetailModel trip = RetrofitClient.getRetrofitApiService().getTransitsDetails(done).execute().body().getData();
        List<String> shown = texts(activity.findViewById(android.R.id.content));
        ActivityTripDetailsBinding b = ReflectionHelpers.getField(activity, "binding");
        assertEquals(app.getString(R.string.completed), b.tvStatus.getText().toString());
        assertTrue(shown.contains("Chennai Central"));
        assertTrue(shown.contains("T. Nagar"));
        assertTrue(shown.contains(trip.getDriver().getName()));
        assertTrue(shown.contains(trip.getDriver().getMobileNumber()));
        // Fares are shown as "Rs. " followed by the value as the server sends it.
        assertEquals("Rs. " + trip.getFareDetails().getTotal(), b.tvTotal.getText().toString());
        assertEquals("Rs. " + trip.getFareDetails().getBaseFare(), b.tvBasicFare.getText().toString());
        // The booking time is shown converted to the device's zone, as local() does.
        assertEquals(local(trip.getBookingDate()), b.tvBookingTime.getText().toString());
        // A completed trip shows neither track nor cancel.
        assertEquals(View.GONE, b.tvTrackRide.getVisibility());
        assertEquals(View.GONE, b.tvCancelRide.getVisibility());
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndTheNextScrollAsksAgain() throws Exception {
        AppTest.signIn("7012000004");
        // Six trips make one full page plus a loading row, and a second page of one trip.
        for (int i = 0; i < 6; i++) book("later");
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        home.findViewById(R.id.rl_trips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTripListBinding b = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag(app.getString(R.string.trips)), "binding");
        RecyclerView.Adapter<?> rows = b.rvTripList.getAdapter();
        AppTest.await("the first page", () -> rows.getItemCount() == 6 && rows.getItemViewType(5) == 0);
        // Scrolling to the loading row asks for page two while that request fails; failing()
        // returns once the error toast is up.
        failing("getTransitList", () -> b.rvTripList.scrollToPosition(5));
        // Scrolling away and back is what makes the list ask again; a failed page does not leave
        // it stuck.
        b.rvTripList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        b.rvTripList.scrollToPosition(5);
        // Six rows with position 5 of type 1 means the sixth trip arrived and no loading row is
        // left.
        AppTest.await("the last page", () -> rows.getItemCount() == 6 && rows.getItemViewType(5) == 1);

        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, as a pull-down would, while the list request fails.
        failing("getTransitList", () -> ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(b.srlTrips, "mListener").onRefresh());
        // The failed refresh must still stop the spinner.
        assertFalse(b.srlTrips.isRefreshing());
    }

    @Test
    public void aTripBeingUnloadedIsOngoing() throws Exception {
        AppTest.signIn("7012000005");
        String id = book("now").get_id();
        while (!"UNLOADING".equals(AppTest.server().advanceTrip(id))) ;
        TripDetailsActivity activity = details(new Intent(app, TripDetailsActivity.class).putExtra("trip_transit_id", id));
        assertEquals(app.getString(R.string.ongoing), ((ActivityTripDetailsBinding) ReflectionHelpers.getField(activity, "binding")).tvStatus.getText().toString());
    }

    @Test
    public void ratesTheDriverAfterTheDriverLookupFailed() throws Exception {
        AppTest.signIn("7012000006");
        String id = book("now").get_id();
        // The details screen is opened before the trip ends, so it is showing when the end-of-trip
        // push arrives.
        TripDetailsActivity activity = details(new Intent(app, TripDetailsActivity.class).putExtra("trip_transit_id", id));
        while (!"PAYMENT_RECEIVED".equals(AppTest.server().advanceTrip(id))) ;
        // One step past PAYMENT_RECEIVED must be COMPLETED, and that step sends the push.
        assertEquals("COMPLETED", AppTest.server().advanceTrip(id));
        Map<String, String> push = null;
        // Keeps the last push in the outbox whose confirmed_booking_id is this trip, so the latest
        // message for it wins.
        for (Map<String, String> sent : AppTest.server().pushOutbox()) {
            if (id.equals(sent.get("confirmed_booking_id"))) push = sent;
        }
        // The push of the trip's end comes while the network is down: the rating dialog cannot look up the driver.
        Map<String, String> end = push;
        failing("getTransitsDetails", () -> {
            // Builds the messaging service and hands it the push, as a delivered message would
            // arrive.
            Robolectric.buildService(LanvaVioUserMessagingService.class).create().get().onMessageReceived(new RemoteMessage(end));
            // The rating dialog is the fragment tagged "COMPLETED", and its view must exist before
            // its widgets can be touched.
            AppTest.await("the rating dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("COMPLETED") != null
                    && activity.getSupportFragmentManager().findFragmentByTag("COMPLETED").getView() != null);
        });
        View rating = activity.getSupportFragmentManager().findFragmentByTag("COMPLETED").getView();
        ((RatingBar) rating.findViewById(R.id.rb_driver)).setRating(4);
        rating.findViewById(R.id.tv_submit).performClick();
        AppTest.await("the thanks", () -> app.getString(R.string.thank_you).equals(ShadowToast.getTextOfLatestToast()));
        // A single rating of 4 makes the trip's average "4.0" on the server.
        assertEquals("4.0", RetrofitClient.getRetrofitApiService().getTransitsDetails(id).execute().body().getData().getAverageRating());
    }

    @Test
    public void tracksAnOngoingTripAndCancelsItWithAReason() throws Exception {
        // The token is kept for the raw HTTP request at the end.
        String token = AppTest.signIn("7012000002").getAuth_token();
        String id = book("now").get_id();
        TripDetailsActivity activity = details(new Intent(app, TripDetailsActivity.class).putExtra("trip_transit_id", id));
        ActivityTripDetailsBinding b = ReflectionHelpers.getField(activity, "binding");
        // A trip confirmed now has a driver assigned and is shown as ongoing.
        assertEquals(app.getString(R.string.ongoing), b.tvStatus.getText().toString());

        b.tvTrackRide.performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmedBookingActivity.class.getName(), track.getComponent().getClassName());
        // The tracking screen receives the trip id under confirmed_booking_id.
        assertEquals(id, track.getStringExtra("confirmed_booking_id"));

        // The screen loads the cancel reasons after the trip; its dialog lists only those in.
        AppTest.await("the screen's reasons", () -> ReflectionHelpers.<ArrayList<?>>getField(activity, "cancelRideReasonModelArrayList").size() == 5);
        b.tvCancelRide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CancelBookingDialogFragment dialog = (CancelBookingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_booking_dialog");
        LayoutCancelBookingDialogBinding reasons = ReflectionHelpers.getField(dialog, "binding");
        // Picks the reason at position 1, the second in the list.
        reasons.rvCancelList.findViewHolderForAdapterPosition(1).itemView.performClick();
        reasons.tvCancelRide.performClick();
        // A successful cancellation finishes the details screen and shows the toast below.
        AppTest.await("the cancellation", activity::isFinishing);
        assertEquals("Your ride has been cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCELLED", AppTest.server().tripStatus(id));
        // Reads the trip with a plain OkHttp request and the same Authorization header, so the
        // stored cancelReason can be checked in the raw JSON.
        String kept = new OkHttpClient().newCall(new Request.Builder().header("Authorization", token)
                .url(System.getProperty("lanvavio.api.url") + "users/getTransit?transitId=" + id).build()).execute().body().string();
        // The reason picked at position 1 is stored as "My plans changed".
        assertTrue(kept.contains("\"cancelReason\":\"My plans changed\""));
    }

    /**
     * A full-day trip's track button must open FullDayConfirmedBookingActivity instead of
     * ConfirmedBookingActivity, with the same extra.
     */
    @Test
    public void tracksAFullDayTripOnTheFullDayScreen() throws Exception {
        AppTest.signIn("7012000003");
        String id = book("fullDay").get_id();
        TripDetailsActivity activity = details(new Intent(app, TripDetailsActivity.class).putExtra("trip_transit_id", id));
        ActivityTripDetailsBinding b = ReflectionHelpers.getField(activity, "binding");
        b.tvTrackRide.performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullDayConfirmedBookingActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(id, track.getStringExtra("confirmed_booking_id"));
    }
}
