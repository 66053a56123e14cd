/*
 * Fetches trip details by transit id and hands the outcome to a PostpaidPaymentResponseListener.
 * Responses not flagged as errors go to onSuccessTransitDetailsResponse. Server-flagged errors and
 * transport failures both reach onError as a display string. The call is enqueued, so results
 * arrive later, not as a return value.
 */
package com.lanvavio.user.screens.postpaidPayment;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

import retrofit2.Call;

public class PostpaidPaymentDriverRatingRequestManager {
    /**
     * Used only to resolve a string resource when a failure carries an error code but no message.
     */
    private Context context;
    private PostpaidPaymentResponseListener responseListener;

    public PostpaidPaymentDriverRatingRequestManager(Context mContext, PostpaidPaymentResponseListener transitDetailsResponseListener) {
        this.context = mContext;
        this.responseListener = transitDetailsResponseListener;
    }

    /**
     * Returns as soon as the call is enqueued; exactly one of the listener's two methods is
     * invoked later.
     */
    public void getTripDetailsRequest(String transitId) {
        Call<RetrofitApiResponse<ConfirmedTripDetailModel>> tripDetailsRequestCall = RetrofitClient.getRetrofitApiService().getTransitsDetails(transitId);
        tripDetailsRequestCall.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse response) {
                // An exchange can complete and still be marked as an error by the server, in which
                // case its detail text is reported.
                if (!response.isError()) {
                    responseListener.onSuccessTransitDetailsResponse(response);
                } else {
                    responseListener.onError(response.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse errorResponse) {
                // Prefers the failure's own message; when that is null, the error code is looked
                // up as a string resource in this context.
                responseListener.onError((errorResponse.getErrorMessage() == null) ? context.getString(errorResponse.getErrorCode()) : errorResponse.getErrorMessage());
            }
        }));
    }
}
