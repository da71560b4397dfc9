/*
 * Fetches the member inbox list through memberApi, writing the saved token into the request JSON
 * first.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeApiManager.getInboxList(jsonParams: JsonObject): Response<MemberResponse.InboxListResponse> {
    return memberApi.run {
        // Replaces any access_token entry the caller already set.
        jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
        getInboxList(jsonParams)
    }
}
