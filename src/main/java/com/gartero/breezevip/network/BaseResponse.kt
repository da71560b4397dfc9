/*
 * Adds a mutable success flag to ErrorResponse.
 */
package com.gartero.breezevip.network

open class BaseResponse: ErrorResponse() {
    /**
     * Stays null until assigned.
     */
    var success: Boolean? = null
}
