/*
 * Carries one drop-off coordinate pair, serialized by Jackson under the keys latTo and lngTo. It
 * has no getters, so only the annotated private fields expose the values.
 */
package com.lanvavio.user.screens.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class MyLatLng {

    @JsonProperty("latTo")
    private double latTo;

    @JsonProperty("lngTo")
    private double lngTo;

    public MyLatLng(double latTo, double lngTo) {
        this.latTo = latTo;
        this.lngTo = lngTo;
    }
}
