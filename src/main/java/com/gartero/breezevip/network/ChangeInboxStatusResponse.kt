/*
 * Gson model for the inbox status-change reply; its data elements stay untyped.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName

data class ChangeInboxStatusResponse (
    @SerializedName("data")
    val data: List<Any>
) : NavigationResponse()
