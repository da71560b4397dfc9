/*
 * Passes coupon history and coupon detail requests to the API manager and returns each response
 * body unchanged, so callers get null when there is no body.
 */
package com.gartero.breezevip.bankgif

import com.gartero.breezevip.network.BreezeApiManager
import com.gartero.breezevip.network.MemberResponse

class BankGifRepository {

    private val apiManager: BreezeApiManager by lazy {
        // Fetched on the first repository call, not at construction.
        BreezeApiManager.getInstance()
    }

    suspend fun getBankGif(startTime: Long, endTime: Long): MemberResponse.UserCouponHistory? =
        apiManager.getUserCouponHistory(startTime, endTime).body()

    suspend fun getUserCouponDetail(historyID: Int): MemberResponse.UserCouponDetail? =
        apiManager.getUserCouponDetail(historyID).body()
}
