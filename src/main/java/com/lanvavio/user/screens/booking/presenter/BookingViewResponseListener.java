/*
 * Callback contract through which the booking request manager hands server results to the
 * presenter: one success method per request type, plus one error method carrying a message.
 */
package com.lanvavio.user.screens.booking.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.booking.model.BookingResponseModel;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoResponse;

public interface BookingViewResponseListener {

    void onSuccessTruckTypeList(RetrofitApiResponse<BookingResponseModel> retrofitApiResponse);

    void onSuccessTruckPriceListing(RetrofitApiResponse<BookingResponseModel> retrofitApiResponse);

    void onSuccessGoodsTypeList(RetrofitApiResponse<GoodsInfoResponse> retrofitApiResponse);

    void onError(String errorMsg);
}
