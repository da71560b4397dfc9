/*
 * Navigation error envelope read from the code and message keys; it is the base class of
 * NavigationResponse.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName

open class NavigationErrorResponse {

    @SerializedName("code")
    var errorCode: String? = null
        private set

    @SerializedName("message")
    var errorMsg: String? = null
        private set
}
