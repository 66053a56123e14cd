/*
 * Presenter contract: one place search taking a query, a location and a progress bar.
 */
package com.lanvavio.user.screens.locationPicker.presenter;

import android.widget.ProgressBar;

public interface IDropLocationPresenter {

    void searchPlace(String query, String location, ProgressBar mProgressBar);

}
