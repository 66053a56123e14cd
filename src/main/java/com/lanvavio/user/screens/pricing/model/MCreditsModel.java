/*
 * Jackson reads the balance from the "amount" key and skips any other key.
 */
package com.lanvavio.user.screens.pricing.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's M-Credits balance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class MCreditsModel {

    /**
     * Without that key the balance stays 0.0.
     */
    @JsonProperty("amount")
    double amount;

    public MCreditsModel() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
