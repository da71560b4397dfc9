package com.gartero.breezevip.network.auth

import com.gartero.breezevip.network.BaseResponse

/** Token 類回應 data（generateAccessToken / refresh）*/
data class TokenResponseData(
    val accessToken: String? = null,
    val accessTokenExpireDate: String? = null,
    val token: String? = null
) : BaseResponse()
