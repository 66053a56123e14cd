package com.lanvavio.user.utils;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public class UserDebug {

    /***
     * Write an error log, using the message as tag and format string
     */
    public static void showErrorLog(String message, Object... obj) {
        // Both the tag and the format come from the message. Any "%" in it is read as a format
        // specifier.
        if (isDebugLog())
            Log.e(message, formatMessage(message, obj));
    }

    /**
     * Write an info log
     */

    public static void showLog(String TAG, String message) {
        if (isDebugLog())
            Log.i(TAG, message);
    }

    /**
     * Formatting string
     */

    public static String formatMessage(@NotNull String str,@NotNull Object[] obj) {
        return String.format(str, obj);
    }


    /**
     * This always returns true, so both log methods always write.
     */
    public static boolean isDebugLog() {
        return true;
    }
}
