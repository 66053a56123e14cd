/*
 * Sends three API calls through the shared Retrofit service and reports each outcome to one
 * ConfirmedBookingResponseListener: fetch a transit's details by booking id, fetch cancellation
 * reasons, and cancel a ride. Each call is enqueued, so results arrive later on the callback
 * rather than as return values. Every callback first checks the response's isError flag: a clear
 * response goes to the matching success method, and a flagged one sends its detail text to
 * onError. Transport failures become a message: the error's own text, or failing that, a string
 * resource looked up by its error code through the stored Context.
 */
package com.lanvavio.user.screens.bookingConfirmation.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.presenter.ConfirmedBookingResponseListener;

public class ConfirmedBookingRequestManagerImpl implements IConfirmedBookingRequestManager {
    /**
     * Used only to turn error codes into string resources when a failure has no message of its
     * own.
     */
    private Context context;
    private ConfirmedBookingResponseListener responseListener;

    public ConfirmedBookingRequestManagerImpl(Context context, ConfirmedBookingResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getTransitsDetailsRequest(String bookingId) {
        RetrofitClient.getRetrofitApiService().getTransitsDetails(bookingId)
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        // A delivered response can still be an error; its detail text is then what
                        // the listener shows.
                        if (!response.isError()) {
                            responseListener.onSuccessTransitsDetails(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // Example: a failure whose getErrorMessage is null resolves getErrorCode
                        // through context.getString. The code must therefore be a valid string
                        // resource id, or getString throws Resources.NotFoundException.
                        String errorMessage = errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage();
                        responseListener.onError(errorMessage);
                    }
                }));
    }

    @Override
    public void getCancelReasonListRequest() {
        RetrofitClient.getRetrofitApiService().getCancelReasonList()
                .enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            // Passes the whole response; the listener extracts the reasons list
                            // itself.
                            responseListener.onSuccessCancelReasonList(response);
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage();
                        responseListener.onError(errorMessage);
                    }
                }));
    }

    @Override
    public void cancelRideRequest(final ConfirmedRequestModel confirmedRequestModel) {
        // The model carries the transit id and the chosen cancel reason id for this call.
        RetrofitClient.getRetrofitApiService().cancelRide(confirmedRequestModel)
                .enqueue(new RetrofitResponse<RetrofitApiResponse>(new RetrofitResponseCallback<RetrofitApiResponse>() {
                    @Override
                    public void onSuccess(@NonNull RetrofitApiResponse response) {
                        if (!response.isError()) {
                            // Cancel success carries no payload; only the error path passes text
                            // along.
                            responseListener.onSuccessCancelRide();
                        } else {
                            responseListener.onError(response.getDetail());
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorResponse errorResponse) {
                        // Resolved the same way as in the other two calls.
                        String errorMessage = errorResponse.getErrorMessage() == null ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage();
                        responseListener.onError(errorMessage);
                    }
                }));
    }


}
