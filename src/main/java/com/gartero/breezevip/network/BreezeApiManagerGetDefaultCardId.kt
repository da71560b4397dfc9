/*
 * Fetches the default card ID through memberApi, after adding the saved access token to the
 * request.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getDefaultCardId(jsonParams: JsonObject): Response<MemberResponse.DefaultCardResponse> {
    return memberApi.run {
        // Changes the caller's object in place.
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getDefaultCardId(jsonParams)
    }
}
