/*
 * Wraps the V3 create-booking reply as raw JSON.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject

data class CreateBookingResponse(
    val data: JsonObject?
) : V3BaseResponse() {
    /**
     * Follows userCreateBooking, then reservationInfo, down to reservationLink; if any of these is
     * missing, the result is null.
     */
    fun getReservationLink(): String? {
        return data?.getAsJsonObject("userCreateBooking")
            ?.getAsJsonObject("reservationInfo")
            ?.get("reservationLink")
            ?.asString
    }
}
