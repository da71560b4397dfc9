package com.gartero.breezevip.bankgif.vo

import com.google.gson.annotations.SerializedName

/**
 * Expiry time and amount of a coupon; expireTime reads in milliseconds.
 */
class ExpireCoupon {
    // Stored in seconds, returned in milliseconds
    @SerializedName("expire_time")
    var expireTime: Long = 0L
        get() {
            return field * 1000
        }

    var amount: Int = 0
}
