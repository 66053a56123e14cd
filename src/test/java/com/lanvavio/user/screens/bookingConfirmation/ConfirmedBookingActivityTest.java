/*
 * Checks the confirmed-booking screen across a trip's life. Each test books a trip through the API
 * as the pricing screen does, then opens the activity with its id. The trip is moved on with the
 * server's advanceTrip, either handing the resulting push to the messaging service or letting a
 * resume reload it. The fields trip and controller are set by book and open and read by advance,
 * the helpers and endTrip, so book must run before advance. The socket tests drive SocketManager's
 * map and trip sockets and count the local broadcasts they pass on. endTrip tears down the
 * activity and sockets and drives any unfinished trip to an end state.
 */
package com.lanvavio.user.screens.bookingConfirmation;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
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
import com.lanvavio.user.databinding.ActivityConfirmedBookingBinding;
import com.lanvavio.user.fcm.LanvaVioUserMessagingService;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confirmed-booking screen, opened as the pricing screen opens it after a booking made on the
 * stand-in server. The trip moves by the server's driver call; its pushes reach the app's messaging
 * service as the device would hand them.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConfirmedBookingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by book from the booking response; advance and endTrip use its id, and tests read driver
     * and fare details from it as booked.
     */
    private ConfirmedTripDetailModel trip;
    /**
     * Set only by open, so tests that never open a screen leave it null and endTrip skips the
     * teardown.
     */
    private ActivityController<ConfirmedBookingActivity> controller;

    /** Signs in and books a trip now from Chennai Central to three stops (POST transits, as the pricing screen sends it). */
    private String book(String mobile) throws Exception {
        return book(mobile, 3);
    }

    /**
     * Uses the first stopCount of three fixed points, so stopCount must be 0 to 3. The carrier is
     * the type of the first nearby driver at the pickup.
     */
    private String book(String mobile, int stopCount) throws Exception {
        AppTest.signIn(mobile);
        TruckDriverInfo nearest = RetrofitClient.getRetrofitApiService().nearByVehicles("13.0827", "80.2750")
                .execute().body().getData().getNearByDrivers().get(0);
        BookingPriceRequestModel request = new BookingPriceRequestModel();
        request.setCarrier(nearest.getTypeDetailInfo().get_id());
        request.setDistance(14.2);
        request.setDuration(35);
        request.setPaymentMode("CASH");
        request.setLatFrom(13.0827);
        request.setLngFrom(80.2750);
        request.setFromAddress("Chennai Central");
        request.setGoodsId("gd-furniture");
        ArrayList<StopDetailsModel> stops = new ArrayList<>();
        double[][] at = {{13.0732, 80.2609}, {13.0418, 80.2341}, {13.0012, 80.2565}};
        for (int i = 0; i < stopCount; i++) {
            StopDetailsModel stop = new StopDetailsModel();
            stop.setLatTo(at[i][0]);
            stop.setLngTo(at[i][1]);
            stop.setToAddress("Stop " + i);
            stop.setName("Receiver " + i);
            // Receiver numbers differ only in their last digit, the stop's index.
            stop.setMobileNumber("984000000" + i);
            stops.add(stop);
        }
        request.setStops(stops);
        // The booking response is kept as trip for later comparisons, and its id is returned for
        // open.
        trip = RetrofitClient.getRetrofitApiService().confirmBooking(request).execute().body().getData();
        // Stores the id in the session; the cancel test later expects it cleared to an empty
        // string.
        UserSessionManagerImpl.setBookingId(trip.get_id());
        return trip.get_id();
    }

    /**
     * setup() creates, starts and resumes the activity; the wait then holds until the bottom panel
     * shows, which marks the trip as loaded.
     */
    private ConfirmedBookingActivity open(String id) {
        Intent intent = new Intent(app, ConfirmedBookingActivity.class).putExtra("confirmed_booking_id", id);
        controller = Robolectric.buildActivity(ConfirmedBookingActivity.class, intent).setup();
        ActivityConfirmedBookingBinding b = binding(controller.get());
        AppTest.await("the trip", () -> b.inBottom.llBottom.getVisibility() == View.VISIBLE);
        return controller.get();
    }

    private static ActivityConfirmedBookingBinding binding(ConfirmedBookingActivity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    /**
     * getMapAsync hands the map to a callback, so a one-slot array carries it out of the lambda
     * while the wait holds until it is set.
     */
    private static GoogleMap map(ConfirmedBookingActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_booking)).getMapAsync(m -> map[0] = m);
        AppTest.await("the map", () -> map[0] != null);
        return map[0];
    }

    /**
     * String.valueOf turns a null title into "null" rather than throwing, so a comparison made
     * before the title is set just fails.
     */
    private static String title(ConfirmedBookingActivity activity) {
        return String.valueOf(binding(activity).tbCfBooking.getTitle());
    }

    /**
     * findViewsWithText matches text as a case-insensitive substring, so any view containing the
     * text counts as a match.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The driver's call on the server, then the push it sent handed to the app's messaging service. */
    private String advance() {
        // Moves the trip one status on at the server and returns the new status name, e.g.
        // "ACCEPT" on the first call.
        String status = AppTest.server().advanceTrip(trip.get_id());
        Map<String, String> push = null;
        // When several pushes in the outbox are for this trip, the last one is kept.
        for (Map<String, String> sent : AppTest.server().pushOutbox()) {
            if (trip.get_id().equals(sent.get("confirmed_booking_id"))) push = sent;
        }
        // A fresh messaging service is built for each push and given the data map directly; if no
        // push matched, push is still null here.
        Robolectric.buildService(LanvaVioUserMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        return status;
    }

    /**
     * Waits twice: first for the fragment to be added under its tag, then for its view, which
     * exists only once the fragment has been created.
     */
    private DialogFragment dialog(ConfirmedBookingActivity activity, String tag) {
        AppTest.await("dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        AppTest.await("dialog " + tag + " shown", () -> dialog.getView() != null);
        return dialog;
    }

    /**
     * Order of teardown: the activity first, then the map socket, then the server loop that ends
     * the trip.
     */
    @After
    public void endTrip() {
        if (controller != null) controller.pause().stop().destroy();
        SocketManager.getInstance(app).closeConnection();
        // Frees the driver for the other tests of the run.
        while (trip != null && !AppTest.server().tripStatus(trip.get_id()).matches("COMPLETED|CANCELLED")) {
            AppTest.server().advanceTrip(trip.get_id());
        }
    }

    @Test
    public void showsTheTripAndReloadsOnPushAndResume() throws Exception {
        ConfirmedBookingActivity activity = open(book("7010100001"));
        ActivityConfirmedBookingBinding b = binding(activity);
        // A new trip shows the confirmed status and a shimmer placeholder until a driver accepts.
        assertEquals(app.getString(R.string.status_confirmed), title(activity));
        assertEquals(View.VISIBLE, b.inBottom.cvShimmerLayout.getVisibility());
        GoogleMap map = map(activity);
        // A single polyline is the booked route.
        AppTest.await("the route", () -> map.getPolylines().size() == 1);

        // The first driver call accepts; its push makes the screen reload, show the driver and
        // hide the shimmer.
        assertEquals("ACCEPT", advance());
        AppTest.await("the driver", () -> title(activity).equals(app.getString(R.string.status_accept)));
        assertEquals(View.VISIBLE, b.inBottom.llCfBooking.getVisibility());
        assertEquals(View.GONE, b.inBottom.cvShimmerLayout.getVisibility());
        assertTrue(shows(b.inBottom.llCfBooking, trip.getDriver().getName()));
        assertTrue(shows(b.inBottom.llCfBooking, trip.getDriver().getVehicleRegNumber()));
        assertTrue(shows(b.inBottom.llCfBooking, trip.getDriver().getTypeDetailInfo().getName()));
        // Fare rows read "Rs. " with a space before the amount.
        assertEquals("Rs. " + trip.getFareDetails().getTotal(), b.inBottom.tvTotal.getText().toString());
        assertEquals("Rs. " + trip.getFareDetails().getBaseFare(), b.inBottom.tvBasicFare.getText().toString());
        // Before expanding, the pickup and the first two stops are on screen.
        for (String shown : new String[]{"Chennai Central", "Stop 0", "Stop 1"}) assertTrue(shows(b.getRoot(), shown));
        b.ivExpand.performClick();
        AppTest.await("the stop after the first two", () -> shows(b.rvDropList, "Stop 2"));
        // The expanded list holds only the stops after the first two.
        assertFalse(shows(b.rvDropList, "Stop 1"));

        // No push is handed to the app for this change, so only the resume below can make the
        // screen see it.
        AppTest.server().advanceTrip(trip.get_id());
        controller.pause().resume();
        // The pause and resume reload the trip, which now shows the enroute status.
        AppTest.await("the reload on resume", () -> title(activity).equals(app.getString(R.string.status_enroute)));
    }

    @Test
    public void driverMarkerFollowsTheMapSocket() throws Exception {
        String id = book("7010100002");
        // The home screen leaves the map socket open and tells it where the rider is.
        int[] socketEvents = new int[1];
        BroadcastReceiver socketWatch = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                socketEvents[0]++;
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(socketWatch, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
        // Opens the map socket and reports the rider's position, then waits for at least one
        // broadcast back, before the screen is opened.
        SocketManager.getInstance(app).refreshRiderConnection();
        SocketManager.getInstance(app).emitRiderUpdates(13.0827, 80.2750);
        AppTest.await("the nearby drivers on the socket", () -> socketEvents[0] > 0);
        // The watcher is removed so it stops counting once the map socket is shown to work.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(socketWatch);

        ConfirmedBookingActivity activity = open(id);
        GoogleMap map = map(activity);
        AppTest.await("the route", () -> map.getPolylines().size() == 1);
        advance();
        AppTest.await("ACCEPT", () -> title(activity).equals(app.getString(R.string.status_accept)));

        // After this call the driver's position comes through, so a truck marker appears, found by
        // its icon.
        AppTest.server().advanceTrip(id);
        AppTest.await("the driver's marker", () -> truck(map) != null);
        // The call after that returns AT_PICKUP, and the marker must then reach the pickup to
        // within 1e-6 degrees.
        assertEquals("AT_PICKUP", AppTest.server().advanceTrip(id));
        AppTest.await("the driver at the pickup", () -> {
            // Runs the main looper 100 ms further on each poll, so posted marker updates can
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LatLng at = truck(map).getPosition();
            return Math.abs(at.latitude - 13.0827) < 1e-6 && Math.abs(at.longitude - 80.2750) < 1e-6;
        });
    }

    /** Counts the updates that the sockets hand on to the screens: [0] trip updates, [1] the others. */
    private int[] socketUpdates() {
        // The receiver stays registered for the rest of the test, and the array is returned so
        // callers read the live counts.
        int[] count = new int[2];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the is_trip_update extra counts as another kind of update.
                count[intent.getBooleanExtra("is_trip_update", false) ? 0 : 1]++;
            }
        }, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
        return count;
    }

    @Test
    public void tripSocketHandsOnTheTripsUpdates() throws Exception {
        String id = book("7010100007");
        int[] updates = socketUpdates();
        // Opens the trip socket for this booking with the session's token.
        SocketManager.getInstance(app).refreshRiderTripConnection(id, UserSessionManagerImpl.getAuthenticationToken());
        Socket socket = ReflectionHelpers.getField(SocketManager.getInstance(app), "mSocketTrip");
        AppTest.await("the trip socket", socket::connected);
        AppTest.server().advanceTrip(id);
        // One server change must produce exactly one trip update.
        AppTest.await("the trip's update", () -> updates[0] == 1);
        SocketManager.getInstance(app).closeTripConnection();
    }

    @Test
    public void mapSocketHandsOnEachUpdateOnceAfterAReconnect() throws Exception {
        String id = book("7010100008");
        int[] updates = socketUpdates();
        SocketManager.getInstance(app).refreshRiderConnection();
        Socket socket = ReflectionHelpers.getField(SocketManager.getInstance(app), "mSocket");
        AppTest.await("the map socket", socket::connected);
        int[] connects = new int[1];
        // The listener is added after the first connect, so it counts reconnects only.
        socket.on(Socket.EVENT_CONNECT, args -> connects[0]++);
        // The network drops; the socket connects again by itself, and the home screen tells it where the rider is.
        ReflectionHelpers.<io.socket.engineio.client.Socket>getField(socket.io(), "engine").close();
        AppTest.await("the reconnect", () -> connects[0] == 1);
        SocketManager.getInstance(app).emitRiderUpdates(13.0827, 80.2750);
        AppTest.await("the nearby drivers on the socket", () -> updates[1] > 0);
        AppTest.server().advanceTrip(id);
        AppTest.await("the trip's update", () -> updates[0] > 0);
        // The pause and idle give a second delivery of the same update time to arrive; one would
        // make the count 2.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates[0]);
    }

    @Test
    public void oneSocketReceiverAfterLeavingAndComingBack() throws Exception {
        open(book("7010100009"));
        // Leaving and returning must not stack receivers: LocalBroadcastManager's private mActions
        // maps each action to its registered entries, and one is expected.
        controller.pause().stop().restart().resume();
        Map<String, List<?>> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app), "mActions");
        assertEquals(1, receivers.get("SOCKET_EVENT_LISTENER_FILTER").size());
    }

    /**
     * Finds the driver's marker by its icon resource and returns null while none is drawn.
     */
    private static Marker truck(GoogleMap map) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getIcon() != null && marker.getIcon().getResourceId() == R.drawable.truck_track_yellow_marker) return marker;
        }
        return null;
    }

    @Test
    public void callsTheDriverOnlyWithPhonePermission() throws Exception {
        // A one-stop trip shows its pickup and its only stop.
        ConfirmedBookingActivity activity = open(book("7010100003", 1));
        assertTrue(shows(binding(activity).getRoot(), "Chennai Central"));
        assertTrue(shows(binding(activity).getRoot(), "Stop 0"));
        binding(activity).inBottom.tvCall.performClick();
        // Without CALL_PHONE the tap shows a toast and starts the permission request instead of a
        // call.
        assertEquals("Please grant Phone permission.", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        // After the grant, the same tap starts ACTION_CALL to the driver's number as booked.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        binding(activity).inBottom.tvCall.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + trip.getDriver().getMobileNumber(), call.getDataString());
    }

    @Test
    public void cancelsWithAPickedReasonOnly() throws Exception {
        String id = book("7010100004");
        ConfirmedBookingActivity activity = open(id);
        // The screen loads the cancel reasons after the trip; its dialog lists only those in.
        AppTest.await("the screen's reasons", () -> ReflectionHelpers.<ArrayList<?>>getField(activity, "cancelRideReasonModelArrayList").size() == 5);
        binding(activity).inBottom.tvCancelRide.performClick();
        View cancel = dialog(activity, "cancel_booking_dialog").getView();
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancelList);
        // The dialog's list must show all five reasons before one is picked.
        AppTest.await("the reasons", () -> reasons.getChildCount() == 5);

        // Cancelling with no reason picked shows a toast and leaves the trip CONFIRMED on the
        // server.
        cancel.findViewById(R.id.tv_cancelRide).performClick();
        assertEquals("Please select the reason to Cancel Ride", ShadowToast.getTextOfLatestToast());
        assertEquals("CONFIRMED", AppTest.server().tripStatus(id));

        // Picks the second reason, after which the cancel goes through and the screen finishes.
        reasons.getChildAt(1).performClick();
        cancel.findViewById(R.id.tv_cancelRide).performClick();
        AppTest.await("the screen closes", activity::isFinishing);
        assertEquals("CANCELLED", AppTest.server().tripStatus(id));
        assertEquals(app.getString(R.string.cancelRideText), ShadowToast.getTextOfLatestToast());
        // A successful cancel clears the session's booking id to an empty string.
        assertEquals("", UserSessionManagerImpl.getBookingId());
    }

    @Test
    public void cancelDialogOpensAgainAfterARotation() throws Exception {
        String id = book("7010100010");
        open(id);
        AppTest.await("the screen's reasons", () -> ReflectionHelpers.<ArrayList<?>>getField(controller.get(), "cancelRideReasonModelArrayList").size() == 5);
        binding(controller.get()).inBottom.tvCancelRide.performClick();
        dialog(controller.get(), "cancel_booking_dialog");
        // recreate rebuilds the activity as a rotation does, and controller.get() then returns the
        // new instance.
        controller.recreate();
        ConfirmedBookingActivity rotated = controller.get();
        AppTest.await("the reasons again", () -> ReflectionHelpers.<ArrayList<?>>getField(rotated, "cancelRideReasonModelArrayList").size() == 5);
        // The dialog does not outlive the rotation; the button opens it again.
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("cancel_booking_dialog"));
        binding(rotated).inBottom.tvCancelRide.performClick();
        View cancel = dialog(rotated, "cancel_booking_dialog").getView();
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancelList);
        AppTest.await("the reasons", () -> reasons.getChildCount() == 5);
        reasons.getChildAt(1).performClick();
        cancel.findViewById(R.id.tv_cancelRide).performClick();
        AppTest.await("the screen closes", rotated::isFinishing);
        assertEquals("CANCELLED", AppTest.server().tripStatus(id));
    }

    @Test
    public void postpaidThenRatingDialogsAsTheTripEnds() throws Exception {
        String id = book("7010100005");
        ConfirmedBookingActivity activity = open(id);
        while (!AppTest.server().tripStatus(id).equals("UNLOADING")) AppTest.server().advanceTrip(id);
        assertEquals("UNLOADING_FINISHED", advance());
        // The postpaid dialog is tagged with the status name and shows the total, the convenience
        // fee and the booking id.
        View postpaid = dialog(activity, "UNLOADING_FINISHED").getView();
        assertTrue(shows(postpaid, "Rs. " + trip.getFareDetails().getTotal()));
        assertTrue(shows(postpaid, "Rs. " + trip.getFareDetails().getConvenienceFee()));
        assertTrue(shows(postpaid, trip.getBookingId()));
        postpaid.findViewById(R.id.tv_ok).performClick();

        // Payment and completion each send a push; the rating dialog is tagged COMPLETED.
        assertEquals("PAYMENT_RECEIVED", advance());
        assertEquals("COMPLETED", advance());
        View rating = dialog(activity, "COMPLETED").getView();
        ((RatingBar) rating.findViewById(R.id.rb_driver)).setRating(4);
        ((EditText) rating.findViewById(R.id.et_Comment)).setText("Careful with the boxes");
        rating.findViewById(R.id.tv_submit).performClick();
        AppTest.await("the screen closes", activity::isFinishing);
        assertEquals(app.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        ConfirmedTripDetailModel rated = RetrofitClient.getRetrofitApiService().getTransitsDetails(id).execute().body().getData();
        // With a single rating of 4, the trip's average reads back as the string "4.0".
        assertEquals("4.0", rated.getAverageRating());
    }

    @Test
    public void postpaidDialogWaitsForTheUserWhoLeftAsItCame() throws Exception {
        String id = book("7010100011");
        ConfirmedBookingActivity activity = open(id);
        while (!AppTest.server().tripStatus(id).equals("UNLOADING")) AppTest.server().advanceTrip(id);
        // The push comes just as the user leaves; the reload it asks for lands after the screen has stopped.
        assertEquals("UNLOADING_FINISHED", advance());
        controller.pause().stop();
        // The fragment is added under its tag even though the screen is stopped.
        AppTest.await("the postpaid dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("UNLOADING_FINISHED") != null);
        controller.restart().resume();
        AppTest.settle();
        // After restart and resume the dialog has a view and shows the total.
        assertTrue(shows(dialog(activity, "UNLOADING_FINISHED").getView(), "Rs. " + trip.getFareDetails().getTotal()));
    }

    @Test
    public void cancelledTripShowsNotAvailableThenCloses() throws Exception {
        String id = book("7010100006");
        ConfirmedBookingActivity activity = open(id);
        // Cancelled elsewhere (e.g. from the trips screen); the screen sees it when it comes back.
        RetrofitClient.getRetrofitApiService().cancelRide(new ConfirmedRequestModel(id, "cr-plans")).execute();
        // The pause and resume make the screen reload and find the trip cancelled.
        controller.pause().resume();
        AlertDialog[] notAvailable = new AlertDialog[1];
        AppTest.await("the dialog", () -> {
            // Takes a showing AlertDialog other than the loader dialog.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown instanceof AlertDialog && !(shown instanceof UserLoader)) notAvailable[0] = (AlertDialog) shown;
            }
            return notAvailable[0] != null;
        });
        assertTrue(shows(notAvailable[0].getWindow().getDecorView(), app.getString(R.string.truck_not_available_message)));
        // The screen waits for the user's tap before it finishes.
        assertFalse(activity.isFinishing());
        notAvailable[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.await("the screen closes", activity::isFinishing);
    }
}
