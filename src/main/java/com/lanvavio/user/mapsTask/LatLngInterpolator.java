package com.lanvavio.user.mapsTask;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gives the point a given fraction of the way from a to b; used to animate markers.
 */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Moves along the great circle between the two points (spherical linear interpolation on the
     * unit sphere), so long moves follow the earth's curve. Points too close for the sphere's
     * arithmetic are interpolated linearly.
     */
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat1 = Math.toRadians(a.latitude);
            double lng1 = Math.toRadians(a.longitude);
            double lat2 = Math.toRadians(b.latitude);
            double lng2 = Math.toRadians(b.longitude);

            // Central angle between the two points (haversine form).
            double sinHalfLat = Math.sin((lat2 - lat1) / 2);
            double sinHalfLng = Math.sin((lng2 - lng1) / 2);
            double angle = 2 * Math.asin(Math.min(1.0, Math.sqrt(sinHalfLat * sinHalfLat
                    + Math.cos(lat1) * Math.cos(lat2) * sinHalfLng * sinHalfLng)));
            double sinAngle = Math.sin(angle);
            if (sinAngle < 1e-9) {
                double lngDelta = b.longitude - a.longitude;
                // Takes the short way across the 180th meridian.
                if (lngDelta > 180) {
                    lngDelta -= 360;
                } else if (lngDelta < -180) {
                    lngDelta += 360;
                }
                return new LatLng(a.latitude + fraction * (b.latitude - a.latitude),
                        a.longitude + fraction * lngDelta);
            }

            // Weights of the two end points, then the point back from 3D to latitude/longitude.
            double weightA = Math.sin((1 - fraction) * angle) / sinAngle;
            double weightB = Math.sin(fraction * angle) / sinAngle;
            double x = weightA * Math.cos(lat1) * Math.cos(lng1) + weightB * Math.cos(lat2) * Math.cos(lng2);
            double y = weightA * Math.cos(lat1) * Math.sin(lng1) + weightB * Math.cos(lat2) * Math.sin(lng2);
            double z = weightA * Math.sin(lat1) + weightB * Math.sin(lat2);
            return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))),
                    Math.toDegrees(Math.atan2(y, x)));
        }
    }
}
