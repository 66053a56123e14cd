/*
 * Operations the booking screen calls on its presenter: loading goods types, nearby truck types by
 * package or by drop places, Google distance and route data, and prices, which use the booking set
 * through setBookingDetailModel or the constructor.
 */
package com.lanvavio.user.screens.booking.presenter;

import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;

import java.util.List;

public interface IBookingViewPresenter {

    void getGoodsTypeList(String searchText);

    void getTruckListWithPackageID(com.lanvavio.user.screens.fullDayBooking.model.Package pack);

    void getTruckListMultipleLocale(List<PlaceModel> placeModelList);

    void setBookingDetailModel(BookingDetailModel bookingDetailModel);

    void getDistanceMatrix(BookingDetailModel bookingDetailModel);

    void getDirections(BookingDetailModel bookingDetailModel);

    void getTruckPriceListing();
}
