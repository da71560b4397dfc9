/*
 * Suspending call that fetches categories from the navigation API with no parameters or token and
 * returns the raw Retrofit response.
 */
package com.gartero.breezevip.network

import retrofit2.Response

internal class BreezeApiManagerGetCategoryCall(
    private val manager: BreezeApiManager
) : suspend () -> Response<CategoryResponse> {
    override suspend fun invoke(): Response<CategoryResponse> {
        manager.navigationApi.run {
            return getCategory()
        }
    }
}
