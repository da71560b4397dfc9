/*
 * Requests dining branch data through the base client, first putting the saved access token into
 * the caller's JSON body.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeManager.getDiningBranch(jsonParams: JsonObject): Response<DiningBranch> {
    // The token is written into the caller's object, so the caller sees it there afterwards; a
    // repeat call overwrites the earlier value.
    jsonParams.addProperty(
        "access_token",
        SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext())
    )

    return breezeApi.getDiningBranch(jsonParams)
}
