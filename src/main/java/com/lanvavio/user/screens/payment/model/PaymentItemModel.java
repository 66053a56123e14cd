/*
 * A Jackson data holder for one payment history entry: each field is read from the JSON key in its
 * @JsonProperty, unknown keys are skipped, and null or empty values are left out when it is
 * written. The getters and setters only read and write the fields.
 */
package com.lanvavio.user.screens.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One transaction of the payment history. transactionType is 1 to 4 (how credits were added or
 * spent); createdAt is the server's date text; status is e.g. "credit".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentItemModel {

    /**
     * A missing "amount" key leaves 0.0, as for any unset double.
     */
    @JsonProperty("amount")
    double amount;
    @JsonProperty("status")
    String status;
    /**
     * Read as an int, so an entry without "transactionType" gets 0, which lies outside the range 1
     * to 4.
     */
    @JsonProperty("transactionType")
    int transactionType;
    @JsonProperty("transactionTypeName")
    String transactionTypeName;
    /**
     * Kept as raw text; nothing here parses it.
     */
    @JsonProperty("createdAt")
    String createdAt;

    public PaymentItemModel() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
