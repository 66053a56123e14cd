/*
 * Holds the vehicle lists from a booking response: drivers nearby, the vehicle types available,
 * and vehicle types with prices. Jackson fills these from the JSON keys "nearByVehicles",
 * "totalVehicles" and "prices" and skips any other keys. The object can also be parcelled, and its
 * three lists are written and read back in the same order.
 */
package com.lanvavio.user.screens.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;

import java.util.ArrayList;

/**
 * Because of NON_EMPTY, writing this object back to JSON leaves out any list that is null or has
 * no elements.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BookingResponseModel implements Parcelable {

    @JsonProperty("nearByVehicles")
    ArrayList<TruckDriverInfo> nearByDrivers;

    /**
     * This list and the "prices" list hold the same element type but are filled from separate JSON
     * keys. Nothing in this class merges or cross-checks them.
     */
    @JsonProperty("totalVehicles")
    ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList;


    @JsonProperty("prices")
    ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayListWithPrice;

    public BookingResponseModel() {
    }

    /**
     * Reads the lists in the same order writeToParcel writes them. A list written as null is read
     * back as null, not as an empty list.
     */
    protected BookingResponseModel(Parcel in) {
        nearByDrivers = in.createTypedArrayList(TruckDriverInfo.CREATOR);
        truckTypeInfoModelArrayList = in.createTypedArrayList(TruckTypeInfoModel.CREATOR);
        truckTypeInfoModelArrayListWithPrice = in.createTypedArrayList(TruckTypeInfoModel.CREATOR);
    }

    public static final Creator<BookingResponseModel> CREATOR = new Creator<BookingResponseModel>() {
        @Override
        public BookingResponseModel createFromParcel(Parcel in) {
            return new BookingResponseModel(in);
        }

        @Override
        public BookingResponseModel[] newArray(int size) {
            return new BookingResponseModel[size];
        }
    };

    public ArrayList<TruckDriverInfo> getNearByDrivers() {
        return nearByDrivers;
    }

    public void setNearByDrivers(ArrayList<TruckDriverInfo> nearByDrivers) {
        this.nearByDrivers = nearByDrivers;
    }

    public ArrayList<TruckTypeInfoModel> getTruckTypeInfoModelArrayList() {
        return truckTypeInfoModelArrayList;
    }

    public void setTruckTypeInfoModelArrayList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
    }

    public ArrayList<TruckTypeInfoModel> getTruckTypeInfoModelArrayListWithPrice() {
        return truckTypeInfoModelArrayListWithPrice;
    }

    public void setTruckTypeInfoModelArrayListWithPrice(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayListWithPrice) {
        this.truckTypeInfoModelArrayListWithPrice = truckTypeInfoModelArrayListWithPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nearByDrivers);
        dest.writeTypedList(truckTypeInfoModelArrayList);
        dest.writeTypedList(truckTypeInfoModelArrayListWithPrice);
    }
}
