/*
 * Sits between the search screen and the Google API request manager. It builds autocomplete and
 * place-detail requests and shows the progress bar while they run. On the manager's callbacks it
 * hides the bar and passes results to the view listener. setProgressBar must be called before any
 * search or callback, because every request path and every callback touches progressBar.
 * Directions and distance-matrix replies are received but ignored.
 */
package com.lanvavio.user.screens.searchLocation.presenter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiRequestManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiResponseListener;
import com.lanvavio.user.googleApi.manager.IGoogleApiRequestManager;
import com.lanvavio.user.googleApi.model.GoogleApiRequest;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationViewListener;
import com.lanvavio.user.utils.UserCustomToast;

public class SearchLocationPresenterImpl implements ISearchLocationPresenter, GoogleApiResponseListener {

    private IGoogleApiRequestManager requestManager;


    private AppCompatActivity activity;
    private SearchLocationViewListener viewListener;
    private ProgressBar progressBar;

    public SearchLocationPresenterImpl(AppCompatActivity activity, SearchLocationViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // The manager is given this presenter as its listener, so async results arrive through the
        // success callbacks and onError below.
        requestManager = new GoogleApiRequestManagerImpl(this);
    }

    @Override
    public void setProgressBar(ProgressBar pbPickupProgress) {
        this.progressBar = pbPickupProgress;
    }


    @Override
    public void onSuccessAutoCompletePlaces(GoogleApiResponse response) {
        progressBar.setVisibility(View.INVISIBLE);
        // Autocomplete replies go to the view as a whole list, which replaces the rows on screen.
        viewListener.onSuccessSearchPlaceList(response.getPlaceModelList());
    }

    @Override
    public void onSuccessPlaceDetails(GoogleApiResponse response) {
        progressBar.setVisibility(View.INVISIBLE);
        // The details reply is one model; the screen copies only its geometry into the row the
        // user tapped.
        viewListener.onSuccessPlaceDetail(response.getPlaceModel());
    }

    @Override
    public void onSuccessDirectionsResult(GoogleApiResponse response) {

    }

    @Override
    public void onSuccessDistanceMatrixResult(GoogleApiResponse response) {

    }

    /**
     * Errors hide the spinner and are shown. The view gets no callback, so the list keeps what it
     * showed.
     */
    @Override
    public void onError(String message) {
        progressBar.setVisibility(View.INVISIBLE);
        UserCustomToast.showToast(activity, message);
    }

    @Override
    public void searchPlace(String input, String location) {
        // A failure while building or sending is only printed; no view callback or toast follows.
        try {
            progressBar.setVisibility(View.VISIBLE);
            GoogleApiRequest request = new GoogleApiRequest();
            request.setInput(input);
            // location carries the "lat,lng" string built by the activity.
            request.setLocation(location);
            request.setKey("YOUR_GOOGLE_API_KEY");
            // Autocomplete requests carry the stored session token, while the details request
            // below sets none.
            request.setSessiontoken(UserSessionManagerImpl.getGoogleSessionKey());
            requestManager.getAutoCompletePlaces(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPlaceDetails(String place_id) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            GoogleApiRequest request = new GoogleApiRequest();
            request.setPlaceId(place_id);
            // Only geometry is asked for, since onSuccessPlaceDetail reads nothing else from the
            // reply.
            request.setFields("geometry");
            request.setKey("YOUR_GOOGLE_API_KEY");
            requestManager.getPlacesDetails(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
