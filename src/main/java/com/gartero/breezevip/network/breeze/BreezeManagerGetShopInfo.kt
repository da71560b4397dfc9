/*
 * Passes the JSON parameters unchanged to the V3 API's shop-info call.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import retrofit2.Response

suspend fun BreezeManager.getShopInfo(jsonParams: JsonObject): Response<ShopInfo> {
    return breezeV3Api.getShopInfo(jsonParams)
}
