/*
 * SocketEventListener calls this for updates not flagged as trip updates.
 */
package com.lanvavio.user.socket;

import com.lanvavio.user.screens.home.model.TruckDriverInfo;

public interface ISocketListener {
    public void onTruckLocationUpdate(TruckDriverInfo truckDriverInfo);
}
