/*
 * Holds one coupon history record that Gson parses from snake_case JSON keys. The transaction,
 * expiry and start times are stored in seconds as received and returned in milliseconds when read.
 * isSuccess is derived from the status string.
 */
package com.gartero.breezevip.bankgif.vo

import com.google.gson.annotations.SerializedName

class CouponInfo {
    @SerializedName("transaction_status")
    var transactionStatus: String = ""

    @SerializedName("history_id")
    var historyId: Int = 0

    @SerializedName("history_type")
    var historyType: Int = 0

    @SerializedName("campaign_id")
    var campaignId: String? = null

    @SerializedName("campaign_name")
    var campaignName: String? = null

    @SerializedName("campaign_threshold")
    var campaignThreshold: Int = 0

    @SerializedName("invoice_number")
    var invoiceNumber: String? = null

    @SerializedName("shop_name")
    var shopName: String? = null

    // Stored in seconds, returned in milliseconds
    @SerializedName("transaction_time")
    var transactionTime: Long = 0L
        get() {
            // The value is scaled on each read, not when it is parsed: a stored 1000 reads as
            // 1000000. Code that assigns milliseconds here would have them scaled a second time.
            return field * 1000
        }

    var amount: Int = 0

    @SerializedName("desc_text")
    var descText: String? = null

    @SerializedName("is_expired")
    var isExpired: Boolean = false

    @SerializedName("expire_time")
    var expireTime: Long = 0L
        get() {
            return field * 1000
        }

    @SerializedName("start_time")
    var startTime: Long = 0L
        get() {
            return field * 1000
        }

    val isSuccess: Boolean
        get() {
            // This is an exact, case-sensitive match, so the empty default status gives false.
            return transactionStatus == "success"
        }
}
