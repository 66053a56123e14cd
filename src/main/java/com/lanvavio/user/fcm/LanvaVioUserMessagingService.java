package com.lanvavio.user.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.home.view.HomeMapFragment;
import com.lanvavio.user.screens.trips.view.TripDetailsActivity;

import java.util.Map;

/**
 * Push messages about a trip ("trip_status", "confirmed_booking_id") go, as a local broadcast, to
 * the screen that is showing: the confirmed-booking screens, trip details, the home map (its
 * rating and payment dialogs), or else home while it shows; a hidden home gets nothing (it could not
 * show a dialog).
 */
public class LanvaVioUserMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String tripStatus = data.get("trip_status");
        if (tripStatus == null)
            return;
        String action;
        if (ConfirmedBookingActivity.viewVisibility || FullDayConfirmedBookingActivity.viewVisibility)
            action = "confirm_notify_trip_status";
        else if (TripDetailsActivity.viewVisibility)
            action = "trip_notify_trip_status";
        else if (HomeMapFragment.viewVisibility && (tripStatus.equalsIgnoreCase("COMPLETED") || tripStatus.equalsIgnoreCase("UNLOADING_FINISHED")))
            action = "notify_confirmed_booking_data";
        else if (HomeActivity.viewVisibility)
            action = "home_notify_trip_status";
        else
            return;
        Intent intent = new Intent(action);
        intent.putExtra("trip_status", tripStatus);
        intent.putExtra("confirmed_booking_id", data.get("confirmed_booking_id"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
