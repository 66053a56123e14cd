/*
 * Trip record for a confirmed booking as the server returns it in JSON: timestamps, start and end
 * locations and addresses, estimated distance and duration, fare, user, driver, stops, vehicle
 * type, status and payment data. It also passes between screens as a Parcelable. Jackson builds it
 * through the no-argument constructor and field annotations and ignores unknown keys. The Parcel
 * constructor and writeToParcel must list the same fields in the same order and types, because a
 * Parcel is read back by position. user is left out of both, so a parcelled copy arrives with user
 * null.
 */
package com.lanvavio.user.screens.bookingConfirmation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.pricing.model.TripLocation;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ConfirmedTripDetailModel implements Parcelable {

    /**
     * Used by Jackson, which then sets each annotated field directly.
     */
    public ConfirmedTripDetailModel() {
    }

    /**
     * updatedAt
     */
    @JsonProperty("updatedAt")
    private String updatedAt;

    /**
     * createdAt
     */
    @JsonProperty("createdAt")
    private String createdAt;
    /**
     * startLoc
     */
    @JsonProperty("startLoc")
    private TripLocation startTripLocation;

    /**
     * endLoc
     */
    @JsonProperty("endLoc")
    private TripLocation endTripLocation;

    /**
     * fromAddress
     */
    @JsonProperty("fromAddress")
    private String fromAddress;

    /**
     * endAddress
     */
    @JsonProperty("endAddress")
    private String endAddress;

    /**
     * toAddress
     */
    @JsonProperty("toAddress")
    private String toAddress;

    /**
     * estDistance
     */
    @JsonProperty("estDistance")
    private double estDistance;

    /**
     * estDuration
     */
    @JsonProperty("estDuration")
    private double estDuration;

    /**
     * fareDetails
     */
    @JsonProperty("fareDetails")
    private FareDetailsModel fareDetails;
    /**
     * pickupByTime
     */
    @JsonProperty("pickupByTime")
    private String pickupByTime;
    /**
     * endTime
     */
    @JsonProperty("endTime")
    private String endTime;

    /**
     * The only field that is not written to the parcel; after a round trip it is null.
     */
    @JsonProperty("user")
    private UserSessionModel user;

    /**
     * Read back with TruckDriverInfo's class loader, so TruckDriverInfo must itself be Parcelable.
     */
    @JsonProperty("driver")
    private TruckDriverInfo driver;

    /**
     * _id
     */
    @JsonProperty("_id")
    private String _id;

    /**
     * status
     */
    @JsonProperty("status")
    private String status;

    /**
     * bookingId
     */

    @JsonProperty("bookingId")
    private String bookingId;
    /**
     * paymentMode
     */

    @JsonProperty("paymentMode")
    private String paymentMode;


    /**
     * Unlike the other fields it is not private, so other classes in this package can reach it
     * directly.
     */
    @JsonProperty("stops")
    ArrayList<StopDetailsModel> stops;


    /**
     * transitRating
     */
    @JsonProperty("transitRating")
    private String averageRating;

    /**
     * vehicleType
     */
    @JsonProperty("vehicleType")
    private TruckTypeInfoModel truckTypeInfoModel;

    /**
     * transitType
     */
    @JsonProperty("transitType")
    private String transitType;
    /**
     * bookingDate
     */
    @JsonProperty("bookingDate")
    private String bookingDate;

    /**
     * prePaid
     */
    @JsonProperty("prePaid")
    private boolean prePaid;


    /**
     * Reads in exactly the order writeToParcel writes. Reordering one side alone shifts every
     * later value into the wrong field.
     */
    protected ConfirmedTripDetailModel(Parcel in) {
        updatedAt = in.readString();
        createdAt = in.readString();
        // readParcelable restores null when null was written, so a missing location survives the
        // round trip as null.
        startTripLocation = in.readParcelable(TripLocation.class.getClassLoader());
        endTripLocation = in.readParcelable(TripLocation.class.getClassLoader());
        fromAddress = in.readString();
        endAddress = in.readString();
        toAddress = in.readString();
        // Distance and duration travel as raw doubles; a missing JSON value arrives here as 0.0.
        estDistance = in.readDouble();
        estDuration = in.readDouble();
        fareDetails = in.readParcelable(FareDetailsModel.class.getClassLoader());
        pickupByTime = in.readString();
        endTime = in.readString();
        driver = in.readParcelable(TruckDriverInfo.class.getClassLoader());
        _id = in.readString();
        status = in.readString();
        bookingId = in.readString();
        paymentMode = in.readString();
        // Pairs with writeTypedList below; each element is rebuilt through
        // StopDetailsModel.CREATOR.
        stops = in.createTypedArrayList(StopDetailsModel.CREATOR);
        averageRating = in.readString();
        truckTypeInfoModel = in.readParcelable(TruckTypeInfoModel.class.getClassLoader());
        transitType = in.readString();
        bookingDate = in.readString();
        // The boolean travels as a byte: 1 means true, and any other non-zero byte also reads as
        // true.
        prePaid = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract for the Parcel constructor; add any new field at the
        // same position on both sides.
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeParcelable(startTripLocation, flags);
        dest.writeParcelable(endTripLocation, flags);
        dest.writeString(fromAddress);
        dest.writeString(endAddress);
        dest.writeString(toAddress);
        dest.writeDouble(estDistance);
        dest.writeDouble(estDuration);
        dest.writeParcelable(fareDetails, flags);
        dest.writeString(pickupByTime);
        dest.writeString(endTime);
        // user is skipped here, between endTime and driver, just as in the constructor.
        dest.writeParcelable(driver, flags);
        dest.writeString(_id);
        dest.writeString(status);
        dest.writeString(bookingId);
        dest.writeString(paymentMode);
        // Writes the list size and then each stop, or a null marker when stops is null.
        dest.writeTypedList(stops);
        dest.writeString(averageRating);
        dest.writeParcelable(truckTypeInfoModel, flags);
        dest.writeString(transitType);
        dest.writeString(bookingDate);
        // Example: prePaid true writes byte 1; false writes 0.
        dest.writeByte((byte) (prePaid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild instances of the class from a Parcel.
     */
    public static final Creator<ConfirmedTripDetailModel> CREATOR = new Creator<ConfirmedTripDetailModel>() {
        @Override
        public ConfirmedTripDetailModel createFromParcel(Parcel in) {
            return new ConfirmedTripDetailModel(in);
        }

        @Override
        public ConfirmedTripDetailModel[] newArray(int size) {
            return new ConfirmedTripDetailModel[size];
        }
    };

    /**
     * Filled from JSON key startLoc; the end location comes from endLoc.
     */
    public TripLocation getStartTripLocation() {
        return startTripLocation;
    }

    public void setStartTripLocation(TripLocation startTripLocation) {
        this.startTripLocation = startTripLocation;
    }

    public TripLocation getEndTripLocation() {
        return endTripLocation;
    }
    public void setEndTripLocation(TripLocation endTripLocation) {
        this.endTripLocation = endTripLocation;
    }


    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }


    /**
     * 0.0 when the JSON lacks estDistance, since Jackson then leaves the field at its default.
     */
    public double getEstDistance() {
        return estDistance;
    }

    public void setEstDistance(double estDistance) {
        this.estDistance = estDistance;
    }

    public double getEstDuration() {
        return estDuration;
    }

    public void setEstDuration(double estDuration) {
        this.estDuration = estDuration;
    }


    public FareDetailsModel getFareDetails() {
        return fareDetails;
    }

    public void setFareDetails(FareDetailsModel fareDetails) {
        this.fareDetails = fareDetails;
    }

    public String getPickupByTime() {
        return pickupByTime;
    }

    public void setPickupByTime(String pickupByTime) {
        this.pickupByTime = pickupByTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Null on any copy rebuilt from a Parcel, since user is not parcelled.
     */
    public UserSessionModel getUser() {
        return user;
    }

    public void setUser(UserSessionModel user) {
        this.user = user;
    }

    public TruckDriverInfo getDriver() {
        return driver;
    }

    public void setDriver(TruckDriverInfo driver) {
        this.driver = driver;
    }

    /**
     * Returns the server's _id key, which is kept apart from bookingId.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns the status text exactly as received; no values are checked here.
     */
    public String getStatus() {
        return status;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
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


    /**
     * Returns the stored list itself, not a copy, so changes made through it change this model. It
     * can be null.
     */
    public ArrayList<StopDetailsModel> getStops() {
        return stops;
    }

    public void setStops(ArrayList<StopDetailsModel> stops) {
        this.stops = stops;
    }

    /**
     * Holds the value of JSON key transitRating.
     */
    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Filled from JSON key vehicleType.
     */
    public TruckTypeInfoModel getTruckTypeInfoModel() {
        return truckTypeInfoModel;
    }

    public void setTruckTypeInfoModel(TruckTypeInfoModel truckTypeInfoModel) {
        this.truckTypeInfoModel = truckTypeInfoModel;
    }

    public String getTransitType() {
        return transitType;
    }

    public void setTransitType(String transitType) {
        this.transitType = transitType;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * False when the JSON has no prePaid key, since the field keeps its default.
     */
    public boolean isPrePaid() {
        return prePaid;
    }

    public void setPrePaid(boolean prePaid) {
        this.prePaid = prePaid;
    }


}
