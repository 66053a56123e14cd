/*
 * Sits between the trip screens and the request manager: view calls become requests, and manager
 * replies are unpacked and forwarded to the TripDetailsViewListener. It creates its own manager
 * with itself as the response listener, and one UserLoader that all calls share. The loader is
 * shown only for the details and cancel requests, but it is dismissed on every error and on each
 * success except the trip list. Trip statuses are rewritten into display text before the list
 * reaches the view.
 */
package com.lanvavio.user.screens.trips.presenter;

import android.app.Activity;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.trips.manager.ITripDetailsRequestManager;
import com.lanvavio.user.screens.trips.manager.TripDetailsRequestManagerImpl;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;
import com.lanvavio.user.screens.trips.view.TripDetailsViewListener;
import com.lanvavio.user.utils.UserLoader;

public class TripDetailsPresenterImpl implements ITripDetailsPresenter, TripDetailsResponseListener {

    /**
     * Object of {@link Activity}
     */
    private Activity activity;
    /**
     * Object of {@link TripDetailsRequestManagerImpl}
     */
    private ITripDetailsRequestManager requestManager;
    /**
     * Object of {@link TripDetailsViewListener}
     */
    private TripDetailsViewListener viewListener;
    /**
     * Object of {@link UserLoader}
     */
    private UserLoader loader;

    public TripDetailsPresenterImpl(Activity activity, TripDetailsViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passing this routes the manager's callbacks into the onSuccess and onError methods
        // below.
        requestManager = new TripDetailsRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
    }

    @Override
    public void getTripList(String skip, String limit) {
        requestManager.getTripsListRequest(skip, limit);
    }

    @Override
    public void getTransitsDetails(String transitId) {
        requestManager.getTransitsDetailsRequest(transitId);
        // The loader is shown after enqueueing, and onSuccessTransitsDetails or onError dismisses
        // it.
        loader.show();
    }

    @Override
    public String getStatusText(String status) {
        String text;
        // status must not be null, because switching on a null String throws NullPointerException.
        // Matching is case-sensitive: "COMPLETED" maps to R.string.completed, but "completed"
        // falls to default.
        switch (status) {
            case "COMPLETED":
            case "RATING":
                text = activity.getResources().getString(R.string.completed);
                break;
            case "REJECT":
            case "CANCELLED":
            case "EXPIRED":
                text = activity.getResources().getString(R.string.cancelled);
                break;
            case "CONFIRMED":
            case "PENDING":
            case "ACCEPT":
            case "ENROUTE":
            case "AT_PICKUP":
            case "LOADING":
            case "IN_TRANSIT":
            case "AT_DROP":
            case "UNLOADING":
            case "PAYMENT_RECEIVED":
            case "UNLOADING_FINISHED":
                text = activity.getResources().getString(R.string.ongoing);
                break;
            default:
                // Unknown statuses give null, so callers must handle a missing label.
                text = null;
        }
        return text;
    }

    @Override
    public void cancelRide(String transitId, String cancelReasonId) {
        loader.show();
        ConfirmedRequestModel model = new ConfirmedRequestModel(transitId, cancelReasonId);
        requestManager.cancelRideRequest(model);
    }

    @Override
    public void onError(String message) {
        viewListener.onError(message);
        loader.dismiss();
    }

    @Override
    public void onSuccessTripList(RetrofitApiResponse<TripDetailsModel> response) {
        // Statuses are changed in place on the response's items, so the view receives the same
        // list already relabelled.
        for (ConfirmedTripDetailModel bookingListModel : response.getData().getArrayList()) {
            // Example: transitType "bookedLater", no driver and status "PENDING" become the
            // literal "SCHEDULED", not a resource string; once a driver is assigned, "PENDING"
            // becomes the ongoing text instead. A status of "CANCELLED" in any case skips this
            // branch. transitType and status must be non-null, or the equals calls throw.
            if (bookingListModel.getTransitType().equals("bookedLater") && bookingListModel.getDriver() == null && !bookingListModel.getStatus().equalsIgnoreCase("CANCELLED")) {
                bookingListModel.setStatus("SCHEDULED");
            } else {
                bookingListModel.setStatus(getStatusText(bookingListModel.getStatus()));
            }
        }
        viewListener.onSuccessTripList(response.getData());
    }

    @Override
    public void onSuccessTransitsDetails(RetrofitApiResponse<ConfirmedTripDetailModel> response) {
        viewListener.onSuccessTransitsDetails(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessCancelReasonList(RetrofitApiResponse<ConfirmedResponseModel> response) {
        // Only the list inside the reply is handed on, not the wrapper model.
        viewListener.onSuccessCancelReasonList(response.getData().getArrayList());
        loader.dismiss();
    }

    @Override
    public void onSuccessCancelRide() {
        loader.dismiss();
        // A successful cancel clears the stored booking id in the session before the view is told.
        UserSessionManagerImpl.setBookingId(null);
        viewListener.onSuccessCancelRide();
    }

    @Override
    public void getCancelReasonList() {
        requestManager.getCancelReasonListRequest();
    }
}
