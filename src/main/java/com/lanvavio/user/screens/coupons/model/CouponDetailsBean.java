/*
 * Carries one promo code as Jackson reads it from JSON, under the keys "_id", "coupon_code" and
 * "description", with unknown keys ignored. It passes between Android components as a Parcelable.
 * All three fields are strings, and null or empty ones are left out when the object is written
 * back to JSON.
 */
package com.lanvavio.user.screens.coupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A promo code; its "_id" is sent as the booking's promocodeId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CouponDetailsBean implements Parcelable {

    @JsonProperty("_id")
    String _id;
    @JsonProperty("coupon_code")
    String coupon_code;
    @JsonProperty("description")
    String description;

    public CouponDetailsBean() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected CouponDetailsBean(Parcel in) {
        _id = in.readString();
        coupon_code = in.readString();
        description = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, so both must
     * agree on the same fields.
     */
    public static final Creator<CouponDetailsBean> CREATOR = new Creator<CouponDetailsBean>() {
        @Override
        public CouponDetailsBean createFromParcel(Parcel in) {
            return new CouponDetailsBean(in);
        }

        @Override
        public CouponDetailsBean[] newArray(int size) {
            return new CouponDetailsBean[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, code, then description, the same order the Parcel constructor reads them;
        // a null string is carried through as null.
        dest.writeString(_id);
        dest.writeString(coupon_code);
        dest.writeString(description);
    }
}
