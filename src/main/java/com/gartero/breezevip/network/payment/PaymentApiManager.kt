/*
 * Sends payment requests to two Retrofit clients, one on the payment domain and one on the wallet
 * domain. Each request body holds the stored access token, member id and device id, plus the
 * fields for that call. After the first call, the body's code is checked with
 * AuthManager.isAuthError. On an auth error, AuthManager.checkToken gets a lambda that resends the
 * same body with its accessToken re-read from preferences. Each method reports the outcome
 * differently: getTransactionInfo throws, cancelPayment only logs, chargeAppStatus returns the raw
 * body, and cancelPaymentOTP returns a Boolean.
 */
package com.gartero.breezevip.network.payment

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.network.payment.PaymentApiResponse.BaseResponse
import com.gartero.breezevip.network.payment.PaymentApiResponse.ChargeAppStatusInfo
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class PaymentApiManager {

    /**
     * Read through BreezeVIP.getContext() on every access rather than being stored.
     */
    private val context: Context
        get() = BreezeVIP.getContext()

    /**
     * Built on first use and reused afterwards; chargeAppStatus and cancelPaymentOTP call through
     * it.
     */
    private val paymentApi: PaymentApi by lazy {
        BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Payment.DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PaymentApi::class.java)
    }

    /**
     * Same PaymentApi interface on the wallet domain; getTransactionInfo and cancelPayment call
     * through it.
     */
    private val paymentOnhWalletApi: PaymentApi by lazy {
        BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Payment.WALLET_DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PaymentApi::class.java)
    }

    /**
     * 交易資訊
     */
    suspend fun getTransactionInfo(
        token: String,
        channelId: String?,
    ): PaymentApiResponse.TransactionInfo? {
        // A null channelId is stored as a JSON null by Gson's addProperty, not left out of the
        // body.
        val bodyMap = JsonObject().apply {
            addProperty("accessToken", SharedPreferenceUtil.getAccessToken(context))
            addProperty("memberId", SharedPreferenceUtil.getMemberID(context))
            addProperty("deviceId", SharedPreferenceUtil.getDeviceID(context))
            addProperty("token", token)
            addProperty("channelId", channelId)
        }
        val request = suspend { paymentOnhWalletApi.getTransactionInfo(bodyMap) }
        var response = request()
        // 若token需要更新重發request
        val res = response.body()?.code?:"0"
        if (AuthManager.isAuthError(res)) {
            // The lambda edits the same bodyMap and replaces accessToken with the value stored
            // when the retry runs, so a token saved during checkToken is sent.
            response = AuthManager.checkToken(res) {
                paymentOnhWalletApi.getTransactionInfo(bodyMap.apply {
                    addProperty(
                        "accessToken",
                        SharedPreferenceUtil.getAccessToken(context)
                    )
                })
            }
        }
        Log.d(TAG, "getTransactionInfo: $response")
        // Throws on a non-2xx status or a body that is not a success, so null is returned only
        // when a successful body has no data.
        checkErrorResponse(response)
        return response.body()?.data
    }

    /**
     * 取消付款
     */
    suspend fun cancelPayment(token: String) {
        val bodyMap = JsonObject().apply {
            addProperty("accessToken", SharedPreferenceUtil.getAccessToken(context))
            addProperty("memberId", SharedPreferenceUtil.getMemberID(context))
            addProperty("deviceId", SharedPreferenceUtil.getDeviceID(context))
            addProperty("token", token)
        }

        val request = suspend { paymentOnhWalletApi.cancelPayment(bodyMap) }
        var response = request()
        // 若token需要更新重發request
        val res = response.body()?.code?:"0"
        if (AuthManager.isAuthError(res)) {
            response = AuthManager.checkToken(res) {
                paymentOnhWalletApi.cancelPayment(bodyMap.apply {
                    addProperty(
                        "accessToken",
                        SharedPreferenceUtil.getAccessToken(context)
                    )
                })
            }
        }
        // The outcome is only logged; callers get nothing back and cannot tell success from
        // failure.
        Log.d(TAG, "cancelPayment: $response")
    }

    /**
     * app充值回合結果確認
     */
    suspend fun chargeAppStatus(
        orderNo: String,
        payload: String
    ): BaseResponse<ChargeAppStatusInfo>? {
        val bodyMap = JsonObject().apply {
            addProperty("accessToken", SharedPreferenceUtil.getAccessToken(context))
            addProperty("memberId", SharedPreferenceUtil.getMemberID(context))
            addProperty("deviceId", SharedPreferenceUtil.getDeviceID(context))
            addProperty("orderNo", orderNo)
            addProperty("payload", payload)
        }
        val request = suspend { paymentApi.chargeAppStatus(bodyMap) }
        var response = request()
        // 若token需要更新重發request
        val res = response.body()?.code?:"0"
        if (AuthManager.isAuthError(res)) {
            response = AuthManager.checkToken(res) {
                paymentApi.chargeAppStatus(bodyMap.apply {
                    addProperty(
                        "accessToken",
                        SharedPreferenceUtil.getAccessToken(context)
                    )
                })
            }
        }
        Log.d(TAG, "chargeAppStatus: $response")
        // The body is returned even if it reports failure; it is null when the HTTP call itself
        // failed.
        return response.body()
    }

    /*
    取消付款(OTP)
     */
    suspend fun cancelPaymentOTP(orderNo: String): Boolean {
        val bodyMap = JsonObject().apply {
            addProperty("accessToken", SharedPreferenceUtil.getAccessToken(context))
            addProperty("memberId", SharedPreferenceUtil.getMemberID(context))
            addProperty("deviceId", SharedPreferenceUtil.getDeviceID(context))
            addProperty("orderNo", orderNo)
        }

        val request = suspend { paymentApi.cancelPaymentOTP(bodyMap) }
        var response = request()
        // 若token需要更新重發request
        val res = response.body()?.code?:"0"
        if (AuthManager.isAuthError(res)) {
            response = AuthManager.checkToken(res) {
                paymentApi.cancelPaymentOTP(bodyMap.apply {
                    addProperty(
                        "accessToken",
                        SharedPreferenceUtil.getAccessToken(context)
                    )
                })
            }
        }
        Log.d(TAG, "cancelPaymentOTP: $response")
        // True only when the status is 2xx and the body reports success; a missing body gives
        // false.
        return (response.isSuccessful && response.body()?.isSuccess() == true)
    }

    /**
     * The exception message prefers the raw error body text and falls back to the parsed body
     * serialized as JSON. For a 2xx response with a failure code, errorBody is null, so the JSON
     * is used.
     */
    private fun <T> checkErrorResponse(response: Response<BaseResponse<T>>) {
        if (!response.isSuccessful || response.body()?.isSuccess() != true) {
            var errorStr: String? = response.body()?.let { Gson().toJson(it) }

            Log.d(TAG, "checkErrorResponse response: ${errorStr}")
            // string() reads the error body stream, so it is called once here.
            errorStr = response.errorBody()?.string()?:errorStr
            throw Exception(errorStr)
        }
    }

    companion object {
        private const val TAG = "PaymentApiManager"

        /**
         * Volatile so that an instance assigned inside the lock is seen by threads that read it
         * without locking.
         */
        @Volatile
        private var instance: PaymentApiManager? = null

        @JvmStatic
        fun getInstance(): PaymentApiManager {
            // Checked once outside the lock to skip synchronizing after creation and again inside
            // it, so two racing threads create only one instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PaymentApiManager()
                    }
                }
            }
            return instance!!
        }
    }
}
