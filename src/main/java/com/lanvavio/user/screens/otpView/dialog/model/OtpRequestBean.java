/*
 * Request body for the OTP calls, serialized by Jackson as mobileNumber, otp and pushId. The
 * one-argument constructor leaves otp and pushId null, and NON_EMPTY drops null strings, so only
 * mobileNumber is sent.
 */
package com.lanvavio.user.screens.otpView.dialog.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class OtpRequestBean {

    @JsonProperty("mobileNumber")
    long mobileNumber;

    @JsonProperty("otp")
    String otp;

    @JsonProperty("pushId")
    String pushId;

    public OtpRequestBean(long mobileNumber, String otp, String pushId) {
        this.mobileNumber = mobileNumber;
        this.otp = otp;
        this.pushId = pushId;
    }

    public OtpRequestBean(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
