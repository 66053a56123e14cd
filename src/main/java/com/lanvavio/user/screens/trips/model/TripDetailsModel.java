/*
 * Holds a trip list reply: an entry count and a list of trips. Jackson fills it from the JSON keys
 * totalEntries and items and ignores any other keys. Parcelable lets it pass between Android
 * components, and writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.lanvavio.user.screens.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TripDetailsModel implements Parcelable {
    @JsonProperty("totalEntries")
    int totalEntries;
    @JsonProperty("items")
    ArrayList<ConfirmedTripDetailModel> arrayList;

    public TripDetailsModel() {
    }

    protected TripDetailsModel(Parcel in) {
        totalEntries = in.readInt();
        // Items are rebuilt through ConfirmedTripDetailModel.CREATOR, so that class must write
        // itself in a matching layout.
        arrayList = in.createTypedArrayList(ConfirmedTripDetailModel.CREATOR);
    }

    public static final Creator<TripDetailsModel> CREATOR = new Creator<TripDetailsModel>() {
        @Override
        public TripDetailsModel createFromParcel(Parcel in) {
            return new TripDetailsModel(in);
        }

        @Override
        public TripDetailsModel[] newArray(int size) {
            return new TripDetailsModel[size];
        }
    };

    public int getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public ArrayList<ConfirmedTripDetailModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ConfirmedTripDetailModel> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalEntries);
        // This must stay after writeInt, because the constructor reads the int first and then the
        // list.
        dest.writeTypedList(arrayList);
    }
}
