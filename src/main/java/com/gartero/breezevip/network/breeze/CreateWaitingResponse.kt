/*
 * Wraps the V3 create-waiting reply as raw JSON; both getters read fields of
 * userCreateWaiting.reservationInfo.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject

data class CreateWaitingResponse(
    val data: JsonObject?
) : V3BaseResponse() {
    /**
     * If any level is missing, the result is null.
     */
    fun getReservationLink(): String? {
        return data?.getAsJsonObject("userCreateWaiting")
            ?.getAsJsonObject("reservationInfo")
            ?.get("reservationLink")
            ?.asString
    }

    /**
     * Same lookup as the link, ending at serialNumber.
     */
    fun getSerialNumber(): String? {
        return data?.getAsJsonObject("userCreateWaiting")
            ?.getAsJsonObject("reservationInfo")
            ?.get("serialNumber")
            ?.asString
    }
}
