/*
 * Callbacks through which a presenter returns results to a view; both view classes shown implement
 * it and give unused callbacks empty bodies.
 */
package com.lanvavio.user.screens.trips.view;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;

import java.util.ArrayList;

public interface TripDetailsViewListener {

    void onError(String error);

    void onSuccessTripList(TripDetailsModel tripDetailsModel);

    void onSuccessTransitsDetails(ConfirmedTripDetailModel transitsModel);

    void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList);

    void onSuccessCancelRide();

}
