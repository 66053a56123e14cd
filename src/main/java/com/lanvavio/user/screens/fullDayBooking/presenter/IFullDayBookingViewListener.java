package com.lanvavio.user.screens.fullDayBooking.presenter;

import com.lanvavio.user.screens.fullDayBooking.model.PackagesList;

/**
 * Implemented by the screen; receives the parsed package list on success, or the error message.
 */
public interface IFullDayBookingViewListener {

    void onSuccessPackageList(PackagesList packagesList);

    void onError(String message);

}
