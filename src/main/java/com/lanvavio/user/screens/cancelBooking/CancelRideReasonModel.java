/*
 * Holds one cancellation reason from the server plus a local selection flag, and is Parcelable so
 * a list of reasons with the current choice can be passed between components.
 */
package com.lanvavio.user.screens.cancelBooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A reason for cancelling a ride (an entry of "reasonsList"). "selected" marks the chosen row in
 * the cancel dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CancelRideReasonModel implements Parcelable {

    @JsonProperty("_id")
    String _id;
    @JsonProperty("reason")
    String reason;
    boolean selected;

    public CancelRideReasonModel() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected CancelRideReasonModel(Parcel in) {
        _id = in.readString();
        reason = in.readString();
        // Any nonzero byte means true, matching the 1 or 0 written for the flag.
        selected = in.readByte() != 0;
    }

    public static final Creator<CancelRideReasonModel> CREATOR = new Creator<CancelRideReasonModel>() {
        @Override
        public CancelRideReasonModel createFromParcel(Parcel in) {
            return new CancelRideReasonModel(in);
        }

        @Override
        public CancelRideReasonModel[] newArray(int size) {
            return new CancelRideReasonModel[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(reason);
        // The flag is stored as one byte because no boolean write on Parcel is used here; it must
        // stay the last value, as the constructor reads it last.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
