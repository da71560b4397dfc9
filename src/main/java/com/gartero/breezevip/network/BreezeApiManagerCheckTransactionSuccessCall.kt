/*
 * Suspending call object: invoke puts the saved access token into the caller's JSON and returns
 * the member API's transaction-success check response.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerCheckTransactionSuccessCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.CheckTransactionResponse> {
    override suspend fun invoke(): Response<MemberResponse.CheckTransactionResponse> {
        manager.memberApi.run {
            // addProperty overwrites an existing access_token key, so a token the caller set
            // beforehand is replaced.
            jsonParams.addProperty("access_token" ,SharedPreferenceUtil.getAccessToken(manager.context))
            return checkTransactionSuccess(jsonParams)
        }
    }
}
