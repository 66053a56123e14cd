/*
 * Holds a goods type for JSON through Jackson and for Parcels through Android's Parcelable. The
 * server id arrives under "_id" but is kept in the field id. Unlike the other two fields, selected
 * carries no @JsonProperty.
 */
package com.lanvavio.user.screens.goodsInfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A kind of goods (an entry of "goodsList"); also kept in preferences as the last goods type
 * chosen. "selected" marks the chosen row on the goods screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GoodsInfoModel implements Parcelable {

    @JsonProperty("_id")
    String id;
    @JsonProperty("name")
    String name;
    /**
     * False on a newly built object until setSelected is called.
     */
    boolean selected;

    public GoodsInfoModel() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected GoodsInfoModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<GoodsInfoModel> CREATOR = new Creator<GoodsInfoModel>() {
        @Override
        public GoodsInfoModel createFromParcel(Parcel in) {
            return new GoodsInfoModel(in);
        }

        @Override
        public GoodsInfoModel[] newArray(int size) {
            return new GoodsInfoModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeString(id);
        dest.writeString(name);
        // The flag is parcelled as a byte, 1 or 0, and read back as non-zero, so a selected row
        // stays selected after a round trip.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
