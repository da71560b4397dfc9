/*
 * Obtains and renews the app's auth and access tokens through the auth API, and sends token-expiry
 * errors from other requests through one shared renewal. A failing request passes its error code
 * to checkToken. For an expired access token (8013), its callback is queued in the companion's
 * callbackList. Only the caller that finds isProgressing false launches the renewal, which tries
 * generateAccessToken, falls back to refreshToken, then drains the queue with onSuccess or onFail.
 * A response code 8011, or an 8012 passed to checkToken, goes through logout, which cancels the
 * queued callbacks and opens the login screen.
 */
package com.gartero.breezevip.network.auth

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.network.ApiConstant
import com.gartero.breezevip.network.BreezeRetrofit
import com.gartero.breezevip.util.CommonUtils
import com.gartero.breezevip.util.SecurityUtil
import com.gartero.breezevip.util.SharedPreferenceUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class AuthManager {

    /**
     * Lets callers override only onSuccess and onFail; onCancel does nothing unless overridden.
     */
    abstract class TokenCallback : TokenCallbackListener {
        override fun onCancel() { }
    }

    interface TokenCallbackListener {
        fun onSuccess()
        fun onFail()
        fun onCancel()
    }

    /**
     * Read through the application object on each access rather than stored in a field.
     */
    private val context: Context get() = BreezeVIP.getContext()

    /**
     * Built on first use from BreezeRetrofit's builder for the auth domain, with Gson converting
     * request and response bodies.
     */
    private val authApi: AuthApi by lazy {
        BreezeRetrofit.createBuilderWithHeaders(ApiConstant.Auth.DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * Returns the parsed body, or null when Retrofit has no body, such as for a non-2xx status;
     * nothing is saved here, so the caller handles the tokens in the result.
     */
    suspend fun login(countryCode: String?, phoneNumber: String?, pwd: String?): AuthResponse<LogInResponse>? {
        // The phone number is the data part of the per-minute string that key and key2 hash.
        val certificateSource = getCertificateSource("AppUserLogin", phoneNumber)
        val jsonObject = JsonObject().apply {
            addProperty("device_platform", "Android")
            addProperty("phone", phoneNumber)
            addProperty("phone_code", countryCode)
            addProperty("password", pwd)
            addProperty("key", SecurityUtil.md5(certificateSource))
            addProperty("key2", SecurityUtil.sha256(certificateSource))
        }

        return authApi.login(jsonObject).body()
    }

    /**
     * Exchanges the stored auth token for an access token and saves it on success; a successful
     * body without a token saves an empty string. Returns null only after code 8011 has forced
     * logout.
     */
    private suspend fun generateAccessToken(): Response<AuthResponse<TokenResponseData>>? {
        val jsonObject = JsonObject().apply { addProperty("token", SharedPreferenceUtil.getAuthToken(context)) }
        val response = authApi.generateAccessToken(jsonObject)
        if ("8011" == response.body()?.code) {
            logout()
            return null
        }
        if (response.body()?.isSuccess() == true) {
            SharedPreferenceUtil.setAccessToken(BreezeVIP.getsInstance(), response.body()?.data?.accessToken.orEmpty())
        }
        return response
    }

    /**
     * Renews the auth token itself, sending it encrypted with the device ID. On success the new
     * auth token is saved first, because generateAccessToken reads it from preferences, and that
     * second call's response is returned instead.
     */
    private suspend fun refreshToken(): Response<AuthResponse<TokenResponseData>>? {
        val jsonObject = JsonObject().apply {
            addProperty(
                "content",
                CommonUtils.encryptAppAESContent(
                    SharedPreferenceUtil.getAuthToken(context),
                    SharedPreferenceUtil.getDeviceID(context)
                )
            )
        }
        var response: Response<AuthResponse<TokenResponseData>>? = authApi.refreshToken(jsonObject)
        if (response != null && response.body()?.isSuccess() == true) {
            SharedPreferenceUtil.setAuthToken(BreezeVIP.getContext(), response.body()?.data?.token.orEmpty())
            response = generateAccessToken()
        }
        // Checked after the swap, so 8011 from either call logs out; a null from
        // generateAccessToken's own logout falls through and is returned as null.
        if ("8011" == response?.body()?.code) {
            logout()
            return null
        }
        return response
    }

    /**
     * Code 8012 logs out and cancels at once, 8013 queues the callback, and any other code leaves
     * the callback neither queued nor called.
     */
    fun checkToken(errorCode: String?, callback: TokenCallback) {
        if ("8012" == errorCode) {
            logout()
            callback.onCancel()
            return
        }
        if ("8013" == errorCode) {
            // Queueing and the check-and-set of isProgressing happen under one lock, so of several
            // concurrent 8013 callers only the one that found it false launches the renewal; the
            // rest wait in the queue for its result.
            val start = synchronized(callbackList) {
                callbackList.offer(callback)
                val idle = !isProgressing
                isProgressing = true
                idle
            }
            if (start) {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // A null response means generateAccessToken already logged out, which
                        // cancelled the queue; it reaches the last else branch, which clears the
                        // flag without throwing.
                        var response: Response<AuthResponse<TokenResponseData>>? = generateAccessToken()
                        if (response?.body()?.isSuccess() == true) {
                            // Success callbacks run here on the IO thread, while failures below
                            // are delivered on Main.
                            while (!callbackList.isEmpty()) {
                                callbackList.poll()?.onSuccess()
                            }
                            isProgressing = false
                        } else if (response?.body()?.isSuccess() == false && "8012" == response?.body()?.code) {
                            response = refreshToken()
                            if (response?.body()?.isSuccess() == true) {
                                while (!callbackList.isEmpty()) {
                                    callbackList.poll()?.onSuccess()
                                }
                                isProgressing = false
                            } else {
                                isProgressing = false
                                if (response != null) {
                                    checkErrorResponse(response)
                                    // Thrown so the catch below records it and fails every
                                    // callback still queued.
                                    throw Exception(response.toString())
                                }
                            }
                        } else {
                            isProgressing = false
                            if (response != null) {
                                throw Exception(response.toString())
                            }
                        }
                    } catch (e: Throwable) {
                        Log.d(TAG, "checkErrorResponse response: $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // Each waiting callback, including any queued during the attempt, gets
                        // onFail, and the flag is cleared so the next 8013 starts a new renewal.
                        withContext(Dispatchers.Main) {
                            while (!callbackList.isEmpty()) {
                                callbackList.poll()?.onFail()
                            }
                            isProgressing = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirms a registration code, signed over the user ID; errors are only logged, and the body,
     * or null, is returned.
     */
    suspend fun verifyCode(userId: String?, code: String?): AuthResponse<LogInResponse>? {
        val certificateSource = getCertificateSource("AppVerifyCode", userId)
        val jsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("user_id", userId)
            addProperty("action", "register")
            addProperty("key", SecurityUtil.md5(certificateSource))
            addProperty("key2", SecurityUtil.sha256(certificateSource))
        }
        val response = authApi.verifyCode(jsonObject)
        checkErrorResponse(response)
        return response.body()
    }

    /**
     * Rebuilds the auth token from the stored member and user IDs, then fetches a new access
     * token. The callback is not queued and is called once on Main: onSuccess only when the
     * access-token body reports success, onFail otherwise, including after a logout inside
     * generateAccessToken.
     */
    fun refreshUserToken(callback: TokenCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = JsonObject().apply {
                    // Example: member ID 12 and user ID 34 give the plaintext "12;34" before
                    // encryption.
                    val content = "${SharedPreferenceUtil.getMemberID(context)};${SharedPreferenceUtil.getUserID(context)}"
                    addProperty("content", CommonUtils.encryptAppAESContent(content, SharedPreferenceUtil.getDeviceID(context)))
                }
                val refreshTokenResponse = authApi.refreshUserToken(jsonObject)
                checkErrorResponse(refreshTokenResponse)
                // A body without success jumps to the catch, so the stored auth token is left
                // unchanged.
                if (refreshTokenResponse.body()?.isSuccess() != true) throw Exception(refreshTokenResponse.toString())
                SharedPreferenceUtil.setAuthToken(context, refreshTokenResponse.body()?.data?.token.orEmpty())
                val accessTokenResponse: Response<AuthResponse<TokenResponseData>>? = generateAccessToken()
                withContext(Dispatchers.Main) {
                    // Success here is judged by the body's isSuccess.
                    if (accessTokenResponse?.body()?.isSuccess() == true) {
                        callback.onSuccess()
                    } else {
                        callback.onFail()
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                withContext(Dispatchers.Main) {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * Cancels each queued callback on the caller's thread and clears the flag so a later 8013 can
     * start again; the login screen is opened on Main.
     */
    private fun logout() {
        while (!callbackList.isEmpty()) {
            callbackList.poll()?.onCancel()
        }
        isProgressing = false
        GlobalScope.launch(Dispatchers.Main) {
            LoginActivity.newInstance(BreezeVIP.getContext())
        }
        FirebaseCrashlytics.getInstance().log("call logout")
    }

    /**
     * Signing input: API key, endpoint name, data, a fixed word and the time to the minute. A null
     * data is appended as the text "null". Calls in different minutes give different strings, so
     * key and key2 change each minute.
     */
    private fun getCertificateSource(api: String, data: String? = ""): String {
        // The pattern yields only digits; the time zone is the device default.
        val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.TAIWAN)
        val time = sdf.format(Calendar.getInstance().time)
        return ApiConstant.API_KEY + api + data + "Breeze" + time
    }

    /**
     * Only logs the body's data when the HTTP status or the body reports failure; it never throws,
     * so callers decide what failure means.
     */
    private fun <T> checkErrorResponse(response: Response<AuthResponse<T>>) {
        if (!response.isSuccessful || response.body()?.isSuccess() != true) {
            Log.d(TAG, "checkErrorResponse response: ${Gson().toJson(response.body()?.data)}")
        }
    }

    companion object {
        private const val TAG = "AuthManager"

        /**
         * Written by the renewal coroutine and by logout on other threads; volatile makes each
         * write visible to the next checkToken.
         */
        @Volatile
        private var isProgressing = false
        /**
         * Holds callbacks waiting on the renewal in flight; a concurrent queue lets draining on IO
         * or Main run alongside new offers.
         */
        private val callbackList: Queue<TokenCallback> = ConcurrentLinkedQueue()

        // Singleton
        @Volatile
        private var instance: AuthManager? = null

        @JvmStatic
        fun getInstance(): AuthManager {
            // Double-checked locking: the unlocked read covers the common case, and the second
            // check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: AuthManager().also { instance = it }
            }
        }

        /**
         * True for the two codes checkToken acts on; other codes, including 8011, give false.
         */
        @JvmStatic
        fun isAuthError(code: String) = "8012" == code || "8013" == code

        /**
         * 檢查token是否有效，token無效則需要進行刷新，僅拿newToken
         *
         * @param errorCode body api code
         * @param block     重新嘗試請求api
         */
        @JvmStatic
        suspend fun <T> checkToken(errorCode: String?, block: suspend () -> T): T {
            Log.d(TAG, "checkToken")
            // Suspends until the instance checkToken calls back; only 8012 and 8013 lead to a
            // callback.
            return suspendCancellableCoroutine { continuation ->
                getInstance().checkToken(errorCode, object : TokenCallback() {
                    override fun onSuccess() {
                        // Runs the retry block on the thread that delivered onSuccess, blocking it
                        // until the block finishes, so callbacks queued after this one wait their
                        // turn; runCatching turns a thrown error into a failed result for the
                        // caller.
                        runBlocking {
                            val result = runCatching { block.invoke() }
                            // Skips resuming when the caller has already been cancelled.
                            if (continuation.isActive) {
                                continuation.resumeWith(result)
                            }
                        }
                    }

                    override fun onFail() {
                        if (continuation.isActive) {
                            continuation.resumeWithException(Exception("Token api fail"))
                        }
                    }

                    override fun onCancel() {
                        if (continuation.isActive) {
                            // The awaiting caller sees a CancellationException instead of a
                            // result.
                            continuation.cancel()
                        }
                    }
                })
            }
        }
    }
}
