/*
 * Wraps a single GoogleLocation so Jackson can map Google's nested geometry object; unknown keys
 * are skipped, null fields are left out when writing, and the object round-trips through a Parcel
 * inside PlaceModel.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A place's "geometry"; only its "location" is kept (Google's "viewport" is ignored).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Geometry implements Parcelable {

    @JsonProperty("location")
    GoogleLocation googleLocation;

    public Geometry() {
    }

    /**
     * Builds a geometry around coordinates the caller already has, since PlaceModel keeps its
     * point inside a Geometry.
     */
    public Geometry(GoogleLocation googleLocation) {
        this.googleLocation = googleLocation;
    }

    protected Geometry(Parcel in) {
        // A null location written by writeToParcel reads back as null.
        googleLocation = in.readParcelable(GoogleLocation.class.getClassLoader());
    }

    public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel in) {
            return new Geometry(in);
        }

        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };

    public GoogleLocation getGoogleLocation() {
        return googleLocation;
    }

    public void setGoogleLocation(GoogleLocation googleLocation) {
        this.googleLocation = googleLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(googleLocation, flags);
    }
}
