/*
 * These Robolectric tests drive FullDayConfirmedBookingActivity against the server that AppTest
 * exposes. Each test signs in, books a package trip through the Retrofit API and opens the screen
 * with that trip's id. It then moves the trip with advanceTrip, handing the resulting push to the
 * messaging service whenever the screen is meant to react to it. The controller field holds the
 * one open screen: open destroys any earlier one, and endTrips tears down the last, closes the
 * socket and drives each trip listed in trips to a final status.
 */
package com.lanvavio.user.screens.fullDayBookingConfirmation;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityConfirmedBookingFullDayBinding;
import com.lanvavio.user.fcm.LanvaVioUserMessagingService;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.socket.SocketEventListener;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;
import com.lanvavio.user.utils.UserLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confirmed full-day booking screen, opened as the full-day pricing screen opens it after a
 * package booking on the stand-in server. The trip moves by the server's driver call; its pushes
 * reach the app's messaging service as the device would hand them.
 */
@RunWith(AppTestRunner.class)
public class FullDayConfirmedBookingActivityTest {

    /**
     * Pickup sent with every booking; the tracking test expects the truck marker to land exactly
     * on this point once the server reports the driver at the pickup.
     */
    private static final LatLng PICKUP = new LatLng(13.0827, 80.2750);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ids of every trip booked in a test, so endTrips can finish them even after a failed
     * assertion.
     */
    private final List<String> trips = new ArrayList<>();
    /**
     * The screen currently open, or null once a test has destroyed it itself.
     */
    private ActivityController<FullDayConfirmedBookingActivity> controller;

    @After
    public void endTrips() {
        // Skipped when a test has already destroyed its screen and cleared controller, as
        // leavingAndReturningKeepsOneSocketReceiver does.
        if (controller != null) controller.pause().stop().destroy();
        // SocketManager is one instance from getInstance, so a connection opened here, for example
        // by refreshRiderConnection, would otherwise carry into the next test.
        SocketManager.getInstance(app).closeConnection();
        // Frees the drivers for the other tests of the run.
        for (String id : trips) {
            while (!AppTest.server().tripStatus(id).matches("COMPLETED|CANCELLED")) AppTest.server().advanceTrip(id);
        }
    }

    /** Books the 4-hour package now from Chennai Central (POST transits, as the full-day pricing screen sends it). */
    private ConfirmedTripDetailModel book() throws Exception {
        BookingPriceRequestModel request = new BookingPriceRequestModel();
        request.setPackageID("pk-4h");
        request.setPaymentMode("CASH");
        request.setLatFrom(PICKUP.latitude);
        request.setLngFrom(PICKUP.longitude);
        request.setFromAddress("Chennai Central");
        request.setGoodsId("gd-furniture");
        // execute runs the call synchronously on the test thread; the returned trip carries the
        // driver and fare that later assertions compare with the screen.
        ConfirmedTripDetailModel trip = RetrofitClient.getRetrofitApiService().confirmBooking(request).execute().body().getData();
        // Recorded before returning so endTrips finishes the trip whatever happens later in the
        // test.
        trips.add(trip.get_id());
        return trip;
    }

    /**
     * Opens the screen for a trip id under the extra the screen reads. setup takes it through
     * create, start and resume, and the method returns only once the bottom panel is visible,
     * which the tests take as the trip being loaded.
     */
    private FullDayConfirmedBookingActivity open(String id) {
        Intent intent = new Intent(app, FullDayConfirmedBookingActivity.class).putExtra("confirmed_booking_id", id);
        // Destroying the earlier screen first means only one screen is alive when the next one
        // registers its listeners.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(FullDayConfirmedBookingActivity.class, intent).setup();
        AppTest.await("the trip", () -> binding().inBottom.llBottom.getVisibility() == View.VISIBLE);
        return controller.get();
    }

    private ActivityConfirmedBookingFullDayBinding binding() {
        // Reads the activity's private binding field by reflection, so each call sees the current
        // controller's screen.
        return ReflectionHelpers.getField(controller.get(), "binding");
    }

