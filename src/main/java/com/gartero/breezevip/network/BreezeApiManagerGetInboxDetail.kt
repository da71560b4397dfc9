/*
 * Loads one inbox item by uuid from navigationApi, without adding any access token.
 */
package com.gartero.breezevip.network

import retrofit2.Response

suspend fun BreezeApiManager.getInboxDetail(uuid: String): Response<InboxDetailResponse> {
    return navigationApi.run {
        getInboxDetail(uuid)
    }
}
