package com.gartero.breezevip.network

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Create the Member API object.
 */
internal fun createMemberApi(): MemberApi =
    BreezeRetrofit.createBuilder(ApiConstant.Member.DOMAIN)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MemberApi::class.java)
