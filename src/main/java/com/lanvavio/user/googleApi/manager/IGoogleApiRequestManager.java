package com.lanvavio.user.googleApi.manager;

import com.lanvavio.user.googleApi.model.GoogleApiRequest;

/**
 * Calls to Google's web APIs; each answers once through GoogleApiResponseListener.
 */
public interface IGoogleApiRequestManager {

    void getAutoCompletePlaces(GoogleApiRequest request);

    void getPlacesDetails(GoogleApiRequest request);

    void getDirections(GoogleApiRequest request);

    void getDirectionsWithWayPoint(GoogleApiRequest request);

    void getDistanceMatrix(GoogleApiRequest request);
}
