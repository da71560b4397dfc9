/*
 * Requests a TWID service token from the member API, using the caller's JSON parameters with the
 * stored access token added.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getTWIDServiceToken(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.TWIDServiceToken> {
    // This writes into the caller's own object, so it still holds the token after the call.
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getTWIDServiceToken(jsonParams)
}
