/*
 * Holds a location as a coordinates array plus a type string, filled from JSON by Jackson. Android
 * can move it between components through a Parcel.
 */
package com.lanvavio.user.screens.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TruckLastLocation implements Parcelable {

    @JsonProperty("coordinates")
    private double[] coordinates;

    @JsonProperty("type")
    private String type;

    public TruckLastLocation() {
        //required empty constructor
    }

    /**
     * Must read coordinates first, then type, matching writeToParcel. Android's Parcel writes a
     * null array with a negative length, so createDoubleArray returns null for it.
     */
    protected TruckLastLocation(Parcel in) {
        coordinates = in.createDoubleArray();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The coordinates array keeps whatever length the JSON supplied. No count of values is
        // enforced here.
        dest.writeDoubleArray(coordinates);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TruckLastLocation> CREATOR = new Creator<TruckLastLocation>() {
        @Override
        public TruckLastLocation createFromParcel(Parcel in) {
            return new TruckLastLocation(in);
        }

        @Override
        public TruckLastLocation[] newArray(int size) {
            return new TruckLastLocation[size];
        }
    };

    public double[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
