/*
 * Presenter for the booking-confirmation screen that turns view calls into network requests and
 * passes the results back. It builds Google Directions requests from a trip's status, start point,
 * driver position and stops, and sends trip detail, cancel reason and cancel ride requests through
 * a booking request manager. Both managers call back into this same object, which forwards data to
 * the view listener and dismisses the loader that the cancel reason and cancel ride calls show. A
 * successful cancellation also clears the booking id held by the session manager.
 */
package com.lanvavio.user.screens.bookingConfirmation.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiRequestManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiResponseListener;
import com.lanvavio.user.googleApi.manager.IGoogleApiRequestManager;
import com.lanvavio.user.googleApi.model.GoogleApiRequest;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.bookingConfirmation.manager.ConfirmedBookingRequestManagerImpl;
import com.lanvavio.user.screens.bookingConfirmation.manager.IConfirmedBookingRequestManager;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingViewListener;
import com.lanvavio.user.utils.UserLoader;

public class ConfirmedBookingPresenterImpl implements IConfirmedBookingPresenter, GoogleApiResponseListener, ConfirmedBookingResponseListener {
    private Activity activity;
    private IGoogleApiRequestManager googleApiRequestManager;
    private IConfirmedBookingRequestManager requestManager;
    private UserLoader loader;
    private ConfirmedBookingViewListener viewListener;

    public ConfirmedBookingPresenterImpl(Activity activity, ConfirmedBookingViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        this.loader = new UserLoader(activity);
        googleApiRequestManager = new GoogleApiRequestManagerImpl(this);
        // Both managers receive this object as their listener, so their results come back through
        // the callback methods below.
        requestManager = new ConfirmedBookingRequestManagerImpl(activity, this);
    }

    @Override
    public void getDirections(ConfirmedTripDetailModel tripDetailsModel) {
        try {
            GoogleApiRequest googleApiRequest = new GoogleApiRequest();
            googleApiRequest.setDeparture_time("now");
            googleApiRequest.setMode("driving");
            googleApiRequest.setKey("YOUR_GOOGLE_MAPS_API_KEY");
            // Index 1 is written before index 0, so a coordinates array of {77.2, 28.6} becomes
            // the origin string "28.6,77.2".
            googleApiRequest.setOrigin((tripDetailsModel.getStartTripLocation().getCoordinates()[1] + "," + tripDetailsModel.getStartTripLocation().getCoordinates()[0]));
            // The status picks the destination. ENROUTE and AT_PICKUP route from the trip start to
            // the driver's last location. The listed trip statuses route to the final stop. Any
            // other status sends no request.
            switch (tripDetailsModel.getStatus()) {
                case "ENROUTE":
                case "AT_PICKUP":
                    googleApiRequest.setDestination((tripDetailsModel.getDriver().getLastLocation().getCoordinates()[1] + "," + tripDetailsModel.getDriver().getLastLocation().getCoordinates()[0]));
                    googleApiRequestManager.getDirections(googleApiRequest);
                    break;
                case "PENDING":
                case "IN_SEARCH":
                case "IN_TRANSIT":
                case "PAYMENT_RECEIVED":
                case "AT_DROP":
                case "UNLOADING":
                case "UNLOADING_FINISHED":
                case "ACCEPT":
                case "LOADING":
                case "CONFIRMED":
                    // The last stop is the destination; earlier stops become pipe-separated waypoints
                    googleApiRequest.setDestination((tripDetailsModel.getStops().get(tripDetailsModel.getStops().size() - 1).getEndTripLocation().getCoordinates()[1] + "," + tripDetailsModel.getStops().get(tripDetailsModel.getStops().size() - 1).getEndTripLocation().getCoordinates()[0]));
                    // With stops A, B and C, the destination is C and the waypoints become "A|B"
                    // as coordinate pairs. A single stop uses the plain directions call instead.
                    if (tripDetailsModel.getStops().size() > 1) {
                        // Starts from an empty string so that the isEmpty test adds no leading
                        // pipe on the first pass.
                        googleApiRequest.setWaypoints("");
                        for (int i = 0; i < tripDetailsModel.getStops().size() - 1; i++) {
                            googleApiRequest.setWaypoints(googleApiRequest.getWaypoints() + (googleApiRequest.getWaypoints().isEmpty() ? "" : "|") + tripDetailsModel.getStops().get(i).getEndTripLocation().getCoordinates()[1] + "," + tripDetailsModel.getStops().get(i).getEndTripLocation().getCoordinates()[0]);
                        }
                        googleApiRequestManager.getDirectionsWithWayPoint(googleApiRequest);
                    } else {
                        googleApiRequestManager.getDirections(googleApiRequest);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An empty stops list or a missing location throws before any request is made, so no
            // directions callback follows.
            e.printStackTrace();
        }
    }

    @Override
    public void getTransitsDetails(String transitId) {
        // No loader is shown here, yet onSuccessTransitsDetails still dismisses it.
        requestManager.getTransitsDetailsRequest(transitId);
    }

    @Override
    public void getCancelReasonList() {
        // The loader stays up until onSuccessCancelReasonList or onError dismisses it.
        loader.show();
        requestManager.getCancelReasonListRequest();
    }

    @Override
    public void cancelRide(String tripId, String cancelReasonId) {
        loader.show();
        ConfirmedRequestModel cancelRideRequest=new ConfirmedRequestModel(tripId,cancelReasonId);
        requestManager.cancelRideRequest(cancelRideRequest);
    }

    @Override
    public void onSuccessAutoCompletePlaces(GoogleApiResponse response) {
        // Each description is replaced with the main text of its structured format, and the list
        // is not passed on to the view.
        for (PlaceModel place : response.getPlaceModelList()) {
            place.setDescription(place.getPlaceStructuredFormat().getMain_text());
        }
    }

    @Override
    public void onSuccessDirectionsResult(GoogleApiResponse response) {
        viewListener.onSuccessGoogleDirections(response);
    }

    /**
     * Place details and distance matrix results are ignored by this presenter.
     */
    @Override
    public void onSuccessPlaceDetails(GoogleApiResponse response) {

    }

    @Override
    public void onSuccessDistanceMatrixResult(GoogleApiResponse response) {

    }

    @Override
    public void onSuccessTransitsDetails(RetrofitApiResponse<ConfirmedTripDetailModel> response) {
        viewListener.onSuccessTransitsDetails(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessCancelReasonList(RetrofitApiResponse<ConfirmedResponseModel> response) {
        viewListener.onSuccessCancelReasonList(response.getData().getArrayList());
        loader.dismiss();
    }

    @Override
    public void onSuccessCancelRide() {
        loader.dismiss();
        // The stored booking id is cleared before the view is told that the cancellation
        // succeeded.
        UserSessionManagerImpl.setBookingId(null);
        viewListener.onSuccessCancelRide();
    }

    @Override
    public void onError(String error) {
        // The error text goes straight to the view, and the loader is then dismissed.
        viewListener.onError(error);
        loader.dismiss();
    }

}
