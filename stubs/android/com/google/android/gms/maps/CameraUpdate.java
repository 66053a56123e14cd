// Stand-in for Google Play services maps' com.google.android.gms.maps.CameraUpdate: a camera change
// made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** New target, or null when the update fits bounds. */
    final LatLng target;
    /** New zoom, or null to keep the current one. */
    final Float zoom;
    /** Bounds to fit into the view, or null. */
    final LatLngBounds bounds;
    /** Padding in pixels around the fitted bounds. */
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
