/*
 * Adds the numeric status key to the inherited code and message fields.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName

open class NavigationResponse : NavigationErrorResponse() {

    @SerializedName("status")
    var status: Int? = null
        private set
}
