package com.gartero.breezevip.network

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.util.SharedPreferenceUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit builders for the back ends; callers add their converter (and call adapter) factories.
 */
object BreezeRetrofit {
    private const val TIMEOUT_MS = 15000L

    private fun client(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)

    fun createBuilder(domain: String): Retrofit.Builder =
        Retrofit.Builder().baseUrl(domain).client(client().build())

    /** Also names the signed-in member on each request, for calls whose body carries no token. */
    fun createBuilderWithHeaders(domain: String): Retrofit.Builder =
        Retrofit.Builder().baseUrl(domain).client(client().addInterceptor { chain ->
            val context = BreezeVIP.getContext()
            val request = chain.request().newBuilder().header("Accept", "application/json")
            SharedPreferenceUtil.getAccessToken(context)?.takeIf { it.isNotEmpty() }?.let {
                request.header("Authorization", "Bearer $it")
            }
            chain.proceed(request.build())
        }.build())
}
