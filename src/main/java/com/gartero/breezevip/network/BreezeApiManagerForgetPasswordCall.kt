/*
 * Suspending call for the forget-password request: invoke adds the saved access token to the
 * caller's JSON and returns the member API's BaseUserInfo response.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerForgetPasswordCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.BaseUserInfo> {
    override suspend fun invoke(): Response<MemberResponse.BaseUserInfo> {
        manager.memberApi.run {
            jsonParams.addProperty("access_token" ,SharedPreferenceUtil.getAccessToken(manager.context))
            // The Response is returned as is, so HTTP error codes reach the caller as responses
            // rather than exceptions.
            return forgetPassword(jsonParams)
        }
    }
}
