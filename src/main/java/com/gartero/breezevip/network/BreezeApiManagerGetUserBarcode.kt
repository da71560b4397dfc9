/*
 * Fetches the user's barcode: the stored access token is put into the caller's parameters, then
 * the member API is called.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

internal suspend fun getUserBarcode(
    manager: BreezeApiManager,
    jsonParams: JsonObject,
): Response<MemberResponse.UserBarcode> {
    jsonParams.addProperty("access_token", SharedPreferenceUtil.getAccessToken(manager.context))

    return manager.memberApi.getUserBarcode(jsonParams)
}
