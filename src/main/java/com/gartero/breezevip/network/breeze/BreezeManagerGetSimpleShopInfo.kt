/*
 * Passes the JSON parameters unchanged to the V3 API's simple shop-info call.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import retrofit2.Response

suspend fun BreezeManager.getSimpleShopInfo(jsonParams: JsonObject): Response<SimpleShopInfo> {
    return breezeV3Api.getSimpleShopInfo(jsonParams)
}
