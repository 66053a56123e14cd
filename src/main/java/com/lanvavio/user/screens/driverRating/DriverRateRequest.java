/*
 * Request body for rating a driver: Jackson writes the trip id, the rating and the comment under
 * these JSON keys, leaves out fields that are null or empty, and ignores unknown keys when
 * reading.
 */
package com.lanvavio.user.screens.driverRating;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverRateRequest {
    @JsonProperty("transitId")
    String transitId;
    @JsonProperty("rating")
    String rating;
    @JsonProperty("comment")
    String comment;
    public DriverRateRequest(String transitId, String rating, String comment){
        this.transitId = transitId;
        this.rating = rating;
        this.comment = comment;
    }
}
