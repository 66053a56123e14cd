/*
 * Callbacks the home presenter uses to hand results to its view: logout, favourite places, nearby
 * truck drivers, vehicle types, multiple-location sending, and errors given as a message string.
 */
package com.lanvavio.user.screens.home.view;

import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;

import java.util.ArrayList;

public interface HomeMapViewListener {
    void onSuccessLogout();

    void onSuccessFavoritePlaceAdded();

    void onSuccessFavoritePlaces(ArrayList<PlaceModel> favoritePlaces);

    void onSuccessNearbyTruckDriverList(ArrayList<TruckDriverInfo> truckDrivers);

    void onSuccessTotalVehiclesList(ArrayList<TruckTypeInfoModel> truckTypeInfoModels);

    void onSuccessSendMultipleLocation(HomeResponseModel homeResponseModel);

    void onError(String error);
}
