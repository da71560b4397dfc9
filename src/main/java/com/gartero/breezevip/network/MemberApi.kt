/*
 * Retrofit declaration of the member back end's POST calls; each one takes a JsonObject built by
 * the caller as the request body and returns the raw Retrofit Response. Every method is suspend
 * and returns Response<T>, so a non-2xx status does not throw: callers must check isSuccessful and
 * read body() or errorBody() themselves, while network failures surface as exceptions. Paths start
 * with a slash, so Retrofit resolves them against the host root and drops any path segment in the
 * base URL. Reply types are BaseResponse, a few top-level response classes and nested
 * MemberResponse types.
 */
package com.gartero.breezevip.network

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MemberApi {

    /**
     * This interface does not fix the JSON keys: the configured converter serializes whatever the
     * caller puts into the JsonObject.
     */
    @POST("/api/app/UpdatePushToken")
    suspend fun updateToken(
        @Body
        body: JsonObject
    ): Response<BaseResponse>

    @POST("/api/app/UserSetup")
    suspend fun updateUser(
        @Body
        body: JsonObject
    ): Response<BaseResponse>

    @POST("/api/app/SetInboxList")
    suspend fun setInboxList(
        @Body
        body: JsonObject
    ): Response<BaseResponse>

    @POST("/api/app/GetTwidResult")
    suspend fun getTWIDResult(
        @Body
        body: JsonObject
    ): Response<BaseResponse>

    /**
     * Unlike the calls above, which return a bare BaseResponse, this one parses into EDMResponse,
     * so the entries arrive as a typed list.
     */
    @POST("/api/app/GetEDM")
    suspend fun getEDM(
        @Body
        body: JsonObject
    ): Response<EDMResponse>

    @POST("/api/app/UserTerms")
    suspend fun getUserTerms(
        @Body
        body: JsonObject
    ): Response<MemberResponse.UserTerms>

    @POST("/api/app/GetPointRecord")
    suspend fun getPointsRecord(
        @Body
        body: JsonObject
    ): Response<MemberResponse.PointRecord>

    @POST("/api/app/GetUserBarcode")
    suspend fun getUserBarcode(
        @Body
        body: JsonObject
    ): Response<MemberResponse.UserBarcode>

    @POST("/api/app/RegisterUser")
    suspend fun registerUser(
        @Body
        body: JsonObject
    ): Response<MemberResponse.BaseUserInfo>

    @POST("/api/app/ForgetPassword")
    suspend fun forgetPassword(
        @Body
        body: JsonObject
    ): Response<MemberResponse.BaseUserInfo>

    @POST("/api/app/ResendVerifyCode")
    suspend fun resendVerifyCode(
        @Body
        body: JsonObject
    ): Response<MemberResponse.ResendVerifyCode>

    @POST("/api/app/ResetPassword")
    suspend fun resetPassword(
        @Body
        body: JsonObject
    ):  Response<MemberResponse.ResetPassword>

    /**
     * Parsed into ConfigureResponse, whose content already holds Configs database entities rather
     * than plain network objects.
     */
    @POST("/api/app/GetConfigs")
    suspend fun getConfigs(
        @Body
        body: JsonObject
    ): Response<ConfigureResponse>

    @POST("/api/app/GetServiceToken")
    suspend fun getTWIDServiceToken(
        @Body
        body: JsonObject
    ): Response<MemberResponse.TWIDServiceToken>

    @POST("/api/app/CountryCode")
    suspend fun getCountryCode(
        @Body body: JsonObject
    ): Response<MemberResponse.CountryCodeResponse>

    @POST("/api/app/GetInboxList")
    suspend fun getInboxList(
        @Body body: JsonObject
    ): Response<MemberResponse.InboxListResponse>

    @POST("/api/app/CheckUnreadStatus")
    suspend fun checkUnreadStatus(
        @Body body: JsonObject
    ): Response<MemberResponse.CheckUnreadStatusResponse>

    /**
     * From here the paths carry a v2 segment, and they still resolve from the host root.
     */
    @POST("/api/app/v2/CheckTransactionSuccess")
    suspend fun checkTransactionSuccess(
        @Body body: JsonObject
    ): Response<MemberResponse.CheckTransactionResponse>

    @POST("/api/app/v2/GetUserCouponHistory")
    suspend fun getUserCouponHistory(
        @Body body: JsonObject
    ): Response<MemberResponse.UserCouponHistory>

    @POST("/api/app/v2/GetUserCouponDetail")
    suspend fun getUserCouponDetail(
        @Body body: JsonObject
    ): Response<MemberResponse.UserCouponDetail>

    /**
     * Shares its path and POST method with setDefaultCardId, so the server can tell the two apart
     * only by the JSON body the caller builds.
     */
    @POST("/api/app/v2/creditcard/cathay/default_cardId")
    suspend fun getDefaultCardId(
        @Body
        body: JsonObject
    ): Response<MemberResponse.DefaultCardResponse>

    /**
     * Uses the same endpoint and reply type as getDefaultCardId; a set request differs only in the
     * contents of its body.
     */
    @POST("/api/app/v2/creditcard/cathay/default_cardId")
    suspend fun setDefaultCardId(
        @Body
        body: JsonObject
    ): Response<MemberResponse.DefaultCardResponse>

    @POST("/api/app/GetUserHome")
    suspend fun getUserHome(
        @Body
        body: JsonObject
    ): Response<MemberResponse.UserHome>

    @POST("/api/app/GetUserDataLite")
    suspend fun getUserDateLite(
        @Body
        body: JsonObject
    ): Response<MemberResponse.UserDataLite>

    @POST("/api/app/AntiEpidemicRegistration")
    suspend fun antiEpidemicRegistration(
        @Body
        body: JsonObject
    ): Response<MemberResponse.AntiEpidemicRegistration>

    @POST("/api/app/v2/AcceptUserEWalletEula")
    suspend fun getAcceptUserEWalletEula(
        @Body
        body: JsonObject
    ): Response<MemberResponse.AcceptUserEWalletEula>
}
