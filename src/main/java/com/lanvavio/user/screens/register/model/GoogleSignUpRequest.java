/*
 * JSON body for the Google sign-in and sign-up calls. The one-argument constructor sends only the
 * id token and leaves the number at 0, while the two-argument one adds the phone number. A null or
 * empty token is left out of the JSON by the NON_EMPTY rule.
 */
package com.lanvavio.user.screens.register.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GoogleSignUpRequest {

    @JsonProperty("idToken")
    String idToken;

    @JsonProperty("mobileNumber")
    long mobileNumber;

    public GoogleSignUpRequest(String idToken) {
        this.idToken = idToken;
    }

    public GoogleSignUpRequest(long mobileNumber, String idToken) {
        this.idToken = idToken;
        this.mobileNumber = mobileNumber;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
