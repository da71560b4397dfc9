/*
 * Suspending call that adds the saved access token to the caller's JSON and posts it to the member
 * API's checkTransactionSuccess.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerCheckTransactionSuccessBySessionIdCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.CheckTransactionResponse> {
    override suspend fun invoke(): Response<MemberResponse.CheckTransactionResponse> {
        manager.memberApi.run {
            jsonParams.addProperty("access_token" ,SharedPreferenceUtil.getAccessToken(manager.context))
            // This is the same endpoint as the plain check-transaction call, and nothing
            // session-specific is added, so any session id must already be in jsonParams.
            return checkTransactionSuccess(jsonParams)
        }
    }
}
