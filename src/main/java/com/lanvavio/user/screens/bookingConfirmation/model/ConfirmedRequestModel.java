/*
 * Request body naming a transit and the reason for cancelling it. The JSON keys are transitId and
 * cancelReasonId. With NON_EMPTY, a null or empty id is left out of the serialized JSON, and
 * unknown keys are ignored when reading.
 */
package com.lanvavio.user.screens.bookingConfirmation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ConfirmedRequestModel {

    @JsonProperty("transitId")
    String transitId;

    @JsonProperty("cancelReasonId")
    String cancelReasonId;

    public ConfirmedRequestModel(String transitId, String cancelReasonId) {
        this.transitId = transitId;
        this.cancelReasonId = cancelReasonId;
    }
}
