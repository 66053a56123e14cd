/*
 * Runs on the looper of the thread that first called SocketManager.getInstance. It turns each
 * message into a local broadcast with action SOCKET_EVENT_LISTENER_FILTER that carries the JSON
 * text and the trip flag. Receivers such as SocketEventListener must register for that action to
 * get updates.
 */
package com.lanvavio.user.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

class SocketMessageHandler extends Handler {

    public static final int MESSAGE = 0;
    static final String MSG = "message";
    static final String IS_TRIP_UPDATE = "is_trip_update";
    private final Context mContext;

    public SocketMessageHandler(Context context) {
        // Keeping the application context means no activity is held by this long-lived handler.
        mContext = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        String message = b.getString(MSG);
        boolean isTripUpdate = b.getBoolean(IS_TRIP_UPDATE);

        Intent intent = new Intent("SOCKET_EVENT_LISTENER_FILTER");
        intent.putExtra(MSG, message);
        intent.putExtra(IS_TRIP_UPDATE, isTripUpdate);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
