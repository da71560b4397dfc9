/*
 * Puts the saved access token into the caller's request JSON, then sends it to memberApi for the
 * TWID result.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getTWIDResult(jsonParams: JsonObject): Response<BaseResponse> {
    return memberApi.run {
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getTWIDResult(jsonParams)
    }
}
