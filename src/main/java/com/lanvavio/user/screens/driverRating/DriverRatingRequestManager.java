/*
 * Sends the two driver-rating network calls through the shared Retrofit service and turns each
 * outcome into one listener call. Both calls are queued and answered asynchronously. A reply the
 * server flags as an error and a failed call both end in onError with a message, and a clean reply
 * goes to the matching success method. The context is kept only to look up a message string when a
 * failure carries no text of its own.
 */
package com.lanvavio.user.screens.driverRating;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;

public class DriverRatingRequestManager {

    private DriverRatingResponseListener responseListener;
    private Context context;

    public DriverRatingRequestManager(Context context, DriverRatingResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public void rateDriverRequest(DriverRateRequest rateRequest){
        RetrofitClient.getRetrofitApiService().rateDriver(rateRequest).enqueue(
                new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        // A reply can arrive successfully and still be marked as an error, and
                        // then its detail text becomes the error message.
                        if(!response.isError())
                            responseListener.onSuccessRateDriver(response);
                        else
                            responseListener.onError(response.getDetail());
                    }
                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // When the failure has no message, its error code is passed to getString
                        // as a string resource id, so that code must name a valid resource.
                        responseListener.onError(errorResponse.getErrorMessage() == null ?
                                context.getString(errorResponse.getErrorCode()) :
                                errorResponse.getErrorMessage());
                    }
                }));
    }

    /**
     * Fetches the trip details for a transit id, and the presenter later reads a
     * ConfirmedTripDetailModel from the reply's data.
     */
    public void getDriverInfo(String transitId){
        RetrofitClient.getRetrofitApiService().getTransitsDetails(transitId).enqueue(
                new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if(!response.isError())
                            responseListener.onSuccessDriverDetailsResponse(response);
                        else
                            responseListener.onError(response.getDetail());
                    }
                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        responseListener.onError(errorResponse.getErrorMessage() == null ?
                                context.getString(errorResponse.getErrorCode()) :
                                errorResponse.getErrorMessage());
                    }
                }));
    }
}