    private String title() {
        // String.valueOf turns a missing toolbar title into "null" instead of throwing, so a
        // comparison simply fails and await keeps waiting.
        return String.valueOf(binding().tbCfBooking.getTitle());
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a TextView whose text contains the given string, ignoring
        // case, so a partial label also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The driver's call on the server, then the push it sent handed to the app's messaging service. */
    private String advance(String id) {
        // Returns the server's new status; only the newest push in the outbox is delivered, so the
        // push from this advanceTrip is taken to be the last one.
        String status = AppTest.server().advanceTrip(id);
        List<Map<String, String>> pushes = AppTest.server().pushOutbox();
        // A fresh service is built and created for every push, as the system would start it.
        Robolectric.buildService(LanvaVioUserMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(pushes.get(pushes.size() - 1)));
        return status;
    }

    private GoogleMap map() {
        // getMapAsync answers through a callback, so the map is caught in a one-element array and
        // the helper waits for it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.map_booking)).getMapAsync(m -> map[0] = m);
        AppTest.await("the map", () -> map[0] != null);
        return map[0];
    }

    private static Marker truck(GoogleMap map) {
        // The driver's marker is told apart by its icon resource; null means no marker uses that
        // icon yet, which callers wait on.
        for (Marker marker : map.getMarkers()) {
            if (marker.getIcon() != null && marker.getIcon().getResourceId() == R.drawable.truck_track_yellow_marker) return marker;
        }
        return null;
    }

    private View dialog(String tag) {
        // Waits for both the fragment and its view, since a dialog fragment that is added but not
        // yet created has no view to click; status dialogs are tagged with the trip status.
        AppTest.await("dialog " + tag, () -> controller.get().getSupportFragmentManager().findFragmentByTag(tag) != null
                && controller.get().getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return controller.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void showsTheTripAndReloadsOnPushAndResume() throws Exception {
        AppTest.signIn("9876511101");
        ConfirmedTripDetailModel trip = book();
        open(trip.get_id());
        assertEquals(app.getString(R.string.status_confirmed), title());
        // Before any driver has accepted, the bottom panel shows its shimmer placeholder.
        assertEquals(View.VISIBLE, binding().inBottom.cvShimmerLayout.getVisibility());

        assertEquals("ACCEPT", advance(trip.get_id()));
        AppTest.await("the driver", () -> title().equals(app.getString(R.string.status_accept)));
        View details = binding().inBottom.llCfBooking;
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(shows(details, app.getString(R.string.full_day_booking)));
        assertTrue(shows(details, trip.getDriver().getName()));
        assertTrue(shows(details, trip.getDriver().getVehicleRegNumber()));
        // The screen prefixes the server's fare total with "Rs. ".
        assertEquals("Rs. " + trip.getFareDetails().getTotal(), binding().inBottom.tvTotal.getText().toString());

        // No push is handed over this time, so the title can only change through the reload the
        // screen does on resume.
        AppTest.server().advanceTrip(trip.get_id());
        controller.pause().resume();
        AppTest.await("the reload on resume", () -> title().equals(app.getString(R.string.status_enroute)));
        // Once enroute, the map draws exactly one route polyline from the driver.
        AppTest.await("the route to the driver", () -> map().getPolylines().size() == 1);
    }

    @Test
    public void driverMarkerFollowsTheMapSocket() throws Exception {
        AppTest.signIn("9876511102");
        String id = book().get_id();
        // The home screen leaves the map socket open and tells it where the rider is; once the
        // server has answered (the trucks near), it sends the rider's trip to this socket too.
        boolean[] answered = new boolean[1];
        // Only records that some socket broadcast arrived; its content is not read.
        BroadcastReceiver socketWatch = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answered[0] = true;
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(socketWatch, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
        SocketManager.getInstance(app).refreshRiderConnection();
        SocketManager.getInstance(app).emitRiderUpdates(PICKUP.latitude, PICKUP.longitude);
        AppTest.await("the nearby drivers on the socket", () -> answered[0]);
        // Unregistered before the screen opens so that only the screen's own listener reacts from
        // here on.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(socketWatch);
        open(id);
        // The first advance, to ACCEPT, is delivered but not checked; the second must give
        // ENROUTE.
        advance(id);
        assertEquals("ENROUTE", advance(id));
        GoogleMap map = map();
        AppTest.await("the driver on the way", () -> truck(map) != null);
        // Each reload asks twice for the route, and each answer puts the truck where the reloaded
        // trip had it: the driver moves on once those answers are in.
        AppTest.settle();
        // This advance is not pushed, so the truck can only reach the pickup through the map
        // socket.
        assertEquals("AT_PICKUP", AppTest.server().advanceTrip(id));
        AppTest.await("the driver at the pickup", () -> {
            // Each check lets 100 ms of main-looper time pass, so marker moves posted by the
            // screen get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return truck(map).getPosition().equals(PICKUP);
        });
    }

    @Test
    public void leavingAndReturningKeepsOneSocketReceiver() throws Exception {
        AppTest.signIn("9876511106");
        FullDayConfirmedBookingActivity activity = open(book().get_id());
        // Two full leave-and-return cycles; a screen that registered again on each return without
        // unregistering would leave more than one receiver.
        controller.pause().stop().restart().resume();
        controller.pause().stop().restart().resume();
        assertEquals(1, socketReceivers(activity));
        controller.pause().stop().destroy();
        // Cleared so endTrips does not destroy the screen a second time.
        controller = null;
        assertEquals(0, socketReceivers(activity));
    }

    private int socketReceivers(FullDayConfirmedBookingActivity activity) {
        int count = 0;
        // Walks LocalBroadcastManager's private receiver map and counts SocketEventListener
        // instances whose mISocketTripListener field is this activity, so listeners of other
        // screens do not count.
        for (BroadcastReceiver receiver : ReflectionHelpers.<Map<BroadcastReceiver, ?>>getField(LocalBroadcastManager.getInstance(app), "mReceivers").keySet()) {
            if (receiver instanceof SocketEventListener && ReflectionHelpers.getField(receiver, "mISocketTripListener") == activity) count++;
        }
        return count;
    }

    @Test
    public void callsTheDriver() throws Exception {
        AppTest.signIn("9876511103");
        ConfirmedTripDetailModel trip = book();
        open(trip.get_id());
        // Granted before the click so the screen starts the call directly instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        binding().inBottom.tvCall.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + trip.getDriver().getMobileNumber(), call.getDataString());
    }

    @Test
    public void cancelsWithAPickedReasonOnly() throws Exception {
        AppTest.signIn("9876511104");
        String id = book().get_id();
        // Set first so the last assertion can show that cancelling clears it to "".
        UserSessionManagerImpl.setBookingId(id);
        FullDayConfirmedBookingActivity activity = open(id);
        // The screen loads the cancel reasons after the trip; its dialog lists only those in.
        AppTest.await("the screen's reasons", () -> ReflectionHelpers.<ArrayList<?>>getField(activity, "cancelRideReasonModelArrayList").size() == 5);
        binding().inBottom.tvCancel.performClick();
        View cancel = dialog("cancel_booking_dialog");
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancelList);
        // Also waits for more than one bound row, since the second row is clicked below.
        AppTest.await("the reasons", () -> reasons.getAdapter().getItemCount() == 5 && reasons.getChildCount() > 1);

        // With no reason picked yet, the cancel button only shows a toast.
        cancel.findViewById(R.id.tv_cancelRide).performClick();
        assertEquals("Please select the reason to Cancel Ride", ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(1).performClick();
        cancel.findViewById(R.id.tv_cancelRide).performClick();
        AppTest.await("the screen closes", activity::isFinishing);
        assertEquals("CANCELLED", AppTest.server().tripStatus(id));
        assertEquals(app.getString(R.string.cancelRideText), ShadowToast.getTextOfLatestToast());
        // The stored booking id is cleared once the cancel succeeds.
        assertEquals("", UserSessionManagerImpl.getBookingId());
    }

    @Test
    public void statusDialogsPostpaidRatingAndNotAvailable() throws Exception {
        AppTest.signIn("9876511105");
        ConfirmedTripDetailModel trip = book();
        String id = trip.get_id();
        FullDayConfirmedBookingActivity activity = open(id);
        while (!AppTest.server().tripStatus(id).equals("UNLOADING")) AppTest.server().advanceTrip(id);
        // The push for the step after UNLOADING opens a dialog tagged with the new status.
        assertEquals("UNLOADING_FINISHED", advance(id));
        View postpaid = dialog("UNLOADING_FINISHED");
        assertTrue(shows(postpaid, "Rs. " + trip.getFareDetails().getTotal()));
        postpaid.findViewById(R.id.tv_ok).performClick();

        // One more delivered step, unchecked, before COMPLETED.
        advance(id);
        assertEquals("COMPLETED", advance(id));
        View rating = dialog("COMPLETED");
        ((RatingBar) rating.findViewById(R.id.rb_driver)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_Comment)).setText("On time all day");
        rating.findViewById(R.id.tv_submit).performClick();
        AppTest.await("the screen closes", activity::isFinishing);
        assertEquals(app.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        // With this single 5-star rating, the server's average for the trip reads 5.0.
        assertEquals("5.0", RetrofitClient.getRetrofitApiService().getTransitsDetails(id).execute().body().getData().getAverageRating());

        String other = book().get_id();
        FullDayConfirmedBookingActivity second = open(other);
        // Cancelled on the server with no push, so only the reload on resume can show the screen
        // that the trip is gone.
        RetrofitClient.getRetrofitApiService().cancelRide(new ConfirmedRequestModel(other, "cr-plans")).execute();
        controller.pause().resume();
        AlertDialog[] notAvailable = new AlertDialog[1];
        AppTest.await("the not-available dialog", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // UserLoader dialogs are skipped so the found dialog is the not-available alert.
                if (shown.isShowing() && shown instanceof AlertDialog && !(shown instanceof UserLoader)) notAvailable[0] = (AlertDialog) shown;
            }
            return notAvailable[0] != null;
        });
        notAvailable[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.await("the screen closes", second::isFinishing);
    }

    @Test
    public void aTripCompletedAfterTheScreenWasLeftShowsTheRatingOnReturn() throws Exception {
        AppTest.signIn("9876511107");
        String id = book().get_id();
        open(id);
        while (!AppTest.server().tripStatus(id).equals("COMPLETED")) AppTest.server().advanceTrip(id);
        // The reload asked for on resume is answered only after the user has left the screen.
        synchronized (AppTest.server()) {
            // Holding the server object's lock through this whole run keeps its answer back until
            // the screen is stopped and its state saved.
            controller.pause().resume().pause().saveInstanceState(new Bundle()).stop();
        }
        // Lets the held reload answer reach the stopped screen.
        AppTest.settle();
        // Shown as the user comes back, before the reload on resume is answered.
        synchronized (AppTest.server()) {
            // The dialog must appear while the lock still holds back the new reload, so it can
            // only come from the answer the stopped screen received.
            controller.restart().resume();
            dialog("COMPLETED");
        }
    }
}
