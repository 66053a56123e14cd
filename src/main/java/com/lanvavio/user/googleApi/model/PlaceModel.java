/*
 * No field is required: a prediction fills description, place_id, structured_formatting and terms,
 * and the app sets the rest, so any reference can be null, while favorite, recent and drop_id fall
 * back to false, false and 0 when their keys are absent. The Parcel constructor and writeToParcel
 * must list the fields in the same order, or every later field is read from the wrong bytes.
 */
package com.lanvavio.user.googleApi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvavio.user.screens.contactInfo.model.ContactInfoModel;

import java.util.ArrayList;

/**
 * A place: an autocomplete prediction or a details "result" from Google (description, place_id,
 * geometry, structured_formatting, terms), plus what the app adds to it (state, favourite and
 * recent flags, list header, drop slot, receiver contact). Read and written by Jackson (server and
 * preferences) and passed between screens as a Parcelable. Unknown keys are ignored; null or empty
 * values are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PlaceModel implements Parcelable {

    @JsonProperty("description")
    String description;
    @JsonProperty("place_id")
    String place_id;
    /**
     * Stays null unless the JSON has a geometry key or setGeometry is called.
     */
    @JsonProperty("geometry")
    Geometry geometry;
    @JsonProperty("structured_formatting")
    PlaceStructuredFormat placeStructuredFormat;
    /**
     * Jackson builds this list only when the key is present, so unlike the lists in
     * GoogleApiResponse it can be null.
     */
    @JsonProperty("terms")
    ArrayList<Terms> terms;
    @JsonProperty("state")
    String state;
    @JsonProperty("favorite")
    boolean favorite;
    @JsonProperty("recent")
    boolean recent;
    /**
     * Set only on the header rows of the search list, which have no place_id.
     */
    @JsonProperty("header")
    String header;
    @JsonProperty("drop_id")
    int drop_id;
    /**
     * Written into the Parcel with writeParcelable, so ContactInfoModel has to implement
     * Parcelable for writeToParcel to compile.
     */
    @JsonProperty("contactInfoModel")
    ContactInfoModel contactInfoModel;

    public PlaceModel() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected PlaceModel(Parcel in) {
        description = in.readString();
        place_id = in.readString();
        // Each nested Parcelable is rebuilt with its own class's loader; a null written by
        // writeParcelable reads back as null.
        geometry = in.readParcelable(Geometry.class.getClassLoader());
        placeStructuredFormat = in.readParcelable(PlaceStructuredFormat.class.getClassLoader());
        // writeTypedList marks a null list, so a null terms comes back as null, not as an empty
        // list.
        terms = in.createTypedArrayList(Terms.CREATOR);
        state = in.readString();
        // Each boolean travels as one byte; any non-zero byte reads as true.
        favorite = in.readByte() != 0;
        recent = in.readByte() != 0;
        header = in.readString();
        drop_id = in.readInt();
        contactInfoModel = in.readParcelable(ContactInfoModel.class.getClassLoader());
    }

    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel in) {
            return new PlaceModel(in);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public PlaceStructuredFormat getPlaceStructuredFormat() {
        return placeStructuredFormat;
    }

    public void setPlaceStructuredFormat(PlaceStructuredFormat placeStructuredFormat) {
        this.placeStructuredFormat = placeStructuredFormat;
    }

    public ArrayList<Terms> getTerms() {
        return terms;
    }

    public void setTerms(ArrayList<Terms> terms) {
        this.terms = terms;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getDrop_id() {
        return drop_id;
    }

    public void setDrop_id(int drop_id) {
        this.drop_id = drop_id;
    }

    public ContactInfoModel getContactInfoModel() {
        return contactInfoModel;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        this.contactInfoModel = contactInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the one the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(place_id);
        dest.writeParcelable(geometry, flags);
        dest.writeParcelable(placeStructuredFormat, flags);
        // Terms must be Parcelable with a CREATOR, which createTypedArrayList uses on the reading
        // side.
        dest.writeTypedList(terms);
        dest.writeString(state);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (recent ? 1 : 0));
        dest.writeString(header);
        dest.writeInt(drop_id);
        // Written last, so any field added after it must also be read after contactInfoModel in
        // the Parcel constructor.
        dest.writeParcelable(contactInfoModel, flags);
    }
}
