/*
 * Nineteen int constants, each taking a distinct value from 0 to 18 with no alphabetical order, so
 * an id must be read here and never derived from its name; bookingDetail (4) and bookingDetial
 * (13) are separate ids, as are tripDetail (12) and tripDetails (1).
 */
package com.lanvavio.user;

/**
 * Ids of the data binding variables used in the layouts.
 */
@SuppressWarnings("all")
public class BR {
    /**
     * Zero is held by _all rather than by any named variable.
     */
    public static final int _all = 0;
    public static final int address = 2;
    public static final int bookingDetail = 4;
    public static final int bookingDetial = 13;
    public static final int cancelReason = 18;
    public static final int confirmedDetail = 3;
    public static final int contactInfo = 5;
    public static final int couponDetail = 9;
    public static final int driverInfo = 11;
    public static final int goodType = 8;
    public static final int packages = 10;
    public static final int paymentItemModel = 14;
    public static final int placeModel = 7;
    public static final int searchPlace = 17;
    public static final int stops = 15;
    public static final int time = 16;
    public static final int tripDetail = 12;
    public static final int tripDetails = 1;
    public static final int truckType = 6;
}
