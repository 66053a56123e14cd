/*
 * Plain mutable holder of strings, filled by the caller before one manager call; it does no
 * validation itself, Retrofit URL-encodes each value, and the manager only reads it, so one object
 * can be reused across calls.
 */
package com.lanvavio.user.googleApi.model;

/**
 * Parameters of one Google web API call. GoogleApiRequestManagerImpl sends each non-null value as a
 * query parameter of the API it calls (e.g. placeId as "place_id", origin/destination as
 * "origins"/"destinations" for the distance matrix).
 */
public class GoogleApiRequest {

    /**
     * input and location are read only by the autocomplete call.
     */
    private String input;
    private String location;
    /**
     * key goes with every call; sessiontoken is sent by both autocomplete and details, from this
     * one field.
     */
    private String key;
    private String sessiontoken;
    /**
     * placeId and fields are used only by the details call.
     */
    private String placeId;
    private String fields;
    /**
     * origin, destination, mode and departure_time feed both directions calls and the distance
     * matrix call alike.
     */
    private String origin;
    private String destination;
    private String mode;
    private String departure_time;
    /**
     * Read only by getDirectionsWithWayPoint; plain getDirections ignores it even when it is set.
     */
    private String waypoints;

    public GoogleApiRequest() {
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSessiontoken() {
        return sessiontoken;
    }

    public void setSessiontoken(String sessiontoken) {
        this.sessiontoken = sessiontoken;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }
}
