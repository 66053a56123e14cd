package com.lanvavio.user.mapsTask;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding with the platform Geocoder, off the main thread. Started with the extras
 * "address_receiver" (ResultReceiver) and "location_data_extra" (Location); answers through the
 * receiver with "result_data_key" (the address lines joined by "\n", or one of the failure texts
 * below) and "location_data_extra" (a LatLng of the very coordinates asked for, so the caller can
 * match the answer exactly). A found address also carries "location_data_state" (its admin area,
 * when known), "location_main_text" (the first part of its first line) and
 * "location_secondary_text" (the rest).
 */
public class FetchAddressIntentService extends IntentService {

    private static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;

    private static final String NO_SERVICE = "Please check your internet connection";
    private static final String NO_ADDRESS = "No Address Found";

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra("address_receiver");
        Location location = intent.getParcelableExtra("location_data_extra");
        if (receiver == null) {
            return;
        }
        if (location == null) {
            deliverFailure(receiver, "", null);
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        List<Address> addresses;
        try {
            addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            // No geocoder backend or no network.
            deliverFailure(receiver, NO_SERVICE, latLng);
            return;
        } catch (IllegalArgumentException e) {
            // Coordinates out of range.
            deliverFailure(receiver, "", latLng);
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            deliverFailure(receiver, NO_ADDRESS, latLng);
            return;
        }

        Address address = addresses.get(0);
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (address.getAddressLine(i) != null) {
                lines.add(address.getAddressLine(i));
            }
        }
        if (lines.isEmpty()) {
            deliverFailure(receiver, NO_ADDRESS, latLng);
            return;
        }

        // "12 MG Road, Bengaluru, Karnataka" gives main "12 MG Road" and secondary
        // "Bengaluru, Karnataka"; further lines are added to the secondary text.
        String firstLine = lines.get(0);
        int comma = firstLine.indexOf(',');
        String mainText = comma < 0 ? firstLine.trim() : firstLine.substring(0, comma).trim();
        StringBuilder secondaryText = new StringBuilder(comma < 0 ? "" : firstLine.substring(comma + 1).trim());
        for (int i = 1; i < lines.size(); i++) {
            if (secondaryText.length() > 0) {
                secondaryText.append(", ");
            }
            secondaryText.append(lines.get(i).trim());
        }

        Bundle bundle = new Bundle();
        bundle.putString("result_data_key", TextUtils.join("\n", lines));
        bundle.putParcelable("location_data_extra", latLng);
        bundle.putString("location_data_state", address.getAdminArea());
        bundle.putString("location_main_text", mainText);
        bundle.putString("location_secondary_text", secondaryText.toString());
        receiver.send(SUCCESS_RESULT, bundle);
    }

    private void deliverFailure(ResultReceiver receiver, String message, LatLng latLng) {
        Bundle bundle = new Bundle();
        bundle.putString("result_data_key", message);
        bundle.putParcelable("location_data_extra", latLng);
        receiver.send(FAILURE_RESULT, bundle);
    }
}
