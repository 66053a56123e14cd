/*
 * Two strings that Jackson maps from a prediction's structured_formatting object; either can be
 * null, unknown keys are skipped, null values are left out when it is written back out, and it is
 * carried inside PlaceModel through a Parcel.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Autocomplete's "structured_formatting": the main text (e.g. the place name) and the rest of the
 * address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PlaceStructuredFormat implements Parcelable {

    @JsonProperty("main_text")
    String main_text;
    @JsonProperty("secondary_text")
    String secondary_text;

    public PlaceStructuredFormat() {
    }

    /**
     * Fills both texts at once; either may be null.
     */
    public PlaceStructuredFormat(String main_text, String secondary_text) {
        this.main_text = main_text;
        this.secondary_text = secondary_text;
    }

    protected PlaceStructuredFormat(Parcel in) {
        // Reads main_text then secondary_text, the order writeToParcel uses; writeString keeps a
        // null as null.
        main_text = in.readString();
        secondary_text = in.readString();
    }

    public static final Creator<PlaceStructuredFormat> CREATOR = new Creator<PlaceStructuredFormat>() {
        @Override
        public PlaceStructuredFormat createFromParcel(Parcel in) {
            return new PlaceStructuredFormat(in);
        }

        @Override
        public PlaceStructuredFormat[] newArray(int size) {
            return new PlaceStructuredFormat[size];
        }
    };

    public String getMain_text() {
        return main_text;
    }

    public void setMain_text(String main_text) {
        this.main_text = main_text;
    }

    public String getSecondary_text() {
        return secondary_text;
    }

    public void setSecondary_text(String secondary_text) {
        this.secondary_text = secondary_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be added at the same position in the Parcel constructor.
        dest.writeString(main_text);
        dest.writeString(secondary_text);
    }
}
