/*
 * Passes the JSON body straight to the V3 client and returns the Retrofit response that carries
 * BranchShopInfo.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.BranchShopInfo

import retrofit2.Response

suspend fun BreezeManager.getBranchShops(jsonParams: JsonObject): Response<BranchShopInfo> {
    return breezeV3Api.getBranchShops(jsonParams)
}
