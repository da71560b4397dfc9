/*
 * Builds a new BreezeApi client each time it is invoked, using the base domain, the shared headers
 * and Gson JSON conversion.
 */
package com.gartero.breezevip.network.breeze

import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit

import retrofit2.converter.gson.GsonConverterFactory

val createBreezeApi = {
    BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Breeze.DOMAIN)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(BreezeApi::class.java)
}
