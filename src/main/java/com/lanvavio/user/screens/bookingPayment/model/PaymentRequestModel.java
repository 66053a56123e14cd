/*
 * Holds the payment fields a caller fills through the setters before Jackson turns the object into
 * the JSON request body; the JSON keys come from @JsonProperty, not from the field names.
 */
package com.lanvavio.user.screens.bookingPayment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a payment initiation (card or Google Pay): amount, buyer details, purpose and order id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentRequestModel {

    /**
     * Sent as a plain JSON number; no rounding happens here.
     */
    @JsonProperty("amount")
    double amount;
    @JsonProperty("buyer_name")
    String buyer_name;
    @JsonProperty("email")
    String email;
    /**
     * Serialized as a JSON number, not a string, so only digits can be held and any leading zero
     * is lost.
     */
    @JsonProperty("phone")
    long phone;
    @JsonProperty("purpose")
    String purpose;
    /**
     * The key is camel case while buyer_name's has an underscore; both are sent exactly as written
     * in the annotations.
     */
    @JsonProperty("orderId")
    String orderId;

    public PaymentRequestModel() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
