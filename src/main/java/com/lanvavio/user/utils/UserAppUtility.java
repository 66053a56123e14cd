package com.lanvavio.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.IUserSessionManager;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.LayoutBookingScheduledBinding;
import com.lanvavio.user.googleApi.model.Element;
import com.lanvavio.user.googleApi.model.PlaceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: map points, media urls, dates, common dialogs, saved
 * places, the profile picture picker and route totals.
 */
public class UserAppUtility {

    /**
     * Decodes an encoded polyline (the "points" of a route's overview polyline) into its points.
     */
    public static List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    public static LatLng createLatLng(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /**
     * Download url of an uploaded file (the _id that POST users/files returns):
     * REST base + "users/files/" + id. An empty or null id gives "".
     */
    public static String getMediaUrl(String imageId) {
        if (imageId == null || imageId.isEmpty()) {
            return "";
        }
        return System.getProperty("lanvavio.api.url", "https://api.freight-app.example/api/") + "users/files/" + imageId;
    }

    /**
     * Formats a server date (ISO-8601 in UTC, e.g. "2026-12-17T10:15:30.000Z", milliseconds
     * optional) with outPattern in the device's time zone. A date that cannot be read is returned
     * as it is; null gives "".
     */
    public static String getFormattedDate(String serverDate, String outPattern) {
        if (serverDate == null) {
            return "";
        }
        String[] inPatterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String inPattern : inPatterns) {
            SimpleDateFormat inFormat = new SimpleDateFormat(inPattern, Locale.US);
            inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = inFormat.parse(serverDate);
                return new SimpleDateFormat(outPattern, Locale.getDefault()).format(date);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return serverDate;
    }

    /**
     * Shows that no truck is available for the booking and returns the shown dialog.
     */
    public static Dialog showTruckNotAvailableDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.truck_not_available_title)
                .setMessage(R.string.truck_not_available_message)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows layout_booking_scheduled with the booking date and an OK button, and returns the shown
     * dialog.
     */
    public static Dialog showBookingScheduledDialog(Activity activity, String bookingDate) {
        LayoutBookingScheduledBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_booking_scheduled, null, false);
        binding.setTime(bookingDate);
        binding.executePendingBindings();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Adds the places to the saved recent places, keyed by place id, marked recent and marked
     * favourite when the saved favourites hold the same place id.
     */
    public static void saveRecentPlaces(Context context, List<PlaceModel> placeModelList) {
        if (placeModelList == null) {
            return;
        }
        IUserSessionManager sessionManager = UserSessionManagerImpl.getInstance(context);
        HashMap<String, PlaceModel> recentPlaces = sessionManager.readRecentPlacesList();
        HashMap<String, PlaceModel> favoritePlaces = sessionManager.readFavoritePlacesList();
        for (PlaceModel place : placeModelList) {
            if (place == null || place.getPlace_id() == null) {
                continue;
            }
            // The receiver's contact belongs to this booking only.
            place.setContactInfoModel(null);
            place.setRecent(true);
            place.setFavorite(favoritePlaces.containsKey(place.getPlace_id()));
            recentPlaces.put(place.getPlace_id(), place);
        }
        sessionManager.saveRecentPlacesList(recentPlaces);
    }

    /**
     * Sets the favourite flag of each saved recent place from the saved favourites.
     */
    public static void checkRecentFavoritesPlaces(Activity activity) {
        if (activity == null) {
            return;
        }
        IUserSessionManager sessionManager = UserSessionManagerImpl.getInstance(activity);
        HashMap<String, PlaceModel> recentPlaces = sessionManager.readRecentPlacesList();
        HashMap<String, PlaceModel> favoritePlaces = sessionManager.readFavoritePlacesList();
        for (PlaceModel place : recentPlaces.values()) {
            place.setFavorite(favoritePlaces.containsKey(place.getPlace_id()));
        }
        sessionManager.saveRecentPlacesList(recentPlaces);
    }

    /**
     * Offers camera or gallery. The picked image reaches fragment.onActivityResult with request
     * code 1888 (camera) or 1122 (gallery), RESULT_OK and the absolute path of a copy in the cache
     * folder under the "filePath" extra (see ImagePickerFragment).
     */
    public static void showImagePickerDialogForUpload(Activity activity, final Fragment fragment) {
        String[] items = {activity.getString(R.string.camera), activity.getString(R.string.gallery)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_picture)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ImagePickerFragment.start(fragment,
                                which == 0 ? ImagePickerFragment.REQUEST_CAMERA : ImagePickerFragment.REQUEST_GALLERY);
                    }
                })
                .show();
    }

    /**
     * Total distance of the elements in kilometres (Google gives each distance in metres).
     */
    public static double getTotalDistanceMatrix(List<Element> elements) {
        double meters = 0;
        if (elements != null) {
            for (Element element : elements) {
                if (element != null && element.getDistance() != null) {
                    meters += element.getDistance().getValue();
                }
            }
        }
        return meters / 1000.0;
    }

    /**
     * Total duration of the elements in minutes (Google gives each duration in seconds).
     */
    public static double getTotalDurationMatrix(List<Element> elements) {
        double seconds = 0;
        if (elements != null) {
            for (Element element : elements) {
                if (element != null && element.getDuration() != null) {
                    seconds += element.getDuration().getValue();
                }
            }
        }
        return seconds / 60.0;
    }

    /**
     * Title text for a trip status as the server sends it (upper case).
     */
    @StringRes
    public static int getTripStatusText(String status) {
        if (status == null) {
            return R.string.status_unknown;
        }
        switch (status.toUpperCase(Locale.US)) {
            case "PENDING":
                return R.string.status_pending;
            case "CONFIRMED":
                return R.string.status_confirmed;
            case "ACCEPT":
                return R.string.status_accept;
            case "ENROUTE":
                return R.string.status_enroute;
            case "AT_PICKUP":
                return R.string.status_at_pickup;
            case "LOADING":
                return R.string.status_loading;
            case "IN_TRANSIT":
                return R.string.status_in_transit;
            case "AT_DROP":
                return R.string.status_at_drop;
            case "UNLOADING":
                return R.string.status_unloading;
            case "UNLOADING_FINISHED":
                return R.string.status_unloading_finished;
            case "PAYMENT_RECEIVED":
                return R.string.status_payment_received;
            case "COMPLETED":
            case "RATING":
                return R.string.status_completed;
            case "CANCELLED":
                return R.string.status_cancelled;
            case "EXPIRED":
                return R.string.status_expired;
            case "REJECT":
                return R.string.status_rejected;
            default:
                return R.string.status_unknown;
        }
    }
}
