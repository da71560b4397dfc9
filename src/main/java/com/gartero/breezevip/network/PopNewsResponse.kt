/*
 * Holds a list of PopNews entries under data, plus the inherited status, code and message fields.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.vo.PopNews

data class PopNewsResponse (
    @SerializedName("data")
    val data: List<PopNews>
) : NavigationResponse()
