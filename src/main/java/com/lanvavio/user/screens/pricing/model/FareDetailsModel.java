/*
 * Carries a fare breakdown and is Parcelable so it can travel inside BookingPriceRequestModel. The
 * base fare, tax, toll tax, total, discount and convenience fee are doubles, and four extra
 * duration and distance values are strings; Jackson maps all of them to JSON. Nothing here derives
 * the total from the other parts; each value is kept as set or as read.
 */
package com.lanvavio.user.screens.pricing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class FareDetailsModel implements Parcelable {

    /**
     * The JSON key is all lowercase, basefare, while the field is camel case.
     */
    @JsonProperty("basefare")
    double baseFare;
    @JsonProperty("tax")
    double tax;
    @JsonProperty("tollTax")
    double tollTax;
    @JsonProperty("total")
    double total;
    @JsonProperty("discount")
    double discount;
    @JsonProperty("convenienceFee")
    double convenienceFee;

    /**
     * These four are public strings with no accessors, so callers read them directly and must
     * parse them if they need numbers.
     */
    @JsonProperty("extraDurationCharge")
    public String extraDurationCharge;

    @JsonProperty("extraDuration")
    public String extraDuration;

    @JsonProperty("extraDistance")
    public String extraDistance;

    @JsonProperty("extraDistanceCharge")
    public String extraDistanceCharge;

    public FareDetailsModel() {
    }

    /**
     * Reads the six doubles in the order writeToParcel writes them; any mismatch would shift every
     * following value.
     */
    protected FareDetailsModel(Parcel in) {
        baseFare = in.readDouble();
        tax = in.readDouble();
        tollTax = in.readDouble();
        total = in.readDouble();
        discount = in.readDouble();
        convenienceFee = in.readDouble();
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTollTax() {
        return tollTax;
    }

    public void setTollTax(double tollTax) {
        this.tollTax = tollTax;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * readParcelable in BookingPriceRequestModel uses this to rebuild the nested fare.
     */
    public static final Creator<FareDetailsModel> CREATOR = new Creator<FareDetailsModel>() {
        @Override
        public FareDetailsModel createFromParcel(Parcel in) {
            return new FareDetailsModel(in);
        }

        @Override
        public FareDetailsModel[] newArray(int size) {
            return new FareDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeDouble(baseFare);
        dest.writeDouble(tax);
        dest.writeDouble(tollTax);
        dest.writeDouble(total);
        dest.writeDouble(discount);
        dest.writeDouble(convenienceFee);
    }

    public double getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(double convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
