/*
 * Holds a distance and a duration, each as a TextValue, for one segment; Jackson fills it from
 * JSON, skips unknown keys and leaves empty fields out on output, and the object travels between
 * components as a Parcelable.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One origin-destination pair of a distance matrix row (also built from a directions leg).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Element implements Parcelable {

    @JsonProperty("distance")
    TextValue distance;
    @JsonProperty("duration")
    TextValue duration;

    public Element() {
    }

    /**
     * Must read the fields in the order writeToParcel writes them, distance then duration; a
     * mismatch would swap or corrupt the values.
     */
    protected Element(Parcel in) {
        distance = in.readParcelable(TextValue.class.getClassLoader());
        duration = in.readParcelable(TextValue.class.getClassLoader());
    }

    public static final Creator<Element> CREATOR = new Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            return new Element(in);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    public TextValue getDistance() {
        return distance;
    }

    public void setDistance(TextValue distance) {
        this.distance = distance;
    }

    public TextValue getDuration() {
        return duration;
    }

    public void setDuration(TextValue duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each TextValue is written as a nested Parcelable; a null field is written as null and
        // comes back as null.
        dest.writeParcelable(distance, flags);
        dest.writeParcelable(duration, flags);
    }
}
