/*
 * Retrofit interface that POSTs a JSON body to two order endpoints and returns the raw Response,
 * whose BaseResponse envelope wraps the order info or order details.
 */
package com.gartero.breezevip.network.onlineshop

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OnlineShopApi {
    @POST("/api/online/epayOrderInfo")
    suspend fun getOrderInfo(@Body json: JsonObject): Response<OnlineShopApiResponse.BaseResponse<OnlineShopApiResponse.EPayOrderInfo>>

    @POST("/api/online/epayOrderDetails")
    suspend fun getOrderDetail(@Body json: JsonObject): Response<OnlineShopApiResponse.BaseResponse<OnlineShopApiResponse.EPayOrderDetails>>
}
