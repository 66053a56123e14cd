/*
 * Holds the preference file name and the key strings that AppPreferences and
 * UserSessionManagerImpl store values under. Both import them statically and open the same
 * PREFERENCE_NAME, so they read and write one shared store. Changing a constant's value leaves
 * whatever was saved under the old key unreadable through these classes.
 */
package com.lanvavio.user.appPreferences;

public class AppPreferencesKey {
  public static final String PREFERENCE_NAME = "lanvaVio_user_session_file";

  /**
   * Holds the whole UserSessionModel as JSON, next to the flat profile keys below.
   */
  public static final String USER_SESSION = "user_session";
  public static final String USER_M_CREDITS = "user_m_credits";

  public static final String USER_ID = "user_id";
  public static final String FULLNAME = "full_name";
  public static final String EMAIL = "email";
  public static final String PASSWORD = "password";
  public static final String AUTHENTICATION_TOKEN = "authentication_token";
  public static final String PROFILE_PICTURE_URL = "profile_picture";
  public static final String GENDER = "gender";
  public static final String CONTACT_NUMBER = "contact_number";
  public static final String FIRST_INSTALLED = "first_installed";
  public static final String REMEMBER_ME = "remember_me";

  /**
   * Location values are saved and read as Strings, not numbers.
   */
  public static final String CURRENT_LATITUDE = "current_latitude";
  public static final String CURRENT_LONGITUDE = "current_longitude";
  public static final String CURRENT_ADDRESS = "current_address";

  public static final String GOOGLE_SESSION_TOKEN = "google_session_token";

  public static final String FCM_TOKEN = "fcm_token";

  public static final String IS_TRIP = "is_trip";
  public static final String TRIP_STATUS = "trip_status";
  public static final String BOOKING_ID = "booking_id";
  public static final String TRIP_STOP_INDEX = "trip_stop_index";

  /**
   * These keys hold Jackson JSON: maps of places, driver details and goods info.
   */
  public static final String RECENT_SEARCHES = "recent_search";
  public static final String FAVORITE_SEARCHES = "favorite_search";
  public static final String ASSIGNED_DRIVER_DATA = "assigned_driver_data";
  public static final String GOODS_TYPE = "goods_type";

  public static final String CONFIRM_BOOKING_DATA = "confirmed_booking_data";
}
