/*
 * Callback contract for booking-screen results: one success method per fetched dataset (truck
 * types, truck prices, goods types, route directions, distance matrix), plus one onError that
 * carries a message ready to display.
 */
package com.lanvavio.user.screens.booking.view;

import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

import java.util.ArrayList;

public interface BookingViewListener {
    void onSuccessTruckTypeList(ArrayList<TruckTypeInfoModel> trucksList);

    void onSuccessTruckPriceList(ArrayList<TruckTypeInfoModel> trucksList);

    void onSuccessGoodsTypeList(ArrayList<GoodsInfoModel> goodsList);

    void onError(String message);

    void onSuccessGoogleDirections(GoogleApiResponse directionsResponse);

    void onSuccessDistanceMatrix(GoogleApiResponse directionsResponse);
}
