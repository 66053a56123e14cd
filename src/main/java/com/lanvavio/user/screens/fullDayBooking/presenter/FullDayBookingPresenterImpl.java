/*
 * Sits between the screen and the network layer for the package list. A getPackages call is passed
 * straight to the request manager. The manager later calls back into this presenter, which unwraps
 * the response and forwards the list or the error message to the view listener.
 */
package com.lanvavio.user.screens.fullDayBooking.presenter;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.fullDayBooking.model.PackagesList;

public class FullDayBookingPresenterImpl implements IFullDayBookingPresenter, IFullDayBookingResponseListener {

    private IFullDayBookingViewListener viewListener;
    private Activity activity;
    private IFullDayBookingeRequestManager requestManager;


    public FullDayBookingPresenterImpl(Activity activity, IFullDayBookingViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passing this registers the presenter as the manager's response listener, so both
        // outcomes of every request return through the two callbacks below.
        requestManager = new FullDayBookingRequestManager(activity, this);
    }


    @Override
    public void getPackages(String skip, String limit,LatLng location) {
        requestManager.getPackages(skip , limit,location);
    }

    @Override
    public void onSuccessPackageList(RetrofitApiResponse<PackagesList> response) {
        // Only the decoded payload reaches the view; the response wrapper stops here.
        viewListener.onSuccessPackageList(response.getData());
    }

    @Override
    public void onError(String message) {
        viewListener.onError(message);
    }
}
