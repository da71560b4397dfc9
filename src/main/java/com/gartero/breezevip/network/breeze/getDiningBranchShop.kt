/*
 * Requests a dining branch's shops through the base client after writing the saved access token
 * into the request body.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeManager.getDiningBranchShop(jsonParams: JsonObject): Response<DiningShopResponse> {
    // This changes the caller's JsonObject in place and replaces any access_token that is already
    // there, so the same object can be reused.
    jsonParams.addProperty(
        "access_token",
        SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext())
    )

    return breezeApi.getDiningBranchShop(jsonParams)
}
