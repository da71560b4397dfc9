/*
 * Describes the HTTP calls to the Breeze backend as Retrofit suspend functions, each POSTing a
 * caller-built Gson JsonObject and returning the raw Response. Callers check isSuccessful and
 * body(), because HTTP error statuses come back as a Response, while network failures throw from
 * the suspend call. Many methods share one GraphQL endpoint and differ only in their declared
 * result type.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.model.BranchShopInfo
import com.gartero.breezevip.model.Cuisines
import com.gartero.breezevip.model.RestaurantInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BreezeApi {
    /**
     * A path starting with "/" resolves against the host root, so any path segment in the base URL
     * is dropped.
     */
    @POST("/api/app/v2/GetStoreDetail")
    suspend fun getShopDetail(
        @Body json: JsonObject,
    ): Response<StoreDetail>

    @POST("/api/app/GetDiningBranch")
    suspend fun getDiningBranch(
        @Body json: JsonObject,
    ): Response<DiningBranch>

    /**
     * This endpoint serves every GraphQL method below. The operation is chosen by the query inside
     * the body, and Retrofit does not check that the returned JSON fits the declared type.
     */
    @POST("/api/v3/graphql/query/app")
    suspend fun getSimpleShopInfo(
        @Body json: JsonObject
    ): Response<SimpleShopInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getShopInfo(
        @Body json: JsonObject
    ): Response<ShopInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getShopWaitInfo(
        @Body json: JsonObject
    ): Response<ShopWaitingInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getShopBookingInfo(
        @Body json: JsonObject
    ): Response<ShopBookingInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getBranchShops(
        @Body body: JsonObject
    ): Response<BranchShopInfo>

    @POST("/api/app/v2/GetBranchList")
    suspend fun getBranchesList(
        @Body body: JsonObject
    ): Response<BranchesResponse>

    @POST("/api/v3/graphql/query/app")
    suspend fun getBranchesInfo(
        @Body body: JsonObject
    ): Response<BranchInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getBranchesCanWaitingAndBooking(
       @Body json: JsonObject
    ): Response<BranchCanWaitingAndBooking>

    @POST("/api/app/GetDiningBranchShop")
    suspend fun getDiningBranchShop(
        @Body json: JsonObject
    ): Response<DiningShopResponse>

    @POST("/api/v3/graphql/query/app")
    suspend fun getRestaurantInfo(
        @Body json: JsonObject
    ): Response<RestaurantInfo>

    @POST("/api/v3/graphql/query/app")
    suspend fun getCuisines(
       @Body json: JsonObject
    ): Response<Cuisines>

    /**
     * Creating a booking or waiting entry also goes through the query endpoint, so the body's JSON
     * decides that this is a write.
     */
    @POST("/api/v3/graphql/query/app")
    suspend fun createBooking(
        @Body json: JsonObject
    ): Response<CreateBookingResponse>

    @POST("/api/v3/graphql/query/app")
    suspend fun createWaiting(
        @Body json: JsonObject
    ): Response<CreateWaitingResponse>

    @POST("/api/v3/graphql/query/app")
    suspend fun getWaitingAndBookingOrderHistory(
        @Body json: JsonObject
    ): Response<OrderHistory>

}
