/*
 * Suspending call for anti-epidemic registration: invoke puts the saved access token onto the
 * supplied JSON and hands it to the member API.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

internal class BreezeApiManagerAntiEpidemicRegistrationCall(
    private val manager: BreezeApiManager,
    private val jsonParams: JsonObject
) : suspend () -> Response<MemberResponse.AntiEpidemicRegistration> {
    override suspend fun invoke(): Response<MemberResponse.AntiEpidemicRegistration> {
        manager.memberApi.run {
            // The token is read when invoke runs, not at construction, so a token saved in between
            // is the one sent.
            jsonParams.addProperty("access_token" ,SharedPreferenceUtil.getAccessToken(manager.context))
            return antiEpidemicRegistration(jsonParams)
        }
    }
}
