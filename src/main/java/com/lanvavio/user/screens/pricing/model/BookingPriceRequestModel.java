/*
 * Holds the inputs of a booking price request as a plain bean: carrier, package and goods ids,
 * route distance and duration, start coordinates, addresses, stops, fare breakdown, promo code,
 * states, date and payment choice. Jackson maps it to and from JSON through the @JsonProperty
 * keys. writeToParcel and the Parcel constructor copy the same fields in one fixed order. Nested
 * FareDetailsModel and StopDetailsModel values travel in the same parcel through their own parcel
 * code.
 */
package com.lanvavio.user.screens.pricing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped on reading instead of failing. On writing, null or empty strings
 * and a null or empty stops list are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class BookingPriceRequestModel implements Parcelable {

    @JsonProperty("carrierId")
    String carrierId;

    @JsonProperty("packageId")
    String packageID;

    @JsonProperty("carrier")
    String carrier;

    @JsonProperty("goodsId")
    String goodsId;


    @JsonProperty("distance")
    double distance;
    @JsonProperty("duration")
    double duration;

    /**
     * NON_DEFAULT overrides the class rule for this field, so a value of exactly 0.0 is left out
     * of the JSON; 0.0 is also what an unset field holds. The same holds for lngFrom.
     */
    @JsonProperty("latFrom")
    @JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
    double latFrom;

    @JsonProperty("lngFrom")
    @JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
    double lngFrom;

    @JsonProperty("fromAddress")
    String fromAddress;
    @JsonProperty("toAddress")
    String toAddress;

    /**
     * May be null; the parcel code carries a null through as null.
     */
    @JsonProperty("fareDetails")
    FareDetailsModel fareDetailsModel;

    /**
     * Left null by the no-arg constructor.
     */
    @JsonProperty("stops")

    ArrayList<StopDetailsModel> stops ;

    @JsonProperty("promocodeId")
    String promocodeId;

    @JsonProperty("startState")
    String startState;

    @JsonProperty("endState")
    String endState;

    @JsonProperty("bookingDate")
    String bookingDate;

    /**
     * Primitive, so it is false until set; in the parcel it takes a single byte.
     */
    @JsonProperty("prePaid")
    boolean prePaid;

    @JsonProperty("paymentMode")
    String paymentMode;

    /**
     * Jackson needs this no-arg constructor to build instances from JSON; callers can also fill a
     * request through the setters.
     */
    public BookingPriceRequestModel() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is read from the wrong bytes.
     */
    protected BookingPriceRequestModel(Parcel in) {
        carrierId = in.readString();
        packageID = in.readString();
        carrier = in.readString();
        goodsId = in.readString();
        distance = in.readDouble();
        duration = in.readDouble();
        latFrom = in.readDouble();
        lngFrom = in.readDouble();
        fromAddress = in.readString();
        toAddress = in.readString();
        // The class loader lets the parcel find FareDetailsModel.CREATOR; a null written by
        // writeParcelable comes back as null.
        fareDetailsModel = in.readParcelable(FareDetailsModel.class.getClassLoader());
        // Pairs with writeTypedList: the count is read first, then each stop is built by
        // StopDetailsModel.CREATOR, and a null list comes back as null.
        stops = in.createTypedArrayList(StopDetailsModel.CREATOR);
        promocodeId = in.readString();
        startState = in.readString();
        endState = in.readString();
        bookingDate = in.readString();
        // Any non-zero byte means true, though writeToParcel only writes 1 or 0.
        prePaid = in.readByte() != 0;
        paymentMode = in.readString();
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getLatFrom() {
        return latFrom;
    }

    public void setLatFrom(double latFrom) {
        this.latFrom = latFrom;
    }

    public double getLngFrom() {
        return lngFrom;
    }

    public void setLngFrom(double lngFrom) {
        this.lngFrom = lngFrom;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public FareDetailsModel getFareDetailsModel() {
        return fareDetailsModel;
    }

    public void setFareDetailsModel(FareDetailsModel fareDetailsModel) {
        this.fareDetailsModel = fareDetailsModel;
    }


    public ArrayList<StopDetailsModel> getStops() {
        return stops;
    }

    public void setStops(ArrayList<StopDetailsModel> stops) {
        this.stops = stops;
    }




    /**
     * Android looks up this static field by name to recreate instances from a parcel and to
     * allocate arrays of them.
     */
    public static final Creator<BookingPriceRequestModel> CREATOR = new Creator<BookingPriceRequestModel>() {
        @Override
        public BookingPriceRequestModel createFromParcel(Parcel in) {
            return new BookingPriceRequestModel(in);
        }

        @Override
        public BookingPriceRequestModel[] newArray(int size) {
            return new BookingPriceRequestModel[size];
        }
    };

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getStartState() {
        return startState;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public boolean isPrePaid() {
        return prePaid;
    }

    public void setPrePaid(boolean prePaid) {
        this.prePaid = prePaid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, so any field added or moved
        // needs the same change in both places.
        dest.writeString(carrierId);
        dest.writeString(packageID);
        dest.writeString(carrier);
        dest.writeString(goodsId);
        dest.writeDouble(distance);
        dest.writeDouble(duration);
        dest.writeDouble(latFrom);
        dest.writeDouble(lngFrom);
        dest.writeString(fromAddress);
        dest.writeString(toAddress);
        dest.writeParcelable(fareDetailsModel, flags);
        dest.writeTypedList(stops);
        dest.writeString(promocodeId);
        dest.writeString(startState);
        dest.writeString(endState);
        dest.writeString(bookingDate);
        // For example, prePaid=true is written as 1 and reads back as true.
        dest.writeByte((byte) (prePaid ? 1 : 0));
        dest.writeString(paymentMode);
    }
}
