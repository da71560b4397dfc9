/*
 * Fetches the branch list through the base client, not the V3 one, after adding the stored access
 * token to the request body.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.util.SharedPreferenceUtil

import retrofit2.Response

suspend fun BreezeManager.getBranchList(jsonParams: JsonObject): Response<BranchesResponse> {
    // The caller's JsonObject is changed in place, and a previous access_token entry is replaced.
    jsonParams.addProperty(
        "access_token",
        SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext())
    )

    return breezeApi.getBranchesList(jsonParams)
}
