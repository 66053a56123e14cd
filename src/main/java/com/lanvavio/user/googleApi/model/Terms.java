/*
 * Keeps the text of one autocomplete term, parsed from JSON by Jackson and passed between
 * components as a Parcel holding that single string.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One of an autocomplete prediction's "terms", e.g. a city or a state; only its "value" is kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Terms implements Parcelable {

    @JsonProperty("value")
    String value;

    public Terms() {
    }

    /**
     * Reads the one string writeToParcel wrote; a null value is written and read back as null.
     */
    protected Terms(Parcel in) {
        value = in.readString();
    }

    /**
     * Required by Parcelable: Android finds it by this exact name when recreating Terms or arrays
     * of them.
     */
    public static final Creator<Terms> CREATOR = new Creator<Terms>() {
        @Override
        public Terms createFromParcel(Parcel in) {
            return new Terms(in);
        }

        @Override
        public Terms[] newArray(int size) {
            return new Terms[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
