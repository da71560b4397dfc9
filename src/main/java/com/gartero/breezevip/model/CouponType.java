/*
 * Coupon status as the server sends it; Gson maps "0", "1" and "2" to VALID, USED and INVALID.
 */
package com.gartero.breezevip.model;

import com.google.gson.annotations.SerializedName;

public enum  CouponType {

    @SerializedName("0")
    VALID,

    @SerializedName("1")
    USED,

    @SerializedName("2")
    INVALID
}
