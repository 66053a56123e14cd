/*
 * Sits between the rating dialog and the request manager. It starts each request and shows a
 * loading indicator, and when the manager answers, it forwards the result to the view and hides
 * the indicator. It registers itself as the manager's response listener, so every manager outcome
 * comes back through its three callbacks.
 */
package com.lanvavio.user.screens.driverRating;

import android.content.Context;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.UserLoader;

public class DriverRatingRequestPresenter implements DriverRatingResponseListener {
    private DriverRatingRequestManager requestManager;
    private DriverRatingViewListener viewListener;
    private UserLoader loader;

    public DriverRatingRequestPresenter(Context context, DriverRatingViewListener viewListener) {
        this.viewListener = viewListener;
        this.loader = new UserLoader(context);
        this.requestManager = new DriverRatingRequestManager(context, this);
    }
    /**
     * enqueue returns without waiting for the reply, so showing the loader after it still happens
     * before the reply arrives.
     */
    public void getTripDetails(String transitId){
        requestManager.getDriverInfo(transitId);
        loader.show();}
    public void rateDriver(String transitId, String rating, String comment){
        DriverRateRequest driverRateRequest = new DriverRateRequest(transitId, rating, comment);
        requestManager.rateDriverRequest(driverRateRequest);
        loader.show();}
    @Override
    public void onSuccessRateDriver(RetrofitApiResponse response) {
        viewListener.onSuccessDriverRating(response);
        loader.dismiss();
    }
    @Override
    public void onSuccessDriverDetailsResponse(RetrofitApiResponse<ConfirmedTripDetailModel> response) {
        viewListener.onSuccessDriverDetails(response.getData());
        loader.dismiss();
    }
    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
