package com.lanvavio.user.googleApi.manager;

import com.lanvavio.user.googleApi.model.GoogleApiResponse;

/**
 * Results of IGoogleApiRequestManager's calls. Both directions calls answer through
 * onSuccessDirectionsResult. A Google status that is not a success, or a transport failure, goes
 * to onError.
 */
public interface GoogleApiResponseListener {

    void onSuccessAutoCompletePlaces(GoogleApiResponse response);

    void onSuccessPlaceDetails(GoogleApiResponse response);

    void onSuccessDirectionsResult(GoogleApiResponse response);

    void onSuccessDistanceMatrixResult(GoogleApiResponse response);

    void onError(String message);
}
