/*
 * Fetches e-pay order info and order details from the online shop service, through one shared
 * manager and a lazily built Retrofit client. Each call builds a JSON body from the stored user
 * id, the access token, the "EPAY" type and the order number. If the envelope code is an auth
 * error, AuthManager.checkToken runs a retry that resends the same body with the token currently
 * stored. checkErrorResponse then throws on any failure, so a returned value always comes from a
 * successful response.
 */
package com.gartero.breezevip.network.onlineshop

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.util.SharedPreferenceUtil
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class OnlineShopApiManager {
    companion object {
        @Volatile
        private var instance: OnlineShopApiManager? = null

        @JvmStatic
        fun getInstance(): OnlineShopApiManager {
            // Reads the instance once without the lock, and the check is repeated inside
            // synchronized so two racing threads still create only one manager.
            var manager = instance
            if (manager == null) {
                synchronized(this) {
                    manager = instance ?: OnlineShopApiManager()
                    instance = manager
                }
            }
            return manager!!
        }

        private const val TAG = "OnlineShopApiManager"
    }

    /**
     * The client is built on first use and reused for every later call.
     */
    private val onlineShopApi: OnlineShopApi by lazy {
        BreezeRetrofit
            .createBuilderWithHeaders(ApiConstant.OnlineShop.DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OnlineShopApi::class.java)
    }

    private val context: Context
        get() = BreezeVIP.getContext()

    suspend fun getOrderInfo(orderNo: String): OnlineShopApiResponse.EPayOrderInfo? {
        val params = JsonObject().apply {
            addProperty("user_id", SharedPreferenceUtil.getUserID(context))
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
            addProperty("orderType", "EPAY")
            addProperty("orderNo", orderNo)
        }
        var response = onlineShopApi.getOrderInfo(params)
        Log.d(TAG, "getOrderInfo response: ${response.body()}")
        // When there is no body, the code falls back to "0", so the auth check still gets a
        // non-null code.
        val errCode = response.body()?.code ?: "0"

        // On an auth error, refresh the token and retry the request
        if (AuthManager.isAuthError(errCode)) {
            // The retry rereads the token from preferences and overwrites it in the same params
            // object before resending.
            response = AuthManager.checkToken(errCode) {
                params.addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                onlineShopApi.getOrderInfo(params)
            }
        }
        Log.d(TAG, "getOrderInfo: $response")
        checkErrorResponse(response)
        return response.body()?.data
    }

    suspend fun getOrderDetail(orderNo: String): OnlineShopApiResponse.EPayOrderDetails? {
        val params = JsonObject().apply {
            addProperty("user_id", SharedPreferenceUtil.getUserID(context))
            addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
            addProperty("orderType", "EPAY")
            addProperty("orderNo", orderNo)
        }
        var response = onlineShopApi.getOrderDetail(params)
        Log.d(TAG, "getOrderDetail response: ${response.body()}")
        val errCode = response.body()?.code ?: "0"

        // On an auth error, refresh the token and retry the request
        if (AuthManager.isAuthError(errCode)) {
            response = AuthManager.checkToken(errCode) {
                // Same as in getOrderInfo: apply overwrites the token in params itself, then
                // passes that object to the retry.
                onlineShopApi.getOrderDetail(params.apply {
                    addProperty("access_token", SharedPreferenceUtil.getAccessToken(context))
                })
            }
        }
        Log.d(TAG, "getOrderInfo: $response")
        checkErrorResponse(response)
        return response.body()?.data
    }

    /**
     * Passes only when the HTTP status is 2xx and the envelope code is "0000". Otherwise the
     * exception message is the error body text if there is one, else the parsed body as JSON. For
     * example, HTTP 200 with code "1001" has no error body, so the message is that body's JSON.
     */
    private fun <T> checkErrorResponse(response: Response<OnlineShopApiResponse.BaseResponse<T>>) {
        if (response.isSuccessful && response.body()?.isSuccess() == true) {
            return
        }
        var str = response.body()?.let {
            Gson().toJson(it)
        }
        Log.d(TAG, "checkErrorResponse response: $str")
        str = response.errorBody()?.string() ?: str
        throw Exception(str)
    }
}
