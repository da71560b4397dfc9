/*
 * Suspending call for accepting the e-wallet EULA: invoke adds the stored access token to the
 * caller's JSON, then posts it through the member API.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerAcceptUserEWalletEulaCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.AcceptUserEWalletEula> {
    override suspend fun invoke(): Response<MemberResponse.AcceptUserEWalletEula> {
        manager.memberApi.run {
            // This writes into the caller's own JsonObject, and a repeat invoke replaces the
            // existing access_token key.
            jsonParams.addProperty("access_token" ,SharedPreferenceUtil.getAccessToken(manager.context))
            return getAcceptUserEWalletEula(jsonParams)
        }
    }
}
