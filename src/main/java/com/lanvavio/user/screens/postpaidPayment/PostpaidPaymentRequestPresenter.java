/*
 * Connects the postpaid dialog to the request manager. getTripDetails starts the fetch and shows a
 * loader. Each outcome is forwarded to the view listener, and the loader is then dismissed, so the
 * loader stays up for exactly one request.
 */
package com.lanvavio.user.screens.postpaidPayment;

import android.content.Context;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.UserLoader;

public class PostpaidPaymentRequestPresenter implements PostpaidPaymentResponseListener {

    private PostpaidPaymentViewListener viewListener;
    private UserLoader loader;
    private PostpaidPaymentDriverRatingRequestManager requestManager;

    public PostpaidPaymentRequestPresenter(Context context, PostpaidPaymentViewListener viewListener) {
        this.viewListener = viewListener;
        this.loader = new UserLoader(context);
        // The presenter registers itself as the manager's response listener, so the manager's
        // callbacks land here.
        this.requestManager = new PostpaidPaymentDriverRatingRequestManager(context, this);
    }


    public void getTripDetails(String tripTransitId) {
        requestManager.getTripDetailsRequest(tripTransitId);
        // Shown right after enqueuing; both result callbacks dismiss it.
        loader.show();
    }

    @Override
    public void onSuccessTransitDetailsResponse(RetrofitApiResponse<ConfirmedTripDetailModel> transitsDetailsResponse) {
        // Unwraps the response's data payload and passes it on, even if it is null.
        viewListener.onSuccessTransitDetails(transitsDetailsResponse.getData());
        loader.dismiss();
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
