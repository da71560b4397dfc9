package com.gartero.breezevip.network

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Create the Navigation API object; its calls carry no token in the body, so the member goes in
 * the headers.
 */
internal fun createNavigationApi(): NavigationApi =
    BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Navigation.DOMAIN)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NavigationApi::class.java)
