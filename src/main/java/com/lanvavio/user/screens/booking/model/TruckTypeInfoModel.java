/*
 * Describes one vehicle type offered for a booking: its id, name, capacity, fare text, dimension,
 * carrier id, an estimated fare range, an estimated time and a count. Most fields map to JSON keys
 * through @JsonProperty. isSelected and estimatedTime have no @JsonProperty. Every field,
 * including those two, travels through a Parcel in one fixed order that writeToParcel and the
 * Parcel constructor share.
 */
package com.lanvavio.user.screens.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TruckTypeInfoModel implements Parcelable {

    @JsonProperty("_id")
    String _id;
    @JsonProperty("name")
    String name;
    @JsonProperty("capacity")
    String capacity;
    @JsonProperty("fare")
    String fare;
    @JsonProperty("dimension")
    String dimension;
    /**
     * The selection flag is stored on the item itself. In a parcel it goes as one byte, 1 for true
     * and 0 for false, so the chosen state survives being passed between screens.
     */
    boolean isSelected;
    @JsonProperty("carrierId")
    String carrierId;
    /**
     * The estimated fare range comes in as two whole numbers, while fare itself is kept as text.
     * The max field is declared first, but both parcel methods handle the min value before the max
     * value.
     */
    @JsonProperty("estFareMax")
    int estFareMax;
    @JsonProperty("estFareMin")
    int estFareMin;

    String estimatedTime;

    /**
     * Filled from the JSON "count" key. If the key is missing, the value stays at the int default
     * of 0.
     */
    @JsonProperty("count")
    int count;

    public TruckTypeInfoModel() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel. The boolean byte and the
     * three ints must stay aligned, because an int read out of place lands in the wrong field
     * without any error.
     */
    protected TruckTypeInfoModel(Parcel in) {
        _id = in.readString();
        name = in.readString();
        capacity = in.readString();
        fare = in.readString();
        dimension = in.readString();
        isSelected = in.readByte() != 0;
        carrierId = in.readString();
        // Same order as written in writeToParcel: min before max
        estFareMin = in.readInt();
        estFareMax = in.readInt();
        estimatedTime = in.readString();
        count = in.readInt();
    }

    public static final Creator<TruckTypeInfoModel> CREATOR = new Creator<TruckTypeInfoModel>() {
        @Override
        public TruckTypeInfoModel createFromParcel(Parcel in) {
            return new TruckTypeInfoModel(in);
        }

        @Override
        public TruckTypeInfoModel[] newArray(int size) {
            return new TruckTypeInfoModel[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public int getEstFareMin() {
        return estFareMin;
    }

    public void setEstFareMin(int estFareMin) {
        this.estFareMin = estFareMin;
    }

    public int getEstFareMax() {
        return estFareMax;
    }

    public void setEstFareMax(int estFareMax) {
        this.estFareMax = estFareMax;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(capacity);
        dest.writeString(fare);
        dest.writeString(dimension);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(carrierId);
        dest.writeInt(estFareMin);
        dest.writeInt(estFareMax);
        dest.writeString(estimatedTime);
        dest.writeInt(count);
    }
}
