/*
 * Suspending call that forwards a prebuilt ChangeInboxStatusRequest to the navigation API
 * unchanged; unlike the JSON-based calls, it adds no access token.
 */
package com.gartero.breezevip.network

import com.gartero.breezevip.network.request.ChangeInboxStatusRequest

import retrofit2.Response

internal class BreezeApiManagerChangeInboxStatusCall(
    private val manager: BreezeApiManager,
    private val request: ChangeInboxStatusRequest
) : suspend () -> Response<ChangeInboxStatusResponse> {
    override suspend fun invoke(): Response<ChangeInboxStatusResponse> {
        manager.navigationApi.run {
            return changeInboxStatus(request)
        }
    }
}
