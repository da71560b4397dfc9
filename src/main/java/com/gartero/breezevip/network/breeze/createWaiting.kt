/*
 * Passes the JSON body unchanged to the V3 client's createWaiting call and returns the raw
 * Response.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject

import retrofit2.Response

suspend fun BreezeManager.createWaiting(jsonParams: JsonObject): Response<CreateWaitingResponse> {
    return breezeV3Api.createWaiting(jsonParams)
}
