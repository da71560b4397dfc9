/*
 * Passes the JSON parameters unchanged to the V3 API's restaurant-info call and returns its
 * response.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.RestaurantInfo
import retrofit2.Response

suspend fun BreezeManager.getRestaurants(jsonParams: JsonObject): Response<RestaurantInfo> {
    return breezeV3Api.getRestaurantInfo(jsonParams)
}
