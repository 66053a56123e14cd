package com.lanvavio.user.screens.profile.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a profile update. Callers set one field and pass null for the others; null or empty
 * values are left out, so only that field is sent.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProfileRequestModel {

    @JsonProperty("name")
    String name;

    /**
     * The "_id" of an uploaded file.
     */
    @JsonProperty("profile_picture")
    String profile_picture;

    @JsonProperty("gender")
    String gender;

    public ProfileRequestModel(String name, String profile_picture, String gender) {
        this.name = name;
        this.profile_picture = profile_picture;
        this.gender = gender;
    }
}
