/*
 * Drives the home map. The view calls it, it starts requests through HomeMapRequestManagerImpl,
 * and the manager reports back through the HomeMapResponseListener methods this class implements.
 * Blocking requests show the UserLoader before sending, and the matching success callback or
 * onError dismisses it. The nearby-drivers response also rebuilds a cache of vehicle types keyed
 * by id. Each driver's estimated arrival time is copied into its type as whole minutes before the
 * list goes to the view.
 */
package com.lanvavio.user.screens.home.presenter;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.home.manager.HomeMapRequestManagerImpl;
import com.lanvavio.user.screens.home.model.HomeRequestModel;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.MyLatLng;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.home.view.HomeMapViewListener;
import com.lanvavio.user.utils.UserLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeMapPresenterImpl implements IHomeMapPresenter, HomeMapResponseListener {

    private Activity activity;
    private HomeMapViewListener viewListener;
    private final UserLoader loader;
    private HomeMapRequestManagerImpl requestManager;
    /**
     * Maps a vehicle type id to its info. It is cleared and refilled on every nearby-drivers
     * response, so it only reflects the latest one.
     */
    private HashMap<String, TruckTypeInfoModel> truckTypeInfoHashMap;

    public HomeMapPresenterImpl(Activity activity, HomeMapViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passing this makes the manager's callbacks arrive in the on... methods below.
        this.requestManager = new HomeMapRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
        truckTypeInfoHashMap = new HashMap<>();
    }

    @Override
    public void getNearbyTruckDrivers(LatLng latLng) {
        // The coordinates are sent as strings through string concatenation.
        requestManager.getNearbyTruckList("" + latLng.latitude, "" + latLng.longitude);
    }

    @Override
    public void getNearbyTruckDriversWithMultipleLocation(LatLng pickUp, ArrayList<PlaceModel> dropPlaceList, Package selectedPackage) {
        // The loader stays up until onSuccessNearbyTruckListResponseOnMultipleLocations or onError
        // dismisses it.
        loader.show();
        List<MyLatLng> latLngList = new ArrayList<>();
        if (dropPlaceList != null && dropPlaceList.size() > 0) {
            for (PlaceModel placeModel : dropPlaceList) {
                // Only the lat and lng from each place's geometry are kept and sent as MyLatLng.
                latLngList.add(new MyLatLng(placeModel.getGeometry().getGoogleLocation().getLat(), placeModel.getGeometry().getGoogleLocation().getLng()));
            }
        }

        requestManager.getNearbyTruckListByMultipleLocations("" + pickUp.latitude, "" + pickUp.longitude, selectedPackage, latLngList);
    }

    @Override
    public void addFavoritePlace(PlaceModel placeModel) {
        requestManager.addFavoritePlaceRequest(placeModel);
        // The loader is shown after the request is queued and is dismissed by
        // onSuccessFavoritePlaceAddedResponse or onError.
        loader.show();
    }

    @Override
    public void removeFavoritePlace(String placeId) {
        requestManager.removeFavoritePlaceRequest(placeId);
        loader.show();
    }

    @Override
    public void getFavoritePlaceList() {
        requestManager.getFavoritePlacesRequest();
    }

    @Override
    public void updateFcmToken() {
        // The session's stored FCM token is wrapped in a HomeRequestModel as the request body.
        requestManager.updateFcmTokenRequest(new HomeRequestModel(UserSessionManagerImpl.getFcmToken()));
    }

    @Override
    public void logoutUser() {
        requestManager.logout(UserSessionManagerImpl.getFcmToken());
        loader.show();
    }

    @Override
    public void onSuccessNearbyTruckListResponse(RetrofitApiResponse<HomeResponseModel> response) {
        // Clearing first keeps vehicle types from an earlier response from showing up in this one.
        truckTypeInfoHashMap.clear();
        // The ongoing-trip flag is saved to the session even when the driver list is null.
        UserSessionManagerImpl.setIsTrip(response.getData().isHasOnGoingTrip());
        // When the driver list is null, neither list reaches the view, but the loader is still
        // dismissed below.
        if (response.getData().getNearByDrivers() != null) {
            viewListener.onSuccessNearbyTruckDriverList(response.getData().getNearByDrivers());

            // If two vehicles share an id, the later one replaces the earlier in the map.
            for (TruckTypeInfoModel vehicle : response.getData().getTotalVehicles()) {
                truckTypeInfoHashMap.put(vehicle.get_id(), vehicle);
            }
            // Each driver overwrites the estimated time on its type's vehicle, so the last driver
            // of a type in the list decides what is shown. Drivers whose type id is absent from
            // totalVehicles are skipped.
            for (TruckDriverInfo driver : response.getData().getNearByDrivers()) {
                if (truckTypeInfoHashMap.containsKey(driver.getTypeDetailInfo().get_id())) {
                    TruckTypeInfoModel vehicle = truckTypeInfoHashMap.get(driver.getTypeDetailInfo().get_id());
                    // estimated time arrives in seconds; shown in whole minutes, at least 1
                    long minutes = Math.round(Double.parseDouble(driver.getEstimatedTime()) / 60.0);
                    // For example, 20 seconds gives round(0.33) = 0, which is shown as 1. 150
                    // seconds gives round(2.5) = 3.
                    vehicle.setEstimatedTime((minutes == 0 ? 1 : minutes) + "");
                    truckTypeInfoHashMap.put(driver.getTypeDetailInfo().get_id(), vehicle);
                }
            }

            // HashMap values come back in no particular order, and the view receives a new list
            // copy.
            viewListener.onSuccessTotalVehiclesList(new ArrayList<>(truckTypeInfoHashMap.values()));
        }
        loader.dismiss();
    }

    @Override
    public void onSuccessNearbyTruckListResponseOnMultipleLocations(RetrofitApiResponse<HomeResponseModel> response) {
        // Unlike the single-location response, this data goes to the view unchanged, and the type
        // cache is left alone.
        viewListener.onSuccessSendMultipleLocation(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessFavoritePlaceAddedResponse(RetrofitApiResponse response) {
        viewListener.onSuccessFavoritePlaceAdded();
        loader.dismiss();
    }

    @Override
    public void onSuccessFavoritePlacesResponse(RetrofitApiResponse<ArrayList<PlaceModel>> response) {
        viewListener.onSuccessFavoritePlaces(response.getData());
        loader.dismiss();
    }

    @Override
    public void onError(String errorMessage) {
        viewListener.onError(errorMessage);
        loader.dismiss();
    }

    @Override
    public void onSuccessFcmTokenUpdatedResponse(RetrofitApiResponse response) {
    }

    @Override
    public void onSuccessLogoutResponse(RetrofitApiResponse response) {
        viewListener.onSuccessLogout();
        loader.dismiss();
    }
}
