/*
 * Holds the phone number and role of one invite. Jackson turns it into JSON for the API call, and
 * it is written to an Android Parcel so it can be passed between components; both forms cover the
 * same two fields.
 */
package com.lanvavio.user.screens.inviteReferral.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are ignored on read, and NON_EMPTY leaves a null or empty role out of
 * the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SendInviteRequest implements Parcelable {

    @JsonProperty("mobileNumber")
    private long mobileNumber;
    @JsonProperty("role")
    private String role;

    public SendInviteRequest() {
    }

    public SendInviteRequest(long mobileNumber, String role) {
        this.mobileNumber = mobileNumber;
        this.role = role;
    }

    /**
     * Reads in the order writeToParcel writes, long then string; changing one order without the
     * other would mix up the values.
     */
    protected SendInviteRequest(Parcel in) {
        mobileNumber = in.readLong();
        role = in.readString();
    }

    public static final Creator<SendInviteRequest> CREATOR = new Creator<SendInviteRequest>() {
        @Override
        public SendInviteRequest createFromParcel(Parcel in) {
            return new SendInviteRequest(in);
        }

        @Override
        public SendInviteRequest[] newArray(int size) {
            return new SendInviteRequest[size];
        }
    };

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mobileNumber);
        dest.writeString(role);
    }
}
