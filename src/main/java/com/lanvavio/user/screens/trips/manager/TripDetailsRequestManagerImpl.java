/*
 * Sends the four trip requests through the shared Retrofit API service and reports each outcome to
 * one TripDetailsResponseListener. Each method builds a Call, wraps an anonymous
 * RetrofitResponseCallback in a RetrofitResponse and enqueues it, so the result arrives
 * asynchronously rather than as a return value. A reply the server flags as an error goes to
 * onError with its detail text, as does a transport failure; only unflagged replies reach the
 * matching success method. The Context is used only to resolve error codes into strings.
 */
package com.lanvavio.user.screens.trips.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;
import com.lanvavio.user.screens.trips.presenter.TripDetailsResponseListener;

import retrofit2.Call;

public class TripDetailsRequestManagerImpl implements ITripDetailsRequestManager {

    private Context context;
    /**
     * Receives every success and error from this class; the presenter passes itself in here.
     */
    private TripDetailsResponseListener responseListener;

    public TripDetailsRequestManagerImpl(Context context, TripDetailsResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getTripsListRequest(String skip, String limit) {
        // skip and limit go to the API exactly as given, with no parsing or range check in this
        // method.
        Call<RetrofitApiResponse<TripDetailsModel>> call = RetrofitClient.getRetrofitApiService().getTransitList(skip, limit);
        RetrofitResponseCallback<RetrofitApiResponse> responseCallback = new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                // A reply can arrive normally yet carry an error flag; that case goes to onError
                // with the server's detail message instead of being treated as a success.
                if (!response.isError()) {
                    responseListener.onSuccessTripList(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse response) {
                // When the failure has no message, its error code is used as a string resource id,
                // so that code must name a resource in this Context or getString throws.
                responseListener.onError((response.getErrorMessage() == null) ? context.getString(response.getErrorCode()) : response.getErrorMessage());
            }
        };
        // enqueue runs the call asynchronously, and the listener is invoked later through the
        // wrapped callback.
        call.enqueue(new RetrofitResponse<>(responseCallback));
    }

    @Override
    public void getTransitsDetailsRequest(String transitId) {
        Call<RetrofitApiResponse<ConfirmedTripDetailModel>> call = RetrofitClient.getRetrofitApiService().getTransitsDetails(transitId);
        RetrofitResponseCallback<RetrofitApiResponse> responseCallback = new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    // The whole response is passed on; the presenter unwraps getData itself.
                    responseListener.onSuccessTransitsDetails(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse response) {
                responseListener.onError((response.getErrorMessage() == null) ? context.getString(response.getErrorCode()) : response.getErrorMessage());
            }
        };
        call.enqueue(new RetrofitResponse<>(responseCallback));
    }

    @Override
    public void getCancelReasonListRequest() {
        // Takes no arguments, and nothing is cached here, so each call fetches the reason list
        // again.
        Call<RetrofitApiResponse<ConfirmedResponseModel>> call = RetrofitClient.getRetrofitApiService().getCancelReasonList();
        RetrofitResponseCallback<RetrofitApiResponse> responseCallback = new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessCancelReasonList(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse response) {
                responseListener.onError((response.getErrorMessage() == null) ? context.getString(response.getErrorCode()) : response.getErrorMessage());
            }
        };
        call.enqueue(new RetrofitResponse<>(responseCallback));
    }

    @Override
    public void cancelRideRequest(ConfirmedRequestModel model) {
        // The call uses a raw RetrofitApiResponse because no payload is read: on success only the
        // argument-less onSuccessCancelRide is called.
        Call<RetrofitApiResponse> call = RetrofitClient.getRetrofitApiService().cancelRide(model);
        RetrofitResponseCallback<RetrofitApiResponse> responseCallback = new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                if (!response.isError()) {
                    responseListener.onSuccessCancelRide();
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse response) {
                responseListener.onError((response.getErrorMessage() == null) ? context.getString(response.getErrorCode()) : response.getErrorMessage());
            }
        };
        call.enqueue(new RetrofitResponse<>(responseCallback));
    }
}
