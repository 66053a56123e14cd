package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Gets the points of a decoded route polyline, on the main thread.
 */
public interface PolylineDecodeListener {
    void onPolyLineDecodeList(List<LatLng> latLngs);
}
