/*
 * Request body for the password update, serialized by Jackson under the keys mobileNumber and
 * newPassword.
 */
package com.lanvavio.user.screens.changePassword.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Leaves the new password out of the JSON when it is null or empty.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ChangePasswordRequestBean  {

    @JsonProperty("mobileNumber")
    long mobileNumber;
    @JsonProperty("newPassword")
    String new_password;

    public ChangePasswordRequestBean(long mobileNumber, String new_password) {
        this.mobileNumber = mobileNumber;
        this.new_password = new_password;
    }

}
