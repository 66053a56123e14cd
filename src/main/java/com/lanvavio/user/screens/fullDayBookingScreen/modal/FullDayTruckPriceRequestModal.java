package com.lanvavio.user.screens.fullDayBookingScreen.modal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Price request for a full-day package: the package ids (sent as "packageIds"), with distance and
 * duration. A null or empty id array is left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class FullDayTruckPriceRequestModal {

    @JsonProperty("packageIds")
    String[] packageID;
    @JsonProperty("distance")
    double distance;
    @JsonProperty("duration")
    double duration;

    public FullDayTruckPriceRequestModal() {
    }

    public String[] getPackageID() {
        return packageID;
    }

    public void setPackageID(String[] packageID) {
        this.packageID = packageID;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
