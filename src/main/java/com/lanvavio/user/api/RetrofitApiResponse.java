package com.lanvavio.user.api;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope of every API answer: {"error": bool, "detail": "...", "data": T}. Unknown keys are
 * ignored. auth_token is not read from the JSON: RetrofitResponse copies it from the response's
 * Authorization header.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrofitApiResponse<T> {

    @JsonProperty("error")
    boolean error;

    @JsonProperty("detail")
    String detail;

    @JsonProperty("data")
    T data;

    @JsonIgnore
    String auth_token;

    public RetrofitApiResponse() {
    }

    public boolean isError() {
        return error;
    }

    public String getDetail() {
        return detail;
    }

    public T getData() {
        return data;
    }

    @JsonIgnore
    public String getAuth_token() {
        return auth_token;
    }

    @JsonIgnore
    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }
}
