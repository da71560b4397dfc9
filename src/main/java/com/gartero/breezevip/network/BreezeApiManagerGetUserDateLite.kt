/*
 * Fetches lite user data from the member API after placing the stored access token in the caller's
 * parameters.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserDateLite(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserDataLite> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getUserDateLite(jsonParams)
}
