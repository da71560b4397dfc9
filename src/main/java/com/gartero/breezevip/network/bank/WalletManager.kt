/*
 * Wraps a Retrofit wallet API around a bank SDK adapter. Each suspend call starts from a base JSON
 * request holding the stored access token, member ID and device ID, and adds a payload, often one
 * the adapter produced. It sends the request and, when the apiRC code is an auth error, passes
 * AuthManager.checkToken a block that re-sends it with the re-read token. It then throws on a
 * non-successful HTTP status, and some calls hand the server payload back to the adapter. The
 * instance is shared, so the ready flag set by initSSMobileWallet and cleared by cleanBankSDK is
 * shared too.
 */
package com.gartero.breezevip.network.bank

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.model.wallet.CardImage
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class WalletManager {
    /**
     * Becomes true only on the last line of initSSMobileWallet, so an exception anywhere during
     * init leaves it unchanged.
     */
    private var isAlready = false

    private val bankAdapter by lazy { BankAdapter.instances }

    /**
     * Built on first use against ApiConstant.Wallet.DOMAIN with a Gson converter, so request and
     * response bodies are mapped by Gson.
     */
    internal val walletApi: WalletApi by lazy {
        BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Wallet.DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(WalletApi::class.java)
    }

    /**
     * Read from preferences on every call rather than cached, so the retry blocks pick up the
     * token that checkToken has just stored.
     */
    internal fun getAccessToken(): String? {
        return SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext())
    }

    private fun getMemberID(): String? {
        return SharedPreferenceUtil.getMemberID(BreezeVIP.getContext())
    }

    private fun getDeviceID(): String? {
        return SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext())
    }

    /**
     * Reports ready only when this manager has finished init and the adapter also reports itself
     * ready.
     */
    fun isAlready(): Boolean {
        return isAlready && bankAdapter.isAlready()
    }

    fun cleanBankSDK() {
        Log.d(TAG, "cleanBankSDK")
        isAlready = false
        bankAdapter.clean()
    }

    suspend fun initSSMobileWallet(activity: Activity) {
        Log.d(TAG, "[init API]: start")
        // The `as String` cast throws if the adapter returns null or a non-String, before any
        // network call is made.
        val iniPayload = bankAdapter.init(activity) as String
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<PayloadResponse>>
        jsonObject.addProperty("payload", iniPayload)
        response = walletApi.init(jsonObject)
        // A missing body becomes "0" and is still passed to isAuthError; only an empty apiRC
        // string from the server skips the auth check.
        var apiRC = response.body()?.apiRC ?: "0"
        // On an auth error, refresh the token and retry the request with the new access token
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                // JsonObject.addProperty replaces the existing accessToken entry, so the retry
                // sends the same payload, member ID and device ID with only the token changed.
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.init(jsonObject)
            }
        }
        // This runs after any retry, so the status checked is that of the last response. Only the
        // HTTP status is checked here, not apiRC.
        checkBankErrorResponse(response)
        val payload = response.body()?.data?.payload
        // Returns the server's payload, which may be null, to the adapter before the ready flag is
        // set.
        bankAdapter.processPayload(activity, payload)
        Log.d(TAG, "[init API]: End")
        isAlready = true
    }

    suspend fun getCardList(activity: Activity): CardListResponse? {
        // The adapter's sync data becomes the request payload, and the same cast rules as in init
        // apply.
        val req = bankAdapter.synData(activity) as String
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<CardListResponse>>
        jsonObject.addProperty("payload", req)
        response = walletApi.getCardList(jsonObject)
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.getCardList(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        val payload = response.body()?.data?.payload
        bankAdapter.processPayload(activity, payload)
        // Returns the whole data object only after the adapter has consumed its payload.
        return response.body()?.data
    }

    suspend fun getCardImageList(cardInfoList: List<CardInfo>?): List<CardImage>? {
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<CardImageListResponse>>
        // Gson turns a null list into JSON null, so the request still carries a cardList key.
        jsonObject.add("cardList", Gson().toJsonTree(cardInfoList))
        response = walletApi.getCardImages(jsonObject)
        Log.d(TAG, "getCardImageList: $response")
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.getCardImages(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        // Unlike the calls that use payloads, nothing here goes through the bank adapter.
        return response.body()?.data?.cardList
    }

    /**
     * bindCard, verifyOTP and resendOTP pass the caller's payload through unchanged. They return
     * the server payload raw to the caller instead of giving it to the adapter.
     */
    suspend fun bindCard(requestPayload: String): String? {
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<PayloadResponse>>
        jsonObject.addProperty("payload", requestPayload)
        response = walletApi.bindCard(jsonObject)
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.bindCard(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        return response.body()?.data?.payload
    }

    suspend fun verifyOTP(requestPayload: String): String? {
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<PayloadResponse>>
        jsonObject.addProperty("payload", requestPayload)
        response = walletApi.verifyOTP(jsonObject)
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.verifyOTP(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        return response.body()?.data?.payload
    }

    suspend fun resendOTP(requestPayload: String): String? {
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<PayloadResponse>>
        jsonObject.addProperty("payload", requestPayload)
        response = walletApi.resendOTP(jsonObject)
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.resendOTP(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        return response.body()?.data?.payload
    }

    suspend fun removeCard(activity: Activity, cardId: String) {
        // The `!!` throws NullPointerException when no member ID is stored. cardId is given to the
        // adapter and is also sent as a plain request field.
        val content = bankAdapter.removeCard(activity, getMemberID()!!, cardId) as String
        val jsonObject = getWalletRequest()
        var response: Response<BankBaseResponse<RemoveCardResponse>>
        jsonObject.addProperty("payload", content)
        jsonObject.addProperty("cardId", cardId)
        response = walletApi.removeCard(jsonObject)
        var apiRC = response.body()?.apiRC ?: "0"
        if (!TextUtils.isEmpty(apiRC) && AuthManager.isAuthError(apiRC)) {
            AuthManager.checkToken(apiRC) {
                jsonObject.addProperty("accessToken", getAccessToken())
                response = walletApi.removeCard(jsonObject)
            }
        }
        checkBankErrorResponse(response)
        val payload = response.body()?.data?.payload
        bankAdapter.processPayload(activity, payload)
    }

    /**
     * Any of these values may be null, and Gson then stores JSON null for that key.
     */
    private fun getWalletRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("accessToken", getAccessToken())
        jsonObject.addProperty("memberId", getMemberID())
        jsonObject.addProperty("deviceId", getDeviceID())
        return jsonObject
    }

    // Throws with the error body (or the serialized body) when the HTTP call was not successful
    private fun checkBankErrorResponse(response: Response<*>) {
        if (!response.isSuccessful) {
            // On a failed status Retrofit usually gives no body, so dataObject is null in that
            // case and the fallback message becomes the text "null".
            val dataObject = response.body()?.let { Gson().toJson(it) }
            Log.d(TAG, "checkBankErrorResponse response: $dataObject")
            // errorBody().string() reads the error stream, so it can only be read once.
            val error = response.errorBody()?.string() ?: dataObject.toString()
            throw Exception(error)
        }
    }

    companion object {
        private const val TAG = "WalletManager"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers get the same single
         * instance.
         */
        val instances: WalletManager by lazy { WalletManager() }
    }
}
