/*
 * Describes one stop of a booking: coordinates, address, name, mobile number, status, _id, arrival
 * time and an optional end location. Jackson maps it to JSON, and it is Parcelable so a list of
 * stops can travel inside BookingPriceRequestModel. The Parcel constructor and writeToParcel
 * mirror each other field by field. The nested TripLocation goes through its own parcel code.
 */
package com.lanvavio.user.screens.pricing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class StopDetailsModel implements Parcelable {

    @JsonProperty("latTo")
    double latTo;
    @JsonProperty("lngTo")
    double lngTo;

    @JsonProperty("toAddress")
    String toAddress;

    @JsonProperty("name")
    String name;

    @JsonProperty("mobileNumber")
    String mobileNumber;

    @JsonProperty("status")
    String status;

    @JsonProperty("_id")
    String _id;

    @JsonProperty("arrivalTime")
    private String arrivalTime;

    /**
     * Read from the JSON key endLoc. It may be null, and the parcel carries a null as null.
     */
    @JsonProperty("endLoc")
    private TripLocation endTripLocation;

    public StopDetailsModel() {
    }

    /**
     * Reads in the same order as writeToParcel: two doubles, six strings, then the nested
     * TripLocation. The class loader lets readParcelable find TripLocation.CREATOR.
     */
    protected StopDetailsModel(Parcel in) {
        latTo = in.readDouble();
        lngTo = in.readDouble();
        toAddress = in.readString();
        name = in.readString();
        mobileNumber = in.readString();
        status = in.readString();
        _id = in.readString();
        arrivalTime = in.readString();
        endTripLocation = in.readParcelable(TripLocation.class.getClassLoader());
    }

    public double getLatTo() {
        return latTo;
    }

    public void setLatTo(double latTo) {
        this.latTo = latTo;
    }

    public double getLngTo() {
        return lngTo;
    }

    public void setLngTo(double lngTo) {
        this.lngTo = lngTo;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * createTypedArrayList in BookingPriceRequestModel uses this to rebuild each stop of its list.
     */
    public static final Creator<StopDetailsModel> CREATOR = new Creator<StopDetailsModel>() {
        @Override
        public StopDetailsModel createFromParcel(Parcel in) {
            return new StopDetailsModel(in);
        }

        @Override
        public StopDetailsModel[] newArray(int size) {
            return new StopDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the constructor at the
        // same position.
        dest.writeDouble(latTo);
        dest.writeDouble(lngTo);
        dest.writeString(toAddress);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(status);
        dest.writeString(_id);
        dest.writeString(arrivalTime);
        dest.writeParcelable(endTripLocation, flags);
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public TripLocation getEndTripLocation() {
        return endTripLocation;
    }

    public void setEndTripLocation(TripLocation endTripLocation) {
        this.endTripLocation = endTripLocation;
    }
}
