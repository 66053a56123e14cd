// Stand-in for Google Play services maps' com.google.android.gms.maps.model.BitmapDescriptorFactory:
// makes marker images; only fromResource is called by the app.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
