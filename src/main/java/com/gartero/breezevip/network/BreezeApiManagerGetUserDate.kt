/*
 * Adds the stored access token and fetches lite user data, so it returns the same response type
 * and endpoint as getUserDateLite.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserDate(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserDataLite> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    // Uses the lite user data endpoint.
    return manager.memberApi.getUserDateLite(jsonParams)
}
