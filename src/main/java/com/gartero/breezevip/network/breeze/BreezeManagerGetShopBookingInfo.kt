/*
 * Passes the JSON parameters unchanged to the V3 API's shop booking-info call.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import retrofit2.Response

suspend fun BreezeManager.getShopBookingInfo(jsonParams: JsonObject): Response<ShopBookingInfo> {
    return breezeV3Api.getShopBookingInfo(jsonParams)
}
