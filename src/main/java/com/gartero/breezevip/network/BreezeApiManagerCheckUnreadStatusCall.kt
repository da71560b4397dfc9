/*
 * Suspending call that asks the member API for unread status, after adding the stored access token
 * to the JSON the caller supplied.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerCheckUnreadStatusCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.CheckUnreadStatusResponse> {
    override suspend fun invoke(): Response<MemberResponse.CheckUnreadStatusResponse> {
        manager.memberApi.run {
            // The JSON is changed in place, so the caller's object still holds the token
            // afterwards.
            jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))
            return checkUnreadStatus(jsonParams)
        }
    }

}
