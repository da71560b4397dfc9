/*
 * Generic wrapper that reads its payload from the waitingAndBookingInfo JSON key into info.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName

class ShopWaitingAndBookingBean<T>(
    @SerializedName("waitingAndBookingInfo")
    val info: T
)
