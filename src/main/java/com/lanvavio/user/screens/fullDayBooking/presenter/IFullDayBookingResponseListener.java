/*
 * Callbacks the request manager uses to return either the parsed package list or an error message.
 */
package com.lanvavio.user.screens.fullDayBooking.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.fullDayBooking.model.PackagesList;

public interface IFullDayBookingResponseListener {

    void onSuccessPackageList(RetrofitApiResponse<PackagesList> response);

    void onError(String message);
}
