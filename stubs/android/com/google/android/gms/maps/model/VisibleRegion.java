// Stand-in for Google Play services maps' com.google.android.gms.maps.model.VisibleRegion: the part
// of the world the stand-in map's view shows, as a LatLngBounds.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
