/*
 * Sends the request JSON, with the saved access token added under access_token, to memberApi to
 * fetch the EDM response.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getEDM(jsonParams: JsonObject): Response<EDMResponse> {
    return memberApi.run {
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getEDM(jsonParams)
    }
}
