/*
 * Wraps a Retrofit-generated GoogleApiService: each public method copies the matching fields of a
 * GoogleApiRequest into one asynchronous GET and enqueues it with a fresh GoogleCallback tagged
 * with the kind of API. That tag alone decides which status counts as success and which listener
 * method receives the reply. The single listener given to the constructor is shared by every call,
 * so overlapping calls answer in whatever order the network finishes them, with nothing in a reply
 * that points back to its request.
 */
package com.lanvavio.user.googleApi.manager;

import com.lanvavio.user.googleApi.model.GoogleApiRequest;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls Google's Places Autocomplete, Place Details, Directions and Distance Matrix web APIs under
 * the base URL in the system property "lanvavio.google.url". A reply whose status is "OK" (or
 * "ZERO_RESULTS" for autocomplete) goes to the listener's success callback; any other status, an
 * HTTP error or a transport failure goes to onError.
 */
public class GoogleApiRequestManagerImpl implements IGoogleApiRequestManager {

    /**
     * Retrofit builds the implementation from these annotations; each path has no leading slash,
     * so it is resolved under the base URL's own path instead of replacing it.
     */
    interface GoogleApiService {

        @GET("place/autocomplete/json")
        Call<GoogleApiResponse> getAutoCompletePlaces(@Query("input") String input,
                                                      @Query("location") String location,
                                                      @Query("sessiontoken") String sessiontoken,
                                                      @Query("key") String key);

        @GET("place/details/json")
        Call<GoogleApiResponse> getPlacesDetails(@Query("place_id") String placeId,
                                                 @Query("fields") String fields,
                                                 @Query("sessiontoken") String sessiontoken,
                                                 @Query("key") String key);

        /**
         * Both directions methods hit the same path; this one sends no waypoints parameter, and
         * the next one adds it.
         */
        @GET("directions/json")
        Call<GoogleApiResponse> getDirections(@Query("origin") String origin,
                                              @Query("destination") String destination,
                                              @Query("mode") String mode,
                                              @Query("departure_time") String departureTime,
                                              @Query("key") String key);

        @GET("directions/json")
        Call<GoogleApiResponse> getDirectionsWithWayPoint(@Query("origin") String origin,
                                                          @Query("destination") String destination,
                                                          @Query("waypoints") String waypoints,
                                                          @Query("mode") String mode,
                                                          @Query("departure_time") String departureTime,
                                                          @Query("key") String key);

        /**
         * Unlike the directions calls, the location parameter names here are plural.
         */
        @GET("distancematrix/json")
        Call<GoogleApiResponse> getDistanceMatrix(@Query("origins") String origins,
                                                  @Query("destinations") String destinations,
                                                  @Query("mode") String mode,
                                                  @Query("departure_time") String departureTime,
                                                  @Query("key") String key);
    }

    /**
     * Tags that tell GoogleCallback which listener method to use; both directions methods share
     * DIRECTIONS, so the listener cannot tell their replies apart.
     */
    private static final int AUTOCOMPLETE = 0;
    private static final int DETAILS = 1;
    private static final int DIRECTIONS = 2;
    private static final int DISTANCE_MATRIX = 3;

    private final GoogleApiResponseListener responseListener;
    private final GoogleApiService service;

    /**
     * The base URL property is read once here, so setting it later affects only managers built
     * afterwards; Retrofit's builder throws IllegalArgumentException if that URL does not end in
     * "/", and the Jackson converter maps each JSON reply onto GoogleApiResponse.
     */
    public GoogleApiRequestManagerImpl(GoogleApiResponseListener responseListener) {
        this.responseListener = responseListener;
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("lanvavio.google.url", "https://maps.googleapis.com/maps/api/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(GoogleApiService.class);
    }

    @Override
    public void getAutoCompletePlaces(GoogleApiRequest request) {
        // enqueue returns at once; Retrofit runs the request on its own executor and, on Android,
        // calls GoogleCallback back on the main thread.
        service.getAutoCompletePlaces(request.getInput(), request.getLocation(), request.getSessiontoken(),
                request.getKey()).enqueue(new GoogleCallback(AUTOCOMPLETE));
    }

    @Override
    public void getPlacesDetails(GoogleApiRequest request) {
        service.getPlacesDetails(request.getPlaceId(), request.getFields(), request.getSessiontoken(),
                request.getKey()).enqueue(new GoogleCallback(DETAILS));
    }

    @Override
    public void getDirections(GoogleApiRequest request) {
        service.getDirections(request.getOrigin(), request.getDestination(), request.getMode(),
                request.getDeparture_time(), request.getKey()).enqueue(new GoogleCallback(DIRECTIONS));
    }

    @Override
    public void getDirectionsWithWayPoint(GoogleApiRequest request) {
        service.getDirectionsWithWayPoint(request.getOrigin(), request.getDestination(), request.getWaypoints(),
                request.getMode(), request.getDeparture_time(), request.getKey()).enqueue(new GoogleCallback(DIRECTIONS));
    }

    @Override
    public void getDistanceMatrix(GoogleApiRequest request) {
        // The reply reaches onSuccessDistanceMatrixResult through the default branch of
        // GoogleCallback.onResponse.
        service.getDistanceMatrix(request.getOrigin(), request.getDestination(), request.getMode(),
                request.getDeparture_time(), request.getKey()).enqueue(new GoogleCallback(DISTANCE_MATRIX));
    }

    /**
     * Hands one reply to the listener callback of its kind.
     */
    private class GoogleCallback implements Callback<GoogleApiResponse> {
        private final int type;

        GoogleCallback(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<GoogleApiResponse> call, Response<GoogleApiResponse> response) {
            // Retrofit leaves body() null for any non-2xx reply, and it can also be null for a 2xx
            // reply with no content.
            GoogleApiResponse body = response.body();
            // For example, a 403 reply reaches the listener as "HTTP 403".
            if (!response.isSuccessful() || body == null) {
                responseListener.onError("HTTP " + response.code());
                return;
            }
            String status = body.getStatus();
            // ZERO_RESULTS counts as success only for autocomplete, where it yields an empty
            // predictions list; a details, directions or distance matrix reply with ZERO_RESULTS
            // goes to onError instead.
            boolean success = "OK".equals(status) || (type == AUTOCOMPLETE && "ZERO_RESULTS".equals(status));
            if (!success) {
                // Google's own error_message wins; without it the status itself becomes the
                // message, and a missing status turns into the text "null" through String.valueOf.
                responseListener.onError(body.getError_message() != null ? body.getError_message() : String.valueOf(status));
                return;
            }
            switch (type) {
                case AUTOCOMPLETE:
                    responseListener.onSuccessAutoCompletePlaces(body);
                    break;
                case DETAILS:
                    responseListener.onSuccessPlaceDetails(body);
                    break;
                case DIRECTIONS:
                    responseListener.onSuccessDirectionsResult(body);
                    break;
                // Reached by DISTANCE_MATRIX, the only tag not matched above.
                default:
                    responseListener.onSuccessDistanceMatrixResult(body);
                    break;
            }
        }

        @Override
        public void onFailure(Call<GoogleApiResponse> call, Throwable t) {
            // Some throwables carry no message; toString then still gives at least the exception's
            // class name.
            responseListener.onError(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }
}
