/*
 * Holds a location record and is Parcelable so it can be nested in StopDetailsModel. It has a
 * coordinate array, a type string, an _id, and creation and update timestamps kept as strings.
 * Jackson maps it to JSON.
 */
package com.lanvavio.user.screens.pricing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class TripLocation implements Parcelable {

    /**
     * No length or axis order is enforced; the array is stored and parceled as given.
     */
    @JsonProperty("coordinates")
    private double[] coordinates;
    @JsonProperty("type")
    private String type;
    @JsonProperty("_id")
    private String _id;
    @JsonProperty("updatedAt")
    private String updatedAt;
    @JsonProperty("createdAt")
    private String createdAt;

    public TripLocation() {
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes to that array show through
     * getCoordinates.
     */
    public TripLocation(double[] coordinates) {
        this.coordinates = coordinates;
    }

    protected TripLocation(Parcel in) {
        // Reads the length that writeDoubleArray wrote first; when a null array was written, it
        // returns null.
        coordinates = in.createDoubleArray();
        type = in.readString();
        _id = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
    }

    public static final Creator<TripLocation> CREATOR = new Creator<TripLocation>() {
        @Override
        public TripLocation createFromParcel(Parcel in) {
            return new TripLocation(in);
        }

        @Override
        public TripLocation[] newArray(int size) {
            return new TripLocation[size];
        }
    };

    /**
     * Returns the stored array itself, so changes the caller makes to it change this object.
     */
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

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: coordinates first, then the four strings.
        dest.writeDoubleArray(coordinates);
        dest.writeString(type);
        dest.writeString(_id);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
    }
}
