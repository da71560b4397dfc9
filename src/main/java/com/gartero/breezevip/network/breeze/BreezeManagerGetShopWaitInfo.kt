/*
 * Passes the JSON parameters unchanged to the V3 API's shop wait-info call.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import retrofit2.Response

suspend fun BreezeManager.getShopWaitInfo(jsonParams: JsonObject): Response<ShopWaitingInfo> {
    return breezeV3Api.getShopWaitInfo(jsonParams)
}
