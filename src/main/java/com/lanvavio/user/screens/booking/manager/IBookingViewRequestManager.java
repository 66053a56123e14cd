/*
 * The booking screen's network requests: nearby truck types, for one package or for several stops,
 * goods types matched by search text, and fares for single trips or full-day packages. Every
 * method returns void, so implementations report results asynchronously rather than returning
 * them.
 */
package com.lanvavio.user.screens.booking.manager;

import com.lanvavio.user.screens.booking.model.TruckPriceRequestModel;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.fullDayBookingScreen.modal.FullDayTruckPriceRequestModal;
import com.lanvavio.user.screens.home.model.MyLatLng;

import java.util.List;

public interface IBookingViewRequestManager {

    void getTruckTypeListRequest(String _latitude, String _longitude, Package _selectedPackage);
    void getNearbyTruckListByMultipleLocations(String _latitude, String _longitude, List<MyLatLng> _myLatLngList);
    void getGoodsTypeListRequest(String _searchText);
    /**
     * Takes a TruckPriceRequestModel, while the full-day variant takes its own request model.
     */
    void gerTruckPrices(TruckPriceRequestModel _requestModel);
    void gerFullDayBookingTruckPrices(FullDayTruckPriceRequestModal _requestModel);
}
