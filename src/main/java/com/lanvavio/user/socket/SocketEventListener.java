/*
 * Receives local broadcasts from SocketMessageHandler, parses their JSON into a TruckDriverInfo
 * with Jackson, and routes it by the trip-update flag. Each instance holds only the listener its
 * constructor was given, so a receiver built with the map listener drops trip updates, and the
 * reverse.
 */
package com.lanvavio.user.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;

import java.io.IOException;

public class SocketEventListener extends BroadcastReceiver {
    private ISocketListener mISocketListener;
    private ISocketTripListener mISocketTripListener;

    public SocketEventListener(@NonNull ISocketListener socketListener) {
        mISocketListener = socketListener;
    }

    public SocketEventListener(@NonNull ISocketTripListener tripListener) {
        mISocketTripListener = tripListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(SocketMessageHandler.MSG);
        ObjectMapper objectMapper = new ObjectMapper();
        // readerForUpdating fills this fresh object from the JSON fields.
        TruckDriverInfo truckDriverInfo = new TruckDriverInfo();
        try {
            // If parsing fails, the stack trace is printed and nothing is delivered.
            truckDriverInfo = objectMapper.readerForUpdating(truckDriverInfo).readValue(json);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The extra defaults to false, so a broadcast without it goes to the map listener.
        if (intent.getBooleanExtra(SocketMessageHandler.IS_TRIP_UPDATE, false)) {
            if (mISocketTripListener != null) {
                mISocketTripListener.onDriverUpdate(truckDriverInfo);
            }
        } else {
            if (mISocketListener != null)
                mISocketListener.onTruckLocationUpdate(truckDriverInfo);
        }
    }
}
