/*
 * Loads an inbox item's push detail by uuid from navigationApi; no token is added.
 */
package com.gartero.breezevip.network

import retrofit2.Response

suspend fun BreezeApiManager.getInboxPushDetail(uuid: String): Response<InboxDetailResponse> {
    return navigationApi.run {
        getInboxPushDetail(uuid)
    }
}
