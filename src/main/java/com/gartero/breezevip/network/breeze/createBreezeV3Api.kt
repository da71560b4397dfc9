/*
 * Builds a new BreezeApi client each time it is invoked, using the V3 domain, the shared headers
 * and Gson JSON conversion; the V3-only calls go through this client.
 */
package com.gartero.breezevip.network.breeze

import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit

import retrofit2.converter.gson.GsonConverterFactory

val createBreezeV3Api = {
    BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Breeze.DOMAIN_V3)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(BreezeApi::class.java)
}
