/*
 * Callbacks for the outcome of each home-map request. The presenter implements them and hands
 * itself to the request manager. Every request reports failure through the single onError.
 */
package com.lanvavio.user.screens.home.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.home.model.HomeResponseModel;

import java.util.ArrayList;

public interface HomeMapResponseListener {
    void onSuccessNearbyTruckListResponse(RetrofitApiResponse<HomeResponseModel> response);

    void onSuccessNearbyTruckListResponseOnMultipleLocations(RetrofitApiResponse<HomeResponseModel> response);

    void onSuccessFcmTokenUpdatedResponse(RetrofitApiResponse response);

    void onSuccessFavoritePlaceAddedResponse(RetrofitApiResponse response);

    void onSuccessFavoritePlacesResponse(RetrofitApiResponse<ArrayList<PlaceModel>> response);

    void onSuccessLogoutResponse(RetrofitApiResponse response);

    void onError(String errorMessage);
}
