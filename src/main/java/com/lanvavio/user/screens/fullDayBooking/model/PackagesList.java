/*
 * Holds one page of the package list response as decoded by Jackson: the total entry count and the
 * entries of that page.
 */
package com.lanvavio.user.screens.fullDayBooking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Unknown JSON fields are skipped rather than failing the parse, so extra server fields do no
 * harm.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PackagesList {

    @JsonProperty("totalEntries")
    int totalEntries;
    /**
     * Filled from the JSON "result" array; stays null when the response has no such field.
     */
    @JsonProperty("result")
    ArrayList<Package> arrayList;


    public int getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public ArrayList<Package> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Package> arrayList) {
        this.arrayList = arrayList;
    }
}
