/*
 * JSON body sent for both registration and profile update. The constructor sets name, email and
 * the GST invoice flag. The presenter then fills in company, GST number, mobile number and
 * referral code through setters. Strings left null or empty are dropped from the JSON by
 * NON_EMPTY, so an empty referral code is not sent at all.
 */
package com.lanvavio.user.screens.register.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RegisterRequestBean {

    @JsonProperty("name")
    String name;

    @JsonProperty("email")
    String email;

    @JsonProperty("company_name")
    String company_name;

    @JsonProperty("gst_number")
    String gst_number;

    @JsonProperty("mobileNumber")
    long mobileNumber;

    @JsonProperty("password")
    String password;

    /**
     * Serialized under the key gstInvoice, not under the field's name.
     */
    @JsonProperty("gstInvoice")
    boolean gst_invoice;

    @JsonProperty("role")
    String role;

    /**
     * Serialized under the key referCode.
     */
    @JsonProperty("referCode")
    String referralCode;

    public RegisterRequestBean(String name, String email, boolean gst_invoice) {
        this.name = name;
        this.email = email;
        this.gst_invoice = gst_invoice;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getGst_number() {
        return gst_number;
    }

    public void setGst_number(String gst_number) {
        this.gst_number = gst_number;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
