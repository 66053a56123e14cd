/*
 * SocketEventListener calls this for updates flagged as trip updates.
 */
package com.lanvavio.user.socket;

import com.lanvavio.user.screens.home.model.TruckDriverInfo;

public interface ISocketTripListener {
    public void onDriverUpdate(TruckDriverInfo truckDriverInfo);
}
