/*
 * Maps one route object of a directions response onto Java fields: Jackson fills the fields named
 * by @JsonProperty and skips any other key, so new response fields never break parsing.
 */
package com.lanvavio.user.googleApi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * One directions route: its legs and its overview polyline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Routes {

    @JsonProperty("legs")
    ArrayList<Legs> legsArrayList;
    @JsonProperty("overview_polyline")
    OverviewPolyline overviewPolyline;

    /**
     * Jackson needs this no-argument constructor to build the object before filling its fields.
     */
    public Routes() {
    }

    public ArrayList<Legs> getLegsArrayList() {
        return legsArrayList;
    }

    public void setLegsArrayList(ArrayList<Legs> legsArrayList) {
        this.legsArrayList = legsArrayList;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(OverviewPolyline overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }
}
