/*
 * Declares Retrofit suspend endpoints for card setup, binding, OTP verification and resend, card
 * listing, card removal and card image lookup. Every call posts a raw Gson JsonObject body. Each
 * returns a Retrofit Response wrapping BankBaseResponse, so callers must check both the HTTP
 * status and the envelope before reading data. The setup, bind and both OTP calls share
 * PayloadResponse as their payload type.
 */
package com.gartero.breezevip.network.bank

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root and drops any path
     * in the base URL.
     */
    @POST("/api/card/init")
    suspend fun init(
        @Body body: JsonObject
    ): Response<BankBaseResponse<PayloadResponse>>

    @POST("/api/card/bindCard")
    suspend fun bindCard(
        @Body body: JsonObject
    ): Response<BankBaseResponse<PayloadResponse>>

    @POST("/api/card/verifyOTP")
    suspend fun verifyOTP(
        @Body body: JsonObject
    ): Response<BankBaseResponse<PayloadResponse>>

    @POST("/api/card/resendOTP")
    suspend fun resendOTP(
        @Body body: JsonObject
    ): Response<BankBaseResponse<PayloadResponse>>

    @POST("/api/card/getCardList")
    suspend fun getCardList(
        @Body body: JsonObject
    ): Response<BankBaseResponse<CardListResponse>>

    @POST("/api/card/removeCard")
    suspend fun removeCard(
        @Body body: JsonObject
    ): Response<BankBaseResponse<RemoveCardResponse>>

    @POST("/api/card/getCardImage")
    suspend fun getCardImages(
        @Body body: JsonObject
    ): Response<BankBaseResponse<CardImageListResponse>>
}
