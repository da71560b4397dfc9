/*
 * Fetches pop news from navigationApi with no parameters or token.
 */
package com.gartero.breezevip.network

import retrofit2.Response

suspend fun BreezeApiManager.getPopNews(): Response<PopNewsResponse> {
    return navigationApi.run {
        getPopNews()
    }
}
