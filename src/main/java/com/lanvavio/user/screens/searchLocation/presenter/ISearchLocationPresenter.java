/*
 * Operations the search screen calls on its presenter: attach a spinner, autocomplete a query,
 * fetch details.
 */
package com.lanvavio.user.screens.searchLocation.presenter;

import android.widget.ProgressBar;

public interface ISearchLocationPresenter {
    void setProgressBar(ProgressBar pbPickupProgress);

    void searchPlace(String input, String location);

    void getPlaceDetails(String place_id);
}
