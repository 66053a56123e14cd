/*
 * Holds a parsed distance-matrix row and lets it travel between Android components as a Parcel;
 * the elements list is its only state, written and read back as one typed list.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * One row (one origin) of a distance matrix: an element per destination.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Rows implements Parcelable {

    @JsonProperty("elements")
    ArrayList<Element> elements;

    public Rows() {
    }

    /**
     * Rebuilds the list through Element's CREATOR; it must mirror writeToParcel, which writes
     * nothing but that list.
     */
    protected Rows(Parcel in) {
        elements = in.createTypedArrayList(Element.CREATOR);
    }

    /**
     * Android looks up this static field by name to unparcel Rows, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Rows> CREATOR = new Creator<Rows>() {
        @Override
        public Rows createFromParcel(Parcel in) {
            return new Rows(in);
        }

        @Override
        public Rows[] newArray(int size) {
            return new Rows[size];
        }
    };

    public ArrayList<Element> getElements() {
        return elements;
    }

    public void setElements(ArrayList<Element> elements) {
        this.elements = elements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(elements);
    }
}
