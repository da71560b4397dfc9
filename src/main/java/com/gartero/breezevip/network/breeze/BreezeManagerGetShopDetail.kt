/*
 * Sends shop-detail parameters through breezeApi, not breezeV3Api, after adding the saved access
 * token.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response

suspend fun BreezeManager.getShopDetail(jsonParams: JsonObject): Response<StoreDetail> {
    // apply edits the caller's JsonObject in place, so the caller's object keeps the token too.
    val actualJsonParams = jsonParams.apply {
        addProperty("access_token", SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
    }
    return breezeApi.getShopDetail(actualJsonParams)
}
