package com.gartero.breezevip.network.bank

/**
 * Payload type for init, bindCard, verifyOTP and resendOTP: the wallet SDK's reply envelope.
 */
data class PayloadResponse(
    val payload: String?
)
