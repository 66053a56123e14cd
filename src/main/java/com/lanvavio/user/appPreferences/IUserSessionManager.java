/*
 * Declares a session store for the app. It saves and reads the user session and several models,
 * holds plain key-value preferences, and offers two levels of removal. UserSessionManagerImpl
 * implements it over SharedPreferences, and there initialize must run before the other methods.
 */
package com.lanvavio.user.appPreferences;

import android.content.Context;

import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;

import java.util.HashMap;

public interface IUserSessionManager {
  void initialize(Context context);

  void saveUserSession(UserSessionModel userSessionModel);

  void deleteUserSession();

  void saveRecentPlacesList(HashMap<String, PlaceModel> placeList);

  void saveFavoritePlacesList(HashMap<String, PlaceModel> placeList);

  void saveAssignedDriver(TruckDriverInfo truckDriverInfo);

  void saveGoodsType(GoodsInfoModel goodsInfoModel);

  UserSessionModel readUserSession();

  HashMap<String, PlaceModel> readRecentPlacesList();

  HashMap<String, PlaceModel> readFavoritePlacesList();

  TruckDriverInfo readAssignedDriver();

  GoodsInfoModel readGoodsType();

  void savePreference(String key, String value);

  String readPreference(String key);

  void saveIntegerPreference(String key, int value);

  int readIntegerPreferences(String key);

  void saveBooleanPreference(String key, boolean value);

  /**
   * In the implementation this clears the whole file except the first-install flag, whereas
   * deleteUserSession blanks only the session JSON.
   */
  void destroySession();
}
