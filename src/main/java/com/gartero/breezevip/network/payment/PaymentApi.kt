/*
 * Retrofit endpoints for a payment flow. Each suspend call POSTs a Gson JsonObject body and
 * returns the raw Response wrapping a PaymentApiResponse.BaseResponse, so callers check both the
 * HTTP status and the envelope's own code before reading data.
 */
package com.gartero.breezevip.network.payment

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths begin with "/", so Retrofit resolves them against the base URL's host and drops any path
 * in that base URL; calls must run inside a coroutine.
 */
interface PaymentApi {

    /**
     * 取得交易資訊 (商家與金額)
     */
    @POST("/api/pay/transactionInfo")
    suspend fun getTransactionInfo(
        @Body json: JsonObject
    ): Response<PaymentApiResponse.BaseResponse<PaymentApiResponse.TransactionInfo>>

    /**
     * 取消交易
     */
    @POST("/api/pay/cancelPayment")
    suspend fun cancelPayment(
        @Body json: JsonObject
    ): Response<PaymentApiResponse.BaseResponse<String>>

    /**
     * 取消OTP交易
     */
    @POST("/api/ec/cancelPaymentOTP")
    suspend fun cancelPaymentOTP(
        @Body json: JsonObject
    ): Response<PaymentApiResponse.BaseResponse<Any>>

    /**
     * 查詢扣款狀態
     */
    @POST("/api/ec/chargeAppStatus")
    suspend fun chargeAppStatus(
        @Body json: JsonObject
    ): Response<PaymentApiResponse.BaseResponse<PaymentApiResponse.ChargeAppStatusInfo>>

}
