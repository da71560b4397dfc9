/*
 * Fetches coupon detail by adding the saved access token to the caller's parameters and passing
 * them to the member API.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserCouponDetail(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserCouponDetail> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getUserCouponDetail(jsonParams)
}
