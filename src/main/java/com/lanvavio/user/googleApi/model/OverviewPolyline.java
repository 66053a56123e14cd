package com.lanvavio.user.googleApi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A route's "overview_polyline": the encoded polyline of the whole route.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OverviewPolyline {

    @JsonProperty("points")
    String points;

    public OverviewPolyline() {
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
