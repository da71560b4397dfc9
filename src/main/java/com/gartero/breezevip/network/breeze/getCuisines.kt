/*
 * Sends the JSON body as given to the V3 client's getCuisines call and hands back the raw
 * Response.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.Cuisines

import retrofit2.Response

suspend fun BreezeManager.getCuisines(jsonParams: JsonObject): Response<Cuisines> {
    return breezeV3Api.getCuisines(jsonParams)
}
