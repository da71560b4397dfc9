/*
 * Fetches the inbox list from navigationApi, sending no parameters or access token.
 */
package com.gartero.breezevip.network

import retrofit2.Response

suspend fun BreezeApiManager.getNavigationInboxList(): Response<InboxListResponse> {
    return navigationApi.run {
        getInboxList()
    }
}
