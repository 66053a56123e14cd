// Stand-in for Google Play services location's com.google.android.gms.location.LocationSettingsResponse:
// the answer of a passed location-settings check (the app reads nothing from it).
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
