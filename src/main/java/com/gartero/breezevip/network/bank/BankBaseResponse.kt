/*
 * Generic response envelope that pairs a result code and message with a typed data payload.
 */
package com.gartero.breezevip.network.bank

data class BankBaseResponse<T>(
    var apiRC: String? = null,
    var apiRM: String? = null,
    val data: T
)
