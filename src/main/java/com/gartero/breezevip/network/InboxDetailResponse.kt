/*
 * Reply for a single inbox message; data is null when the JSON holds none.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.vo.InboxInfo

data class InboxDetailResponse (
    @SerializedName("data")
    val data: InboxInfo?
) : NavigationResponse()
