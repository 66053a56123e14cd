package com.lanvavio.user.screens.home.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.fullDayBooking.model.Package;

import java.util.ArrayList;

/**
 * Actions the home map screen triggers. Results come back through HomeMapViewListener.
 */
public interface IHomeMapPresenter {
    void getNearbyTruckDrivers(LatLng latLng);

    /**
     * dropPlaceList may be null or empty. An empty list is sent in that case.
     */
    void getNearbyTruckDriversWithMultipleLocation(LatLng pickUp, ArrayList<PlaceModel> dropPlaceList, Package selectedPackage);

    void addFavoritePlace(PlaceModel addFavoritePlace);

    void removeFavoritePlace(String placeId);

    void getFavoritePlaceList();

    void updateFcmToken();

    void logoutUser();
}
