/*
 * Requests user terms from the member API, with the stored access token first added to the
 * caller's JSON parameters.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserTerms(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserTerms> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getUserTerms(jsonParams)
}
