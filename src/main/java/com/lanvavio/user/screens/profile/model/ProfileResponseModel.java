/*
 * Holds the body returned for an uploaded image: its id under the JSON key "_id" and its file
 * name. Unknown fields are ignored when reading, and empty values are left out when writing.
 */
package com.lanvavio.user.screens.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model for receiving image id from API
 *
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileResponseModel {
    @JsonProperty("_id")
    String _id;
    @JsonProperty("fileName")
    String fileName;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
