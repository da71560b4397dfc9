/*
 * Adds the saved access token to the given request JSON and sends it through memberApi to fetch
 * configuration.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getConfigs(jsonParams: JsonObject): Response<ConfigureResponse> {
    return memberApi.run {
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getConfigs(jsonParams)
    }
}
