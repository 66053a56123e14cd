/*
 * Sends the drop screen's typed place searches to the Google API request manager as autocomplete
 * requests and routes the asynchronous answers back. searchPlace shows the progress bar it is
 * given and stores it. onSuccessAutoCompletePlaces and onError hide that stored bar, so
 * searchPlace must run before either callback. Results go to the view listener and errors become a
 * toast; the other response callbacks do nothing.
 */
package com.lanvavio.user.screens.locationPicker.presenter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiRequestManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiResponseListener;
import com.lanvavio.user.googleApi.manager.IGoogleApiRequestManager;
import com.lanvavio.user.googleApi.model.GoogleApiRequest;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.screens.locationPicker.view.DropLocationViewListener;
import com.lanvavio.user.utils.UserCustomToast;

public class DropLocationPresenterImpl implements IDropLocationPresenter, GoogleApiResponseListener {

    private AppCompatActivity activity;
    private IGoogleApiRequestManager requestManager;
    private DropLocationViewListener viewListener;
    private ProgressBar progressBar;


    public DropLocationPresenterImpl(AppCompatActivity activity, DropLocationViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // The manager gets this presenter as its listener, so its answers arrive in the callbacks
        // below.
        this.requestManager = new GoogleApiRequestManagerImpl(this);
    }

    /**
     * This method will search places based on
     * input query
     * @param input
     */
    int sessionToken = 100000209;
    @Override
    public void searchPlace(String input, String location,  ProgressBar progressBar) {
        try {
            // The bar is kept so that the later success or error callback can hide the same bar.
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
            sessionToken += 909;
            GoogleApiRequest request = new GoogleApiRequest();
            request.setInput(input);
            request.setLocation(location);
            request.setKey("YOUR_GOOGLE_API_KEY");
            // The session token sent comes from the session manager's stored key.
            request.setSessiontoken(UserSessionManagerImpl.getGoogleSessionKey());
            requestManager.getAutoCompletePlaces(request);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * GoogleApi Response listener methods
     */


    @Override
    public void onSuccessAutoCompletePlaces(GoogleApiResponse response) {
        progressBar.setVisibility(View.INVISIBLE);
        // Only the place list from the response is passed on to the screen, which shows it in its
        // result list.
        viewListener.onSuccessSearchPlaceList(response.getPlaceModelList());
    }

    @Override
    public void onSuccessPlaceDetails(GoogleApiResponse response) {

    }

    @Override
    public void onSuccessDirectionsResult(GoogleApiResponse response) {

    }

    @Override
    public void onSuccessDistanceMatrixResult(GoogleApiResponse response) {

    }

    @Override
    public void onError(String errorMessage) {
        progressBar.setVisibility(View.INVISIBLE);
        // The error text is shown as a toast on the owning activity.
        UserCustomToast.showToast(activity, errorMessage);
    }
}
