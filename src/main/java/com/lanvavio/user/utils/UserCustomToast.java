/*
 * Shows centered text toasts and a custom booking-status toast, all through static methods. The
 * Activity overload treats the message "INVALID_AUTH" as a logout signal: it wipes stored session
 * data and restarts at the login screen instead of showing anything. Java picks the overload by
 * the argument's declared type, so an Activity passed as a Context variable only gets a plain
 * toast.
 */
package com.lanvavio.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.LayoutCustomBookingToastBinding;
import com.lanvavio.user.screens.login.view.LoginActivity;

import java.util.HashMap;

public class UserCustomToast {


    /**
     * Description @ to show toast; on "INVALID_AUTH" clears the session and returns to login
     */
    public static void showToast(Activity activity, String message) {

        if (activity != null) {
            // The comparison ignores case, so "invalid_auth" also triggers logout.
            if (message.equalsIgnoreCase("INVALID_AUTH")) {
                UserSessionManagerImpl.getInstance(activity).saveGoodsType(null);
                UserSessionManagerImpl.getInstance(activity).saveFavoritePlacesList(new HashMap<>());
                UserSessionManagerImpl.getInstance(activity).saveRecentPlacesList(new HashMap<>());
                UserSessionManagerImpl.getInstance(activity).savePreference(AppPreferencesKey.AUTHENTICATION_TOKEN, "");
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TASK only works together with NEW_TASK. Together they drop the existing
                // back stack, so Back cannot return to screens opened while signed in.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Unlike the Activity overload, this one has no null check and no logout handling.
     */
    public static void showToast(Context context, String message) {

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Plays the notification sound and shows the booking status in a custom toast
     */
    public static void bookingStatusToast(Context context, String message) {

        // A sound failure is caught and printed so the toast below still appears.
        try {
            Uri notification = Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
            if (ringtone != null)
                ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout is inflated without a parent because the Toast owns the view once it is set.
        LayoutCustomBookingToastBinding layoutCustomBookingToastBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_custom_booking_toast, null, false);

        layoutCustomBookingToastBinding.status.setText(message);

        // A custom view needs a Toast built by its constructor rather than by makeText.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layoutCustomBookingToastBinding.getRoot());
        toast.show();
    }
}
