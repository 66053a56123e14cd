/*
 * Mapped by Jackson only and, unlike Element, not Parcelable; each TextValue or GoogleLocation
 * field stays null when its key is missing, and unknown keys are skipped.
 */
package com.lanvavio.user.googleApi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One leg of a directions route (pickup to the first stop, then stop to stop).
 * duration_in_traffic is sent by Google only for driving requests with a departure time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Legs {

    @JsonProperty("distance")
    TextValue distance;
    @JsonProperty("duration")
    TextValue duration;
    /**
     * Null whenever the key is absent, so a reader that prefers it needs a fallback to duration.
     */
    @JsonProperty("duration_in_traffic")
    TextValue durationInTraffic;
    /**
     * Jackson maps these lat/lng objects straight into GoogleLocation, so getLocationString can
     * feed them back into a later request.
     */
    @JsonProperty("start_location")
    GoogleLocation startLocationLatLng;
    @JsonProperty("end_location")
    GoogleLocation endLocationLatLng;

    public Legs() {
    }

    public TextValue getDistance() {
        return distance;
    }

    public void setDistance(TextValue distance) {
        this.distance = distance;
    }

    public TextValue getDuration() {
        return duration;
    }

    public void setDuration(TextValue duration) {
        this.duration = duration;
    }

    public TextValue getDurationInTraffic() {
        return durationInTraffic;
    }

    public void setDurationInTraffic(TextValue durationInTraffic) {
        this.durationInTraffic = durationInTraffic;
    }

    public GoogleLocation getStartLocationLatLng() {
        return startLocationLatLng;
    }

    public void setStartLocationLatLng(GoogleLocation startLocationLatLng) {
        this.startLocationLatLng = startLocationLatLng;
    }

    public GoogleLocation getEndLocationLatLng() {
        return endLocationLatLng;
    }

    public void setEndLocationLatLng(GoogleLocation endLocationLatLng) {
        this.endLocationLatLng = endLocationLatLng;
    }
}
