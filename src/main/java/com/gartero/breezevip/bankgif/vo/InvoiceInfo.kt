/*
 * Holds one invoice that Gson parses, together with its Payments entries. transactionTime is read
 * in milliseconds from stored seconds, and transactionStatus_2 tells whether the status is
 * "success".
 */
package com.gartero.breezevip.bankgif.vo

import com.google.gson.annotations.SerializedName

class InvoiceInfo {
    /**
     * This is lateinit, so reading it before Gson or a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("payments")
    lateinit var payments: List<Payments>

    /**
     * The default is "success", so an absent key makes transactionStatus_2 true.
     */
    @SerializedName("transaction_status")
    var transactionStatus: String = "success"

    @SerializedName("invoice_number")
    var number: String? = null

    @SerializedName("shop_name")
    var shopName: String? = null

    @SerializedName("invoice_price")
    var price: Int = 0

    // Stored in seconds, returned in milliseconds
    @SerializedName("transaction_time")
    var transactionTime: Long = 0L
        get() {
            return field * 1000
        }

    @SerializedName("transaction_amount")
    var transactionAmount: Int = 0

    @SerializedName("branch_name")
    var branchName: String? = null

    val transactionStatus_2: Boolean
        get() {
            return transactionStatus == "success"
        }
}
