/*
 * Invoice mode as the server sends it; Gson maps "0" through "3" to NON, DONATE, CARRIER and
 * PHONE, in that order.
 */
package com.gartero.breezevip.model;

import com.google.gson.annotations.SerializedName;

public enum  InvoiceType {

    @SerializedName("0")
    NON,

    @SerializedName("1")
    DONATE,

    @SerializedName("2")
    CARRIER,

    @SerializedName("3")
    PHONE
}
