// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Polyline: a line on the
// stand-in GoogleMap, kept in its map's polyline list until remove() or GoogleMap.clear().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> owner;
    private List<LatLng> points;
    private int color = 0xff000000;

    public Polyline(PolylineOptions options, Collection<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
