/*
 * Retrofit suspend POST calls to auth endpoints; each sends a raw JsonObject body and returns the
 * HTTP Response around an AuthResponse envelope, which counts as successful only when its code is
 * 0000.
 */
package com.gartero.breezevip.network.auth

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 認證 API 介面。
 */
interface AuthApi {

    @POST("/api/auth/verifyCode")
    suspend fun verifyCode(@Body json: JsonObject): Response<AuthResponse<LogInResponse>>

    @POST("/api/auth/userLogin")
    suspend fun login(@Body json: JsonObject): Response<AuthResponse<LogInResponse>>

    /**
     * This and both refresh calls return TokenResponseData, whose fields are all nullable.
     */
    @POST("/api/auth/generateAccessToken")
    suspend fun generateAccessToken(@Body json: JsonObject): Response<AuthResponse<TokenResponseData>>

    @POST("/api/auth/refreshUserToken")
    suspend fun refreshUserToken(@Body json: JsonObject): Response<AuthResponse<TokenResponseData>>

    @POST("/api/auth/refreshToken")
    suspend fun refreshToken(@Body json: JsonObject): Response<AuthResponse<TokenResponseData>>
}
