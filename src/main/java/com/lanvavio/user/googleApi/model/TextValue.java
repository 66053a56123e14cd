/*
 * Carries a distance or duration both as display text and as a number, read from JSON by Jackson
 * and parcelled as the text followed by the number.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Google's distance / duration object: {"text": "5.2 km", "value": 5200} (metres or seconds).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TextValue implements Parcelable {

    @JsonProperty("text")
    String text;
    /**
     * A long, so a missing "value" key leaves 0 rather than null.
     */
    @JsonProperty("value")
    long value;

    public TextValue() {
    }

    /**
     * Must read in the order writeToParcel writes, string first and then long; swapping either
     * side would misread the bytes.
     */
    protected TextValue(Parcel in) {
        text = in.readString();
        value = in.readLong();
    }

    public static final Creator<TextValue> CREATOR = new Creator<TextValue>() {
        @Override
        public TextValue createFromParcel(Parcel in) {
            return new TextValue(in);
        }

        @Override
        public TextValue[] newArray(int size) {
            return new TextValue[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    /**
     * 0 since nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeLong(value);
    }
}
