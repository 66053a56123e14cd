/*
 * Describes one full-day package as Jackson reads it from JSON and as it travels between screens
 * as a Parcelable. Seven string fields and one boolean are mapped by @JsonProperty. Keys the class
 * does not know are ignored, and null or empty fields are dropped when it is written. Fares stay
 * strings, so any arithmetic on them needs parsing by the caller.
 */
package com.lanvavio.user.screens.fullDayBooking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A full-day package (an entry of the packages list "result"). Fares are kept as text, as the list
 * row shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Package implements Parcelable {

    @JsonProperty("_id")
    String _id;
    @JsonProperty("title")
    String title;
    @JsonProperty("description")
    String description;
    @JsonProperty("baseFare")
    String baseFare;
    @JsonProperty("pricePerKm")
    String pricePerKm;
    @JsonProperty("pricePerMin")
    String pricePerMin;
    /**
     * A primitive, so it is false when the key is missing from the JSON.
     */
    @JsonProperty("available")
    boolean available;
    /**
     * The "_id" of the package image file.
     */
    @JsonProperty("packageImgId")
    String packageImgId;

    public Package() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected Package(Parcel in) {
        _id = in.readString();
        title = in.readString();
        description = in.readString();
        baseFare = in.readString();
        pricePerKm = in.readString();
        pricePerMin = in.readString();
        // No boolean is read here; the flag comes back from the byte written by writeToParcel, and
        // any non-zero value means true.
        available = in.readByte() != 0;
        packageImgId = in.readString();
    }

    /**
     * Android calls createFromParcel whenever a Package is unparcelled, for example from intent
     * extras or a saved state bundle.
     */
    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getPricePerKm() {
        return pricePerKm;
    }

    public void setPricePerKm(String pricePerKm) {
        this.pricePerKm = pricePerKm;
    }

    public String getPricePerMin() {
        return pricePerMin;
    }

    public void setPricePerMin(String pricePerMin) {
        this.pricePerMin = pricePerMin;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getPackageImgId() {
        return packageImgId;
    }

    public void setPackageImgId(String packageImgId) {
        this.packageImgId = packageImgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must stay in step with the Parcel constructor: six strings, the availability
        // byte, then the image id. A new field has to be added at the same place in both.
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(baseFare);
        dest.writeString(pricePerKm);
        dest.writeString(pricePerMin);
        // Encodes the flag as 1 or 0, e.g. an available package writes byte 1.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(packageImgId);
    }
}
