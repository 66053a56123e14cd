package com.lanvavio.user.googleApi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The answer of any of the Google web APIs the app calls: autocomplete "predictions", details
 * "result", directions "routes" or distance matrix "rows", with Google's "status" and
 * "error_message". The lists start empty, so a reply without them (e.g. ZERO_RESULTS) gives an
 * empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleApiResponse {

    @JsonProperty("status")
    String status;
    @JsonProperty("error_message")
    String error_message;
    @JsonProperty("predictions")
    ArrayList<PlaceModel> placeModelList = new ArrayList<>();
    @JsonProperty("result")
    PlaceModel placeModel;
    @JsonProperty("routes")
    ArrayList<Routes> routesArrayList = new ArrayList<>();
    @JsonProperty("rows")
    ArrayList<Rows> rowsArrayList = new ArrayList<>();

    public GoogleApiResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public ArrayList<PlaceModel> getPlaceModelList() {
        return placeModelList;
    }

    public void setPlaceModelList(ArrayList<PlaceModel> placeModelList) {
        this.placeModelList = placeModelList;
    }

    public PlaceModel getPlaceModel() {
        return placeModel;
    }

    public void setPlaceModel(PlaceModel placeModel) {
        this.placeModel = placeModel;
    }

    public ArrayList<Routes> getRoutesArrayList() {
        return routesArrayList;
    }

    public void setRoutesArrayList(ArrayList<Routes> routesArrayList) {
        this.routesArrayList = routesArrayList;
    }

    public ArrayList<Rows> getRowsArrayList() {
        return rowsArrayList;
    }

    public void setRowsArrayList(ArrayList<Rows> rowsArrayList) {
        this.rowsArrayList = rowsArrayList;
    }
}
