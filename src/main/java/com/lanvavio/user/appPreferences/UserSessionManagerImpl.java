/*
 * Implements IUserSessionManager over one private SharedPreferences file held in static fields,
 * and adds static getters and setters for profile, location and trip values. getInstance creates
 * the singleton and opens the file. The static getters read that file directly, while the static
 * setters delegate to the singleton's savePreference or saveBooleanPreference, so getInstance must
 * be called before either. Models are turned into JSON with a new Jackson ObjectMapper per call
 * and parsed back on read. Missing or unreadable data gives an empty object or map, or null for
 * goods info. Every write uses apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.lanvavio.user.appPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;

import java.io.IOException;
import java.util.HashMap;

import static com.lanvavio.user.appPreferences.AppPreferencesKey.*;

public class UserSessionManagerImpl implements IUserSessionManager {

  // SharedPreference
  private static SharedPreferences mSharedPreferences;
  /**
   * Each write replaces this with a fresh editor, so it holds nothing between calls.
   */
  private static SharedPreferences.Editor mEditor;

  /**
   * The static setters call through this, so they throw NullPointerException until getInstance has
   * run.
   */
  private static IUserSessionManager sessionManager;

  /**
   * The instance is created once, but initialize runs on every call. It opens the file only the
   * first time, so later contexts are ignored.
   */
  public static IUserSessionManager getInstance(Context context) {
    if(sessionManager==null) {
      sessionManager = new UserSessionManagerImpl();
    }
    sessionManager.initialize(context);
    return sessionManager;
  }

  /**
   * Like the other static getters, this reads mSharedPreferences directly and falls back to "" (or
   * the stated boolean default) when the key is absent.
   */
  public static String getAuthenticationToken() {
    return mSharedPreferences.getString(AUTHENTICATION_TOKEN, "");
  }

  public static String getUserId() {
    return mSharedPreferences.getString(USER_ID, "");
  }

  public static void setUserId(String userId) {
    sessionManager.savePreference(USER_ID, userId);
  }

  public static String getFullName() {
    return mSharedPreferences.getString(FULLNAME, "");
  }

  public static void setFullName(String fullName) {
    sessionManager.savePreference(FULLNAME, fullName);
  }

  public static String getEmail() {
    return mSharedPreferences.getString(EMAIL, "");
  }

  /**
   * Returns the salted "salt:hash" string. A password matches when
   * AppPreferences.hashPassword(input, getPassword()) equals this value.
   */
  public static String getPassword() {
    return mSharedPreferences.getString(PASSWORD, "");
  }

  public static void setPassword(String password) {
    // Kept as a salted hash, as AppPreferences stores it under the same key.
    sessionManager.savePreference(PASSWORD, AppPreferences.hashPassword(password, ""));
  }

  public static String getContactNumber() {
    return mSharedPreferences.getString(CONTACT_NUMBER, "");
  }

  public static void setMobileNo(String mobileNo) {
    sessionManager.savePreference(CONTACT_NUMBER, mobileNo);
  }

  public static String getProfilePictureUrl() {
    return mSharedPreferences.getString(PROFILE_PICTURE_URL, "");
  }

  public static void setProfilePictureUrl(String profilePictureUrl) {
    sessionManager.savePreference(PROFILE_PICTURE_URL, profilePictureUrl);
  }

  public static boolean isFirstInstalled() {
    return mSharedPreferences.getBoolean(FIRST_INSTALLED, true);
  }

  public static void setFirstInstalled(boolean isFirstInstalled) {
    sessionManager.saveBooleanPreference(FIRST_INSTALLED, isFirstInstalled);
  }


  public static boolean isRememberMe() {
    return mSharedPreferences.getBoolean(REMEMBER_ME, false);
  }

  public static void setRememberMe(boolean rememberMeFlag) {
    sessionManager.saveBooleanPreference(REMEMBER_ME, rememberMeFlag);
  }

  public static String getCurrentLatitude() {
    return mSharedPreferences.getString(CURRENT_LATITUDE, "");
  }

  public static void setCurrentLatitude(String currentLatitude) {
    sessionManager.savePreference(CURRENT_LATITUDE, currentLatitude);
  }

  public static String getCurrentLongitude() {
    return mSharedPreferences.getString(CURRENT_LONGITUDE, "");
  }

  public static void setCurrentLongitude(String currentLongitude) {
    sessionManager.savePreference(CURRENT_LONGITUDE, currentLongitude);
  }

  public static String getCurrentAddress() {
    return mSharedPreferences.getString(CURRENT_ADDRESS, "");
  }

  public static void setCurrentAddress(String currentAddress) {
    sessionManager.savePreference(CURRENT_ADDRESS, currentAddress);
  }

  /**
   * This class has no setter for this key; savePreference with GOOGLE_SESSION_TOKEN writes it.
   */
  public static String getGoogleSessionKey() {
    return mSharedPreferences.getString(GOOGLE_SESSION_TOKEN, "");
  }

  public static String getGender() {
    return mSharedPreferences.getString(GENDER, "");
  }

  public static void setGender(String gender) {
    sessionManager.savePreference(GENDER, gender);
  }

  public static String getFcmToken() {
    return mSharedPreferences.getString(FCM_TOKEN, "");
  }

  public static void setFcmToken(String fcmToken) {
    sessionManager.savePreference(FCM_TOKEN, fcmToken);
  }

  public static void setIsTrip(boolean isTrip) {
    sessionManager.saveBooleanPreference(IS_TRIP, isTrip);
  }

  public static boolean isTrip() {
    return mSharedPreferences.getBoolean(IS_TRIP, false);
  }

  public static String getTripStatus() {
    return mSharedPreferences.getString(TRIP_STATUS, "");
  }

  public static void setTripStatus(String tripStatus) {
    sessionManager.savePreference(TRIP_STATUS, tripStatus);
  }

  public static String getBookingId() {
    return mSharedPreferences.getString(BOOKING_ID, "");
  }

  public static void setBookingId(String bookingId) {
    sessionManager.savePreference(BOOKING_ID, bookingId);
  }

  /**
   * This is stored as a String, and SharedPreferences does not convert types, so reading it with
   * readIntegerPreferences would throw ClassCastException.
   */
  public static String getTripStopIndex() {
    return mSharedPreferences.getString(TRIP_STOP_INDEX, "");
  }

  public static void setTripStopIndex(String tripStopIndex) {
    sessionManager.savePreference(TRIP_STOP_INDEX, tripStopIndex);
  }

  @Override
  public void initialize(Context context) {
    // Only the first context opens the file; MODE_PRIVATE keeps it private to the app.
    if(mSharedPreferences==null) {
      mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
  }

  @Override
  public void saveUserSession(UserSessionModel userSessionModel) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(userSessionModel);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
      return;
    }

    // The flat keys are copied so that static getters such as getUserId see the session's values.
    // They and the JSON share one editor and one apply. A null model skips the flat keys and
    // stores the JSON text null.
    mEditor = mSharedPreferences.edit();
    if(userSessionModel!=null) {
      mEditor.putString(USER_ID, userSessionModel.getId());
      mEditor.putString(FULLNAME, userSessionModel.getName());
      mEditor.putString(EMAIL, userSessionModel.getEmail());
      mEditor.putString(CONTACT_NUMBER, userSessionModel.getMobile_number());
      mEditor.putString(PROFILE_PICTURE_URL, userSessionModel.getProfile_picture());
      mEditor.putString(GENDER, userSessionModel.getGender());
    }
    mEditor.putString(USER_SESSION, jsonData).apply();
  }

  @Override
  public UserSessionModel readUserSession() {
    String jsonData = mSharedPreferences.getString(USER_SESSION, "");
    // An empty value also appears after deleteUserSession, so a deleted session reads back as a
    // new empty model.
    if(jsonData.isEmpty())
      return new UserSessionModel();

    ObjectMapper objectMapper = new ObjectMapper();
    UserSessionModel userSessionModel = null;
    try {
      userSessionModel = objectMapper.readValue(jsonData, UserSessionModel.class);
    } catch (IOException e) {
      e.printStackTrace();
      return new UserSessionModel();
    }

    return userSessionModel;
  }

  @Override
  public void saveRecentPlacesList(HashMap<String, PlaceModel> placeList) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(placeList);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    mEditor = mSharedPreferences.edit();
    mEditor.putString(RECENT_SEARCHES, jsonData).apply();
  }

  @Override
  public void saveFavoritePlacesList(HashMap<String, PlaceModel> placeList) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(placeList);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    mEditor = mSharedPreferences.edit();
    mEditor.putString(FAVORITE_SEARCHES, jsonData).apply();
  }

  @Override
  public void saveAssignedDriver(TruckDriverInfo truckDriverInfo) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(truckDriverInfo);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
      return;
    }

    mEditor = mSharedPreferences.edit();
    mEditor.putString(ASSIGNED_DRIVER_DATA, jsonData).apply();
  }

  @Override
  public HashMap<String, PlaceModel> readRecentPlacesList() {
    String jsonData = mSharedPreferences.getString(RECENT_SEARCHES, "");
    if(jsonData.isEmpty())
      return new HashMap<>();

    ObjectMapper objectMapper = new ObjectMapper();
    HashMap<String, PlaceModel> placeList = null;
    try {
      // The TypeReference keeps the value type. With plain HashMap.class, Jackson would fill the
      // map with generic maps instead of PlaceModel objects.
      placeList = objectMapper.readValue(jsonData, new TypeReference<HashMap<String, PlaceModel>>() {});
    } catch (IOException e) {
      e.printStackTrace();
      return new HashMap<>();
    }

    return placeList;
  }

  @Override
  public HashMap<String, PlaceModel> readFavoritePlacesList() {
    // Same format and fallbacks as readRecentPlacesList, but under FAVORITE_SEARCHES.
    String jsonData = mSharedPreferences.getString(FAVORITE_SEARCHES, "");
    if(jsonData.isEmpty())
      return new HashMap<>();

    ObjectMapper objectMapper = new ObjectMapper();
    HashMap<String, PlaceModel> placeList = null;
    try {
      placeList = objectMapper.readValue(jsonData, new TypeReference<HashMap<String, PlaceModel>>() {});
    } catch (IOException e) {
      e.printStackTrace();
      return new HashMap<>();
    }

    return placeList;
  }

  @Override
  public TruckDriverInfo readAssignedDriver() {
    String jsonData = mSharedPreferences.getString(ASSIGNED_DRIVER_DATA, "");
    // With nothing saved, this returns a new empty TruckDriverInfo rather than null.
    if(jsonData.isEmpty())
      return new TruckDriverInfo();

    ObjectMapper objectMapper = new ObjectMapper();
    TruckDriverInfo truckDriverInfo = null;
    try {
      truckDriverInfo = objectMapper.readValue(jsonData, TruckDriverInfo.class);
    } catch (IOException e) {
      e.printStackTrace();
      return new TruckDriverInfo();
    }

    return truckDriverInfo;
  }

  @Override
  public void savePreference(String key, String value) {
    mEditor = mSharedPreferences.edit();
    // apply updates the in-memory map before returning, so readPreference sees the value at once,
    // before the disk write finishes.
    mEditor.putString(key, value).apply();
  }

  @Override
  public String readPreference(String key) {
    return mSharedPreferences.getString(key, "");
  }

  @Override
  public void saveIntegerPreference(String key, int value) {
    mEditor = mSharedPreferences.edit();
    // Values stored as ints must be read with readIntegerPreferences; readPreference on the same
    // key would throw ClassCastException.
    mEditor.putInt(key, value).apply();
  }

  @Override
  public int readIntegerPreferences(String key) {
    // A missing key reads as 0, the same as a saved 0.
    return mSharedPreferences.getInt(key, 0);
  }

  @Override
  public void saveBooleanPreference(String key, boolean value) {
    mEditor = mSharedPreferences.edit();
    mEditor.putBoolean(key, value).apply();
  }

  @Override
  public void deleteUserSession() {
    // Only the session JSON is blanked. Flat keys such as USER_ID, EMAIL and AUTHENTICATION_TOKEN
    // keep their values.
    mSharedPreferences.edit().putString(USER_SESSION, "").apply();
  }

  @Override
  public void saveGoodsType(GoodsInfoModel goodsInfoModel) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(goodsInfoModel);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
      return;
    }

    mEditor = mSharedPreferences.edit();
    mEditor.putString(GOODS_TYPE, jsonData).apply();
  }

  @Override
  public GoodsInfoModel readGoodsType() {
    String jsonData = mSharedPreferences.getString(GOODS_TYPE, "");
    // Unlike the other readers, a missing value returns null, and so does unreadable JSON, so
    // callers must check for null.
    if(jsonData.isEmpty())
      return null;

    ObjectMapper objectMapper = new ObjectMapper();
    GoodsInfoModel goodsInfoModel = null;
    try {
      goodsInfoModel = objectMapper.readValue(jsonData, GoodsInfoModel.class);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }

    return goodsInfoModel;
  }

  @Override
  public void destroySession() {
    // Keep the first-install flag across a session wipe
    boolean isFirstInstalled = isFirstInstalled();
    mEditor = mSharedPreferences.edit();
    // clear drops every key in the file, the first-install flag included, which is why the flag is
    // read beforehand.
    mEditor.clear().apply();

    // This is a separate edit after the clear, and edits apply in call order, so the flag
    // survives. If the flag was never saved, isFirstInstalled returned true, so true is now stored
    // explicitly. It goes through sessionManager, so getInstance must have run.
    setFirstInstalled(isFirstInstalled);
  }
}
