/*
 * A Jackson holder for the payment history response; unknown keys are ignored.
 */
package com.lanvavio.user.screens.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * One page of the payment history and the total number of transactions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PaymentListResponseModel {

    /**
     * Counts the transactions on all pages, so it can exceed items.size().
     */
    @JsonProperty("total_count")
    int total_count;
    /**
     * Stays null when the JSON has no "items" key, since nothing sets a default; getItems hands
     * back this same list.
     */
    @JsonProperty("items")
    ArrayList<PaymentItemModel> items;

    public PaymentListResponseModel() {
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public ArrayList<PaymentItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<PaymentItemModel> items) {
        this.items = items;
    }
}
