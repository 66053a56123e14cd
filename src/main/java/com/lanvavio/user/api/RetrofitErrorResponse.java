package com.lanvavio.user.api;

import android.support.annotation.StringRes;

/**
 * An HTTP error or a transport failure. errorMessage holds the server's text and stays null when
 * there is none; errorCode is then a string resource id to show instead.
 */
public class RetrofitErrorResponse {

    @StringRes
    private int errorCode;

    private String errorMessage;

    public RetrofitErrorResponse() {
    }

    @StringRes
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(@StringRes int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
