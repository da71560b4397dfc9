/*
 * Forwards the JSON body to the V3 client and returns the raw Response, failed or not, for the
 * caller to check.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.BranchInfo

import retrofit2.Response

suspend fun BreezeManager.getBranchesInfo(jsonParams: JsonObject): Response<BranchInfo> {
    return breezeV3Api.getBranchesInfo(jsonParams)
}
