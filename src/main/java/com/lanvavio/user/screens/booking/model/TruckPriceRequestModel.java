/*
 * Request body for pricing a trip, holding the chosen carrier ids, a goods id, and the trip
 * distance and duration, which Jackson maps to JSON. Unlike the other booking models it is not
 * Parcelable.
 */
package com.lanvavio.user.screens.booking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TruckPriceRequestModel {
    /**
     * Serialized under the key "carrierIds" even though the Java field is named truckIds.
     * NON_EMPTY drops the key when the array is null or has no elements.
     */
    @JsonProperty("carrierIds")
    String[] truckIds;
    @JsonProperty("goodsId")
    String goodsId;
    @JsonProperty("distance")
    double distance;
    @JsonProperty("duration")
    double duration;

    public String[] getTruckIds() {
        return truckIds;
    }

    public void setTruckIds(String[] truckIds) {
        this.truckIds = truckIds;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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
