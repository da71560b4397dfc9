/*
 * Enumerates four transaction check outcomes, each paired with its lowercase string value.
 */
package com.gartero.breezevip.constants

enum class CheckTransactionStatus(val value: String) {
    Success(value = "success"),
    OTP(value = "otp"),
    Pending(value = "pending"),
    Fail(value = "fail")
}
