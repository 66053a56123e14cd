/*
 * Callbacks through which the presenter hands autocomplete results and a fetched place's details
 * to the search screen.
 */
package com.lanvavio.user.screens.searchLocation.view;

import com.lanvavio.user.googleApi.model.PlaceModel;

import java.util.List;

public interface SearchLocationViewListener {
    void onSuccessSearchPlaceList(List<PlaceModel> placeModelList);

    void onSuccessPlaceDetail(PlaceModel placeModel);
}
