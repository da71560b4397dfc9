/*
 * Gson response carrying an untyped data list, built on NavigationResponse.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName

data class AddPopNewsCountResponse(
    @SerializedName("data")
    val data: List<Any>
) : NavigationResponse()
