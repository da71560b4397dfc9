/*
 * Forwards the booking JSON body unchanged to the V3 client's createBooking call and returns its
 * raw Retrofit response.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject

import retrofit2.Response

suspend fun BreezeManager.createBooking(jsonParams: JsonObject): Response<CreateBookingResponse> {
    return breezeV3Api.createBooking(jsonParams)
}
