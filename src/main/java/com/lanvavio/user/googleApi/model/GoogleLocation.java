/*
 * A latitude and longitude pair that Jackson reads from Google replies and that travels as a
 * Parcelable inside Geometry; a missing lat or lng key leaves 0.0, because both fields are
 * primitive doubles.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A point as Google sends it: {"lat": .., "lng": ..}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GoogleLocation implements Parcelable {

    @JsonProperty("lat")
    double lat;
    @JsonProperty("lng")
    double lng;

    public GoogleLocation() {
    }

    /**
     * Builds a point from coordinates the caller already has, for example to fill a Geometry.
     */
    public GoogleLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    protected GoogleLocation(Parcel in) {
        // Reads in the same order writeToParcel writes, lat then lng.
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<GoogleLocation> CREATOR = new Creator<GoogleLocation>() {
        @Override
        public GoogleLocation createFromParcel(Parcel in) {
            return new GoogleLocation(in);
        }

        @Override
        public GoogleLocation[] newArray(int size) {
            return new GoogleLocation[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * "lat,lng", the form Google's web APIs take for origins, destinations and waypoints.
     */
    @JsonIgnore
    public String getLocationString() {
        // For example, lat 12.5 and lng 77.25 give "12.5,77.25"; @JsonIgnore keeps this derived
        // value out of the JSON that Jackson writes.
        return lat + "," + lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }
}
