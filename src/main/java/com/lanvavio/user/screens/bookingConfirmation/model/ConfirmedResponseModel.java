/*
 * Holds the cancel-reason list parsed from JSON key reasonsList, and lets it pass between Android
 * components as a Parcelable. The list is the only state, so writeToParcel and the Parcel
 * constructor each handle just that one typed list.
 */
package com.lanvavio.user.screens.bookingConfirmation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ConfirmedResponseModel implements Parcelable {

    /**
     * Jackson needs this no-argument constructor to create the object before it fills arrayList
     * from reasonsList.
     */
    public ConfirmedResponseModel() {
    }

    @JsonProperty("reasonsList")
    private ArrayList<CancelRideReasonModel> arrayList;

    protected ConfirmedResponseModel(Parcel in) {
        // Pairs with writeTypedList in writeToParcel. A null list written there is read back as
        // null.
        arrayList = in.createTypedArrayList(CancelRideReasonModel.CREATOR);
    }

    public ArrayList<CancelRideReasonModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<CancelRideReasonModel> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ConfirmedResponseModel> CREATOR = new Creator<ConfirmedResponseModel>() {
        @Override
        public ConfirmedResponseModel createFromParcel(Parcel in) {
            return new ConfirmedResponseModel(in);
        }

        @Override
        public ConfirmedResponseModel[] newArray(int size) {
            return new ConfirmedResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(arrayList);
    }
}
