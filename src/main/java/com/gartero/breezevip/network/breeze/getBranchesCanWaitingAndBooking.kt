/*
 * Forwards the JSON body unchanged to the V3 client; unlike the base-client calls, this function
 * adds no access token.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.BranchCanWaitingAndBooking

import retrofit2.Response

suspend fun BreezeManager.getBranchesCanWaitingAndBooking(jsonParams: JsonObject): Response<BranchCanWaitingAndBooking> {
    return breezeV3Api.getBranchesCanWaitingAndBooking(jsonParams)
}
