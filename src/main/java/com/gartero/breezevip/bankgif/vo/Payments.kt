/*
 * Holds one payment line of an invoice as Gson parses it. The card and issuer may be null.
 */
package com.gartero.breezevip.bankgif.vo

import com.google.gson.annotations.SerializedName

class Payments {
    @SerializedName("pay_name")
    var payName: String = ""

    @SerializedName("pay_code")
    var payCode: String = ""

    @SerializedName("pay_amount")
    var payAmount: Int = 0

    @SerializedName("pay_card")
    var payCard: String? = null

    @SerializedName("issuer_name")
    var issuerName: String? = null
}
