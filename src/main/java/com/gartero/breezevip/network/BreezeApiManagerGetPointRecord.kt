/*
 * Adds the saved access token to the request JSON and asks memberApi's getPointsRecord for the
 * member's point record.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getPointRecord(jsonParams: JsonObject): Response<MemberResponse.PointRecord> {
    return memberApi.run {
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getPointsRecord(jsonParams)
    }
}
