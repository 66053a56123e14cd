/*
 * Collects everything chosen for one booking (pickup address and coordinates, a list of places,
 * goods, truck type, coupon, fare, date, payment mode and distance rows) as a mutable bean that
 * can move between Android components as a Parcelable. Callers fill it one value at a time through
 * the setters. writeToParcel then writes the values in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. packageID and googleApiResponse are not in
 * that sequence, so an instance rebuilt from a parcel has both set to null. Only prePaid carries a
 * Jackson key name.
 */
package com.lanvavio.user.screens.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.googleApi.model.Element;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.Rows;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailModel implements Parcelable {
    private String packageID;

    private String pickupAddress;
    private LatLng pickLocation;
    private List<PlaceModel> placeModelList;
    private GoodsInfoModel goodsInfoModel;
    private PlaceModel pickupPlace;
    private TruckTypeInfoModel truckTypeModel;
    private GoogleApiResponse googleApiResponse;
    private CouponDetailsBean couponDetailsBean;
    private FareDetailsModel fareDetailsModel;
    private String bookingDate;
    /**
     * Jackson reads and writes this flag under the key "prePaid". In a parcel it travels as a
     * single byte, 1 for true and 0 for false.
     */
    @JsonProperty("prePaid")
    boolean prePaid;
    private Element googleElement;
    private String paymentMode;
    private ArrayList<Rows> rowsArrayList;


    /**
     * Leaves every reference field null and prePaid false. paymentMode stays null until
     * setPaymentMode runs, so its "CREDITS" default does not apply to a freshly built instance.
     */
    public BookingDetailModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so swapping two reads, or adding a field on only one side, shifts every later value into the
     * wrong field. A list written as null comes back null from createTypedArrayList, and a null
     * Parcelable comes back null from readParcelable.
     */
    protected BookingDetailModel(Parcel in) {
        pickupAddress = in.readString();
        pickLocation = in.readParcelable(LatLng.class.getClassLoader());
        placeModelList = in.createTypedArrayList(PlaceModel.CREATOR);
        goodsInfoModel = in.readParcelable(GoodsInfoModel.class.getClassLoader());
        truckTypeModel = in.readParcelable(TruckTypeInfoModel.class.getClassLoader());
        pickupPlace = in.readParcelable(PlaceModel.class.getClassLoader());
        couponDetailsBean = in.readParcelable(CouponDetailsBean.class.getClassLoader());
        fareDetailsModel = in.readParcelable(FareDetailsModel.class.getClassLoader());
        bookingDate = in.readString();
        googleElement = in.readParcelable(Element.class.getClassLoader());
        prePaid = in.readByte() != 0;
        rowsArrayList = in.createTypedArrayList(Rows.CREATOR);
        paymentMode = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, for example when one
     * is read back from an Intent extra or a Bundle.
     */
    public static final Creator<BookingDetailModel> CREATOR = new Creator<BookingDetailModel>() {
        @Override
        public BookingDetailModel createFromParcel(Parcel in) {
            return new BookingDetailModel(in);
        }

        @Override
        public BookingDetailModel[] newArray(int size) {
            return new BookingDetailModel[size];
        }
    };

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public LatLng getPickLocation() {
        return pickLocation;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setPickLocation(LatLng pickLocation) {
        this.pickLocation = pickLocation;
    }

    public List<PlaceModel> getPlaceModelList() {
        return placeModelList;
    }

    public void setPlaceModelList(List<PlaceModel> placeModelList) {
        this.placeModelList = placeModelList;
    }

    public GoodsInfoModel getGoodsInfoModel() {
        return goodsInfoModel;
    }

    public void setGoodsInfoModel(GoodsInfoModel goodsInfoModel) {
        this.goodsInfoModel = goodsInfoModel;
    }

    public PlaceModel getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(PlaceModel pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public TruckTypeInfoModel getTruckTypeModel() {
        return truckTypeModel;
    }

    public void setTruckTypeModel(TruckTypeInfoModel truckTypeModel) {
        this.truckTypeModel = truckTypeModel;
    }

    public GoogleApiResponse getGoogleApiResponse() {
        return googleApiResponse;
    }

    public void setGoogleApiResponse(GoogleApiResponse googleApiResponse) {
        this.googleApiResponse = googleApiResponse;
    }

    public CouponDetailsBean getCouponDetailsBean() {
        return couponDetailsBean;
    }

    public void setCouponDetailsBean(CouponDetailsBean couponDetailsBean) {
        this.couponDetailsBean = couponDetailsBean;
    }

    public FareDetailsModel getFareDetailsModel() {
        return fareDetailsModel;
    }

    public void setFareDetailsModel(FareDetailsModel fareDetailsModel) {
        this.fareDetailsModel = fareDetailsModel;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public boolean isPrePaid() {
        return prePaid;
    }

    public void setPrePaid(boolean prePaid) {
        this.prePaid = prePaid;
    }

    public Element getGoogleElement() {
        return googleElement;
    }

    public void setGoogleElement(Element googleElement) {
        this.googleElement = googleElement;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        // Null or the empty string is stored as "CREDITS". Any other value is kept as given, and
        // that includes a blank such as " ", because only equals("") is checked. The Parcel
        // constructor assigns the field directly, so this default is not applied when
        // unparcelling.
        if (paymentMode == null || paymentMode.equals(""))
            this.paymentMode = "CREDITS";
        else
            this.paymentMode = paymentMode;
    }

    public ArrayList<Rows> getRowsArrayList() {
        return rowsArrayList;
    }

    public void setRowsArrayList(ArrayList<Rows> rowsArrayList) {
        this.rowsArrayList = rowsArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickupAddress);
        dest.writeParcelable(pickLocation, flags);
        dest.writeTypedList(placeModelList);
        dest.writeParcelable(goodsInfoModel, flags);
        dest.writeParcelable(truckTypeModel, flags);
        dest.writeParcelable(pickupPlace, flags);
        dest.writeParcelable(couponDetailsBean, flags);
        dest.writeParcelable(fareDetailsModel, flags);
        dest.writeString(bookingDate);
        dest.writeParcelable(googleElement, flags);
        dest.writeByte((byte) (prePaid ? 1 : 0));
        dest.writeTypedList(rowsArrayList);
        dest.writeString(paymentMode);
    }


}
