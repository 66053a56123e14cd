/*
 * One model carries a driver across several sources: Jackson fills it from JSON, ignoring unknown
 * keys, and it travels between screens as a Parcelable. Only the keys present in a given source
 * get set, and the rest stay null, or 0.0 for lat and lng. Two nested objects, lastLocation and
 * typeDetailInfo, are parcelled inside this one, so their classes must also be Parcelable.
 */
package com.lanvavio.user.screens.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.pricing.model.TripLocation;

/**
 * A driver and his truck: an entry of "nearByVehicles", a trip's "driver", a socket driver update
 * (userid, lat, lng, movement "move"/"exit") and the assigned driver kept in preferences. Unknown
 * keys are ignored; null or empty values are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TruckDriverInfo implements Parcelable {

    @JsonProperty("userid")
    String userid;
    /**
     * Primitive doubles: a payload without lat or lng leaves 0.0, which cannot be told apart from
     * a real zero coordinate.
     */
    @JsonProperty("lat")
    double lat;
    @JsonProperty("lng")
    double lng;
    @JsonProperty("movement")
    String movement;
    /**
     * GeoJSON point: coordinates are [lng, lat].
     */
    @JsonProperty("lastLocation")
    TripLocation lastLocation;
    /**
     * Nested truck type details, parcelled as a nested Parcelable; may be null.
     */
    @JsonProperty("typeDetailInfo")
    TruckTypeInfoModel typeDetailInfo;
    /**
     * Seconds to reach the pickup, as a number in text.
     */
    @JsonProperty("estimatedTime")
    String estimatedTime;
    @JsonProperty("name")
    String name;
    @JsonProperty("mobileNumber")
    String mobileNumber;
    @JsonProperty("profilePicture")
    String profilePicture;
    /**
     * Kept as text as received; any numeric use needs parsing.
     */
    @JsonProperty("averageRating")
    String averageRating;
    @JsonProperty("vehicleRegNumber")
    String vehicleRegNumber;

    public TruckDriverInfo() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected TruckDriverInfo(Parcel in) {
        userid = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        movement = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR; a null written by writeParcelable comes back as null.
        lastLocation = in.readParcelable(TripLocation.class.getClassLoader());
        typeDetailInfo = in.readParcelable(TruckTypeInfoModel.class.getClassLoader());
        estimatedTime = in.readString();
        name = in.readString();
        mobileNumber = in.readString();
        profilePicture = in.readString();
        averageRating = in.readString();
        vehicleRegNumber = in.readString();
    }

    /**
     * Android's Parcelable contract: createFromParcel hands the Parcel to the constructor above,
     * and newArray returns an array of nulls of the given size.
     */
    public static final Creator<TruckDriverInfo> CREATOR = new Creator<TruckDriverInfo>() {
        @Override
        public TruckDriverInfo createFromParcel(Parcel in) {
            return new TruckDriverInfo(in);
        }

        @Override
        public TruckDriverInfo[] newArray(int size) {
            return new TruckDriverInfo[size];
        }
    };

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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

    public String getMovement() {
        return movement;
    }

    public void setMovement(String movement) {
        this.movement = movement;
    }

    public TripLocation getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(TripLocation lastLocation) {
        this.lastLocation = lastLocation;
    }

    public TruckTypeInfoModel getTypeDetailInfo() {
        return typeDetailInfo;
    }

    public void setTypeDetailInfo(TruckTypeInfoModel typeDetailInfo) {
        this.typeDetailInfo = typeDetailInfo;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getVehicleRegNumber() {
        return vehicleRegNumber;
    }

    public void setVehicleRegNumber(String vehicleRegNumber) {
        this.vehicleRegNumber = vehicleRegNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor exactly: userid, lat, lng, movement,
        // the two nested objects, then six strings. A field inserted in one place only would shift
        // every later read.
        dest.writeString(userid);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(movement);
        // writeParcelable stores the nested class name before its data, which readParcelable uses
        // to pick the CREATOR; the same flags are passed down.
        dest.writeParcelable(lastLocation, flags);
        dest.writeParcelable(typeDetailInfo, flags);
        dest.writeString(estimatedTime);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(profilePicture);
        dest.writeString(averageRating);
        dest.writeString(vehicleRegNumber);
    }
}
