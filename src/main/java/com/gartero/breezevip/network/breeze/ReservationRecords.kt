/*
 * Holds the reservationRecords JSON array, read into a mutable ArrayList of T.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName

data class ReservationRecords<T>(
    @SerializedName("reservationRecords")
    val list: ArrayList<T>
)
