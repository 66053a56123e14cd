package com.lanvavio.user.screens.login.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the login request: the mobile number and the push token. An empty push token is left
 * out.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class LoginRequestModel {

    @JsonProperty("mobileNumber")
    long mobileNumber;

    @JsonProperty("pushId")
    String pushId;

    public LoginRequestModel(long mobileNumber, String pushId) {
        this.mobileNumber = mobileNumber;
        this.pushId = pushId;
    }
}
