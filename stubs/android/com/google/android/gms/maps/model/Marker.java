// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Marker: a marker on
// the stand-in GoogleMap, made from MarkerOptions. It sits in its map's marker list until remove()
// or GoogleMap.clear(); a marker made without a map (owner null) is held by nothing.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> owner;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final boolean flat;
    private final boolean visible;
    private float alpha = 1.0f;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.flat = options.isFlat();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
