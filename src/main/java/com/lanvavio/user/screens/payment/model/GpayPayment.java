/*
 * Carries a Google Pay result as the body of the googlePaySuccessFailure request, mapped by
 * Jackson to fixed JSON keys. Unknown keys are ignored when reading, and null or empty fields are
 * left out when writing.
 */
package com.lanvavio.user.screens.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GpayPayment {
    @JsonProperty("orderId")
    private String orderId;
    @JsonProperty("paymentStatus")
    private String paymentStatus;
    @JsonProperty("approvalRefNo")
    private String approvalRefNo;
    @JsonProperty("tranasctionRef")
    private String tranasctionRef;
    @JsonProperty("purpose")
    private String purpose;

    public GpayPayment(String orderId, String paymentStatus, String approvalRefNo, String tranasctionRef) {
        this.orderId = orderId;
        this.paymentStatus = paymentStatus;
        this.approvalRefNo = approvalRefNo;
        this.tranasctionRef = tranasctionRef;
        // Set to the same fixed text for every instance rather than taken as a constructor
        // argument.
        this.purpose = "Payment to M-Credits";
    }
}
