/*
 * Sends the home map screen's server requests through the shared Retrofit service and turns each
 * reply into a call on one HomeMapResponseListener. Each method enqueues its call and returns at
 * once; the result arrives later through a RetrofitResponseCallback. A reply with isError false
 * goes to that method's own success callback, a reply flagged as an error sends its detail to
 * onError, and a transport failure sends onError a message. The context is used only to resolve
 * error codes into strings, and the listener is fixed at construction, so every reply goes to the
 * same object.
 */
package com.lanvavio.user.screens.home.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.home.model.HomeRequestModel;
import com.lanvavio.user.screens.home.model.MyLatLng;
import com.lanvavio.user.screens.home.presenter.HomeMapResponseListener;

import java.util.List;

public class HomeMapRequestManagerImpl implements IHomeMapRequestManager {

    private Context context;
    private HomeMapResponseListener responseListener;

    /**
     * Both arguments are stored as given. A null listener fails on the first reply, and a null
     * context fails only when an error code must be resolved.
     */
    public HomeMapRequestManagerImpl(Context context, HomeMapResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getNearbyTruckList(String lat, String lon) {
        RetrofitClient.getRetrofitApiService().nearByVehicles(lat, lon).enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        // isError is the server's own flag inside a delivered reply, separate from
                        // the transport failure handled in onError below.
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessNearbyTruckListResponse(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // Prefers the error's own message; when it is null, the error code is used
                        // as a string resource id and looked up through the context.
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    /**
     * Asks for trucks for a pickup point together with every point in allDropLatLngList and an
     * optional package id.
     */
    @Override
    public void getNearbyTruckListByMultipleLocations(
            String pickupLat,
            String pickupLng,
            Package selectedPackageModel,
            List<MyLatLng> allDropLatLngList) {

        // A null package gives a null package id; the call is made either way.
        String selectedPackageId = selectedPackageModel == null
                ? null : selectedPackageModel.get_id();

        // The coordinates are sent as the strings received, with no parsing or checking here.
        RetrofitClient.getRetrofitApiService().nearByVehiclesByMultipleLocations(
                pickupLat, pickupLng, selectedPackageId, allDropLatLngList).enqueue(new RetrofitResponse<>(
                        new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        // Success goes to a different listener method from getNearbyTruckList, so
                        // single- and multi-location replies are handled apart.
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessNearbyTruckListResponseOnMultipleLocations(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }
    @Override
    public void logout(String fcmToken) {
        // The FCM token is the only argument. The listener hears of success through
        // onSuccessLogoutResponse and of every failure through onError.
        RetrofitClient.getRetrofitApiService().logout(fcmToken).enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessLogoutResponse(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void updateFcmTokenRequest(HomeRequestModel homeRequestModel) {
        RetrofitClient.getRetrofitApiService().updateFcmToken(homeRequestModel).enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        // Unlike the other methods, a reply flagged as an error is dropped here
                        // and no listener method is called for it. Transport failures still reach
                        // onError.
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessFcmTokenUpdatedResponse(retrofitResponse);
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void addFavoritePlaceRequest(PlaceModel placeModel) {
        // The PlaceModel itself is the request argument, and success is reported with the server
        // reply rather than the place.
        RetrofitClient.getRetrofitApiService().addFavoriteLocation(placeModel).enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessFavoritePlaceAddedResponse(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void removeFavoritePlaceRequest(String id) {
        // id is sent as given, with no null or empty check here.
        RetrofitClient.getRetrofitApiService().removeFavoriteLocation(id).enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        // Removal reports success through onSuccessFavoritePlaceAddedResponse, the
                        // same method addFavoritePlaceRequest uses, so that listener method
                        // handles both outcomes.
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessFavoritePlaceAddedResponse(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }

    @Override
    public void getFavoritePlacesRequest() {
        // Fetches the whole favourite list; the reply goes to onSuccessFavoritePlacesResponse for
        // the listener to unpack.
        RetrofitClient.getRetrofitApiService().getFavoriteList().enqueue(new RetrofitResponse<>(
                new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse retrofitResponse) {
                        if (!retrofitResponse.isError())
                            responseListener.onSuccessFavoritePlacesResponse(retrofitResponse);
                        else {
                            responseListener.onError(retrofitResponse.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null
                                ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
                    }
                }));
    }
}
