/*
 * Holds the home-screen response: nearby drivers, per-type vehicle info and whether the user has a
 * trip in progress. Jackson fills it from JSON, and it can be passed through an Android Parcel
 * with the same three fields.
 */
package com.lanvavio.user.screens.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;

import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped when reading, and null or empty values are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class HomeResponseModel implements Parcelable {

    /**
     * The JSON key "nearByVehicles" fills the field named nearByDrivers.
     */
    @JsonProperty("nearByVehicles")
    ArrayList<TruckDriverInfo> nearByDrivers;

    @JsonProperty("totalVehicles")
    ArrayList<TruckTypeInfoModel> totalVehicles;

    @JsonProperty("hasOnGoingTrip")
    boolean hasOnGoingTrip;

    public HomeResponseModel() {
        //required empty constructor
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order in one
     * method without the other misreads every later field.
     */
    protected HomeResponseModel(Parcel in) {
        nearByDrivers = in.createTypedArrayList(TruckDriverInfo.CREATOR);
        totalVehicles = in.createTypedArrayList(TruckTypeInfoModel.CREATOR);
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        hasOnGoingTrip = in.readByte() != 0;
    }

    public ArrayList<TruckDriverInfo> getNearByDrivers() {
        return nearByDrivers;
    }

    public void setNearByDrivers(ArrayList<TruckDriverInfo> nearByDrivers) {
        this.nearByDrivers = nearByDrivers;
    }

    public ArrayList<TruckTypeInfoModel> getTotalVehicles() {
        return totalVehicles;
    }

    public void setTotalVehicles(ArrayList<TruckTypeInfoModel> totalVehicles) {
        this.totalVehicles = totalVehicles;
    }

    public boolean isHasOnGoingTrip() {
        return hasOnGoingTrip;
    }

    public void setHasOnGoingTrip(boolean hasOnGoingTrip) {
        this.hasOnGoingTrip = hasOnGoingTrip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nearByDrivers);
        dest.writeTypedList(totalVehicles);
        dest.writeByte((byte) (hasOnGoingTrip ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeResponseModel> CREATOR = new Creator<HomeResponseModel>() {
        @Override
        public HomeResponseModel createFromParcel(Parcel in) {
            return new HomeResponseModel(in);
        }

        @Override
        public HomeResponseModel[] newArray(int size) {
            return new HomeResponseModel[size];
        }
    };
}
