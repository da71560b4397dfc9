/*
 * Requests the user home data from the member API, first adding the stored access token to the
 * given parameters.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserHome(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserHome> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    // The raw Retrofit response is returned, so the caller checks its status.
    return manager.memberApi.getUserHome(jsonParams)
}
