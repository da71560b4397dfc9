/*
 * Wraps the shared API manager for registration calls and keeps an in-memory cache of the country
 * code list. Later calls can be served from that cache instead of the network.
 */
package com.gartero.breezevip.register

import com.gartero.breezevip.database.entity.CountryCode
import com.gartero.breezevip.extension.reset
import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.MemberResponse

/**
 * 註冊
 * */
object RegisterRepository {

    /**
     * Resolved lazily, so the singleton is first fetched on the first API call.
     */
    private val apiManager: BreezeApiManager by lazy { BreezeApiManager.getInstance() }

    /**
     * 註冊會員
     *
     */
    suspend fun registerUser(name: String, phoneCode: String, phone: String, password: String, isTaiwan: Boolean) =
        apiManager.registerUser(name, phoneCode, phone, password, isTaiwan)

    /**
     * 發送驗證碼
     *
     */
    suspend fun resendVerifyCode(phoneCode: String, phone: String, action: String) = apiManager.resendVerifyCode(phoneCode, phone, action)

    // 保存國際碼清單
    private val countryCodeList: MutableList<CountryCode> = mutableListOf()

    /**
     * 取得國際碼清單
     *
     */
    suspend fun getCountryCodeList(shouldFetch: Boolean = false): MemberResponse.CountryCodeResponse? {
        // Serves the cache only when not forced and it is non-empty; an empty cache always goes to
        // the network.
        if (!shouldFetch && countryCodeList.isNotEmpty()) {
            return MemberResponse.CountryCodeResponse(countryCodeList = countryCodeList).apply {
                success = true
            }
        } else {
            val response = apiManager.getCountryCodeList()
            // Only a successful response replaces the cache; a failed or null response keeps the
            // old list and is returned as is.
            if (response?.success == true) {
                countryCodeList.reset(response.countryCodeList)
            }

            return response
        }
    }

    /**
     * Returns the cached list object itself, not a copy.
     */
    fun getCountryCode() = countryCodeList
}
