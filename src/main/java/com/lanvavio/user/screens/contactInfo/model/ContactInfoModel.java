/*
 * Holds one receiver contact and moves it two ways. Jackson maps it to and from JSON under the
 * keys "name" and "mobileNumber", skips unknown keys and leaves out null or empty fields.
 * Android's Parcel carries it between screens through CREATOR, the Parcel constructor and
 * writeToParcel.
 */
package com.lanvavio.user.screens.contactInfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The receiver's name and mobile number for one drop stop.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ContactInfoModel implements Parcelable {

    @JsonProperty("name")
    String name;
    @JsonProperty("mobileNumber")
    String mobileNumber;

    public ContactInfoModel() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected ContactInfoModel(Parcel in) {
        name = in.readString();
        mobileNumber = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; newArray
     * only sizes an array of nulls.
     */
    public static final Creator<ContactInfoModel> CREATOR = new Creator<ContactInfoModel>() {
        @Override
        public ContactInfoModel createFromParcel(Parcel in) {
            return new ContactInfoModel(in);
        }

        @Override
        public ContactInfoModel[] newArray(int size) {
            return new ContactInfoModel[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; swapping these two lines would swap
        // name and number on the way back.
        dest.writeString(name);
        dest.writeString(mobileNumber);
    }
}
