/*
 * Serialized by Jackson as a single "pushId" field; a null or empty push id yields an empty JSON
 * object.
 */
package com.lanvavio.user.screens.home.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the push token update.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class HomeRequestModel {

    @JsonProperty("pushId")
    String pushId;

    public HomeRequestModel(String pushId) {
        this.pushId = pushId;
    }
}
