/*
 * Callback through which the presenter hands autocomplete search results to the drop location
 * screen.
 */
package com.lanvavio.user.screens.locationPicker.view;

import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

public interface DropLocationViewListener {

    void onSuccessSearchPlaceList(List<PlaceModel> placeModelList);
}
