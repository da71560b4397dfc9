/*
 * Open Gson error envelope that reads the error_code and error_msg keys; each stays null when its
 * key is absent.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName

open class ErrorResponse {

    @SerializedName("error_code")
    var errorCode: String? = null
        private set

    @SerializedName("error_msg")
    var errorMsg: String? = null
        private set
}
