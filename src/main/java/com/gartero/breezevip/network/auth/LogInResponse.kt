package com.gartero.breezevip.network.auth

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.BaseResponse

/** verifyCode/userLogin 成功時的 data。 */
data class LogInResponse(
    @SerializedName("user_id") val userId: String,
    val memberId: String,
    val token: String = "",
    val accessToken: String = "",
    val accessTokenExpireDate: String = ""
) : BaseResponse()
