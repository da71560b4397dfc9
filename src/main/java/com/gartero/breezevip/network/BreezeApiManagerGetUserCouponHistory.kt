/*
 * Fetches the user's coupon history by adding the saved access token to the given parameters and
 * sending them to the member API.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserCouponHistory(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserCouponHistory> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getUserCouponHistory(jsonParams)
}
