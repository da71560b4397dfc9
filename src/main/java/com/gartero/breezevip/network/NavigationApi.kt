/*
 * Retrofit calls for the navigation back end, covering inbox messages, categories and pop-up news.
 * These paths have no leading slash, so they resolve relative to the base URL's own path. The
 * reply types shown here extend NavigationResponse and so carry status, code and message.
 */
package com.gartero.breezevip.network

import com.gartero.breezevip.network.request.ChangeInboxStatusRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface NavigationApi {

    @GET("api/v1/inbox")
    suspend fun getInboxList(): Response<InboxListResponse>

    /**
     * Retrofit URL-encodes the uuid into the path, e.g. abc gives api/v1/inbox/abc.
     */
    @GET("api/v1/inbox/{uuid}")
    suspend fun getInboxDetail(
        @Path("uuid")
        uuid: String
    ): Response<InboxDetailResponse>

    @GET("api/v1/inbox/push/{uuid}")
    suspend fun getInboxPushDetail(
        @Path("uuid")
        uuid: String
    ): Response<InboxDetailResponse>

    @GET("api/v1/category")
    suspend fun getCategory(): Response<CategoryResponse>

    @PATCH("api/v1/inbox/change_status")
    suspend fun changeInboxStatus(
        @Body
        request: ChangeInboxStatusRequest
    ): Response<ChangeInboxStatusResponse>

    @GET("api/v1/pop_news")
    suspend fun getPopNews(): Response<PopNewsResponse>

    /**
     * Retrofit sends an empty body for this PATCH, and the Int becomes part of the path, e.g. 7
     * gives api/v1/pop_news/count/7.
     */
    @PATCH("api/v1/pop_news/count/{newsId}")
    suspend fun addPopNewsCount(
        @Path("newsId")
        id: Int
    ) : Response<AddPopNewsCountResponse>
}
