/*
 * Sends the package-list request through the shared Retrofit service and reports the result to the
 * listener without blocking the caller. Each call enqueues one request. Its callback sends exactly
 * one success or error to the listener.
 */
package com.lanvavio.user.screens.fullDayBooking.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;

public class FullDayBookingRequestManager implements IFullDayBookingeRequestManager {


    private Context context;
    private IFullDayBookingResponseListener responseListener;

    public FullDayBookingRequestManager(Context context, IFullDayBookingResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getPackages(String skip, String limit, LatLng location) {
        // The location must not be null, because its coordinates are read before the call is
        // built; each is sent as text, so a latitude of 12.5 goes as "12.5".
        RetrofitClient
                .getRetrofitApiService()
                .getPackagesList(skip, limit,String.valueOf(location.latitude) ,String.valueOf(location.longitude))
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        // A reply that reaches onSuccess can still carry an error flag from the
                        // server; in that case its detail text is sent as the error message.
                        if (!response.isError()) {
                            responseListener.onSuccessPackageList(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse response) {
                        // The server's message is preferred; when it is null, the error code is
                        // used as a string resource id and resolved through the context, so it
                        // must name a real resource.
                        responseListener.onError(response.getErrorMessage() == null ? context.getString(response.getErrorCode()) : response.getErrorMessage());
                    }
                }));
    }
}
