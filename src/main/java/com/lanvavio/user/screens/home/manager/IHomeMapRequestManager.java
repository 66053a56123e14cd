/*
 * Declares the home map screen's server requests: nearby trucks for one point or for a pickup with
 * several drops, logout, FCM token update, and adding, removing and listing favourite places.
 * Every method returns void, so results come back by other means, such as the listener that
 * HomeMapRequestManagerImpl calls.
 */
package com.lanvavio.user.screens.home.manager;

import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.home.model.HomeRequestModel;
import com.lanvavio.user.screens.home.model.MyLatLng;

import java.util.List;

public interface IHomeMapRequestManager {
    void getNearbyTruckList(String lat, String lon);

    void getNearbyTruckListByMultipleLocations(
            String pickupLat,
            String pickupLng,
            Package selectedPackageModel,
            List<MyLatLng> allDropLatLng);

    void logout(String fcmToken);
    void updateFcmTokenRequest(HomeRequestModel homeRequestModel);
    void addFavoritePlaceRequest(PlaceModel placeModel);
    void removeFavoritePlaceRequest(String id);
    void getFavoritePlacesRequest();
}
