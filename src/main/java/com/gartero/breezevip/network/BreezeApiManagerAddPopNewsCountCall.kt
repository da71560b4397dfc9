/*
 * Suspending call that passes one id to the navigation API's addPopNewsCount; unlike the member
 * calls here, it attaches no access token.
 */
package com.gartero.breezevip.network

import retrofit2.Response

internal class BreezeApiManagerAddPopNewsCountCall(
    private val manager: BreezeApiManager,
    private val id: Int
) : suspend () -> Response<AddPopNewsCountResponse> {
    override suspend fun invoke(): Response<AddPopNewsCountResponse> {
        manager.navigationApi.run {
            return addPopNewsCount(id)
        }
    }
}
