/*
 * Keeps the signed-in user's profile fields, login flags and a JSON session in one
 * SharedPreferences file, through static getters and setters that share one static preferences
 * handle and editor. initAppPreferences must run before any other member, because each of them
 * dereferences that handle. Setters open a fresh editor, put their keys and commit synchronously.
 * The session methods serialise a UserSessionModel to JSON with Jackson and write it with apply.
 * Passwords go through hashPassword, so only a salted PBKDF2 string is kept.
 */
package com.lanvavio.user.appPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import static com.lanvavio.user.appPreferences.AppPreferencesKey.*;

public class AppPreferences {

  /**
   * Null until initAppPreferences assigns it, and every getter and setter here dereferences it.
   */
  private static SharedPreferences mSharedPreferences;
  /**
   * Each setter replaces this with a new editor before writing, so it carries no pending changes
   * from one call to the next.
   */
  private static SharedPreferences.Editor mEditor;

  public static void initAppPreferences(Context context) {
    mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
  }

  // Only the id, email, contact number, picture and token are stored; the other values are ignored.
  public static void addUserCredentials(String userId, String fullName, String password, String apiToken, String email, String mobileNo, String profilePictureUrl, String authenticationToken) {
    // All five puts share one editor and one commit, so they are written together rather than one
    // by one.
    mEditor = mSharedPreferences.edit();
    mEditor.putString(USER_ID, userId);
    mEditor.putString(EMAIL, email);
    mEditor.putString(CONTACT_NUMBER, mobileNo);
    mEditor.putString(PROFILE_PICTURE_URL, profilePictureUrl);
    mEditor.putString(AUTHENTICATION_TOKEN, authenticationToken);
    mEditor.commit();
  }

  /**
   * A missing key reads as the empty string, here and in every other String getter in this class,
   * so an unset value looks the same as one saved as "".
   */
  public static String getAuthenticationToken() {
    return mSharedPreferences.getString(AUTHENTICATION_TOKEN, "");
  }

  public static String getUserId() {
    return mSharedPreferences.getString(USER_ID, "");
  }

  public static void setUserId(String userId) {
    mEditor = mSharedPreferences.edit();
    mEditor.putString(USER_ID, userId);
    mEditor.commit();
  }

  public static String getEmail() {
    return mSharedPreferences.getString(EMAIL, "");
  }

  /**
   * The stored hash (see hashPassword), never the password itself.
   */
  public static String getPassword() {
    return mSharedPreferences.getString(PASSWORD, "");
  }

  public static void setPassword(String password) {
    mEditor = mSharedPreferences.edit();
    // An empty stored value has no colon, so hashPassword draws a new random salt on every save.
    mEditor.putString(PASSWORD, hashPassword(password, ""));
    mEditor.commit();
  }

  /**
   * A salted PBKDF2 hash of the password as "salt:hash" in Base64, the form the password is stored
   * in. With a stored value it reuses that value's salt, so the result equals the stored value
   * exactly when the password matches; otherwise it draws a new random salt.
   */
  public static String hashPassword(String password, String stored) {
    // The 16-byte salt becomes 24 Base64 characters and the 256-bit (32-byte) hash 44, so a result
    // is 24 + 1 + 44 = 69 characters. stored must not be null, because contains is called on it.
    byte[] salt = new byte[16];
    // Only the text before the first colon is decoded, as the salt. To check a password, compare
    // the returned string with stored.
    if (stored.contains(":"))
      salt = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
    else
      new SecureRandom().nextBytes(salt);
    try {
      // The salt, the 10000 iterations of HMAC-SHA1 and the 256-bit length together fix the
      // output, so changing any of them stops old stored values from matching.
      byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
          .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
      return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      // A missing PBKDF2 provider surfaces as an unchecked exception rather than a wrong hash.
      throw new IllegalStateException(e);
    }
  }

  public static void updateSetPassword(String password) {
    mEditor = mSharedPreferences.edit();
    mEditor.putString(PASSWORD, hashPassword(password, ""));
    mEditor.commit();
  }

  public static String getContactNumber() {
    return mSharedPreferences.getString(CONTACT_NUMBER, "");
  }

  public static void setMobileNo(String mobileNo) {
    mEditor = mSharedPreferences.edit();
    mEditor.putString(CONTACT_NUMBER, mobileNo);
    mEditor.commit();
  }

  public static String getProfilePictureUrl() {
    return mSharedPreferences.getString(PROFILE_PICTURE_URL, "");
  }

  public static void setProfilePictureUrl(String profilePictureUrl) {
    mEditor = mSharedPreferences.edit();
    mEditor.putString(PROFILE_PICTURE_URL, profilePictureUrl);
    mEditor.commit();
  }

  public static void setAuthenticatioToken(String authenticationToken) {
    mEditor = mSharedPreferences.edit();
    mEditor.putString(AUTHENTICATION_TOKEN, authenticationToken);
    mEditor.commit();
  }

  public static boolean isFirstInstalled() {
    // Defaults to true, so a fresh install reports true until false is stored.
    return mSharedPreferences.getBoolean(FIRST_INSTALLED, true);
  }

  public static void setFirstInstalled(boolean isFirstInstalled) {
    mEditor = mSharedPreferences.edit();
    mEditor.putBoolean(FIRST_INSTALLED, isFirstInstalled);
    mEditor.commit();
  }


  public static boolean isRememberMe() {
    return mSharedPreferences.getBoolean(REMEMBER_ME, false);
  }

  public static void setRememberMe(boolean rememberMeFlag) {
    mEditor = mSharedPreferences.edit();
    mEditor.putBoolean(REMEMBER_ME, rememberMeFlag);
    mEditor.commit();
  }

  /**
   * This is an instance method, but it writes to the same static file, and only under
   * USER_SESSION. A serialisation error returns before anything is written.
   */
  public void saveUserSession(UserSessionModel userSessionModel) {
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonData = "";
    try {
      jsonData = objectMapper.writeValueAsString(userSessionModel);
    } catch (JsonProcessingException e) {
      e.printStackTrace();
      return;
    }

    mEditor = mSharedPreferences.edit();
    mEditor.putString(USER_SESSION, jsonData).apply();
  }

  /**
   * A missing key or unparseable JSON gives a new empty UserSessionModel instead of an exception.
   */
  public UserSessionModel readUserSession() {
    String jsonData = mSharedPreferences.getString(USER_SESSION, "");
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


}
