/*
 * Request body that marks all the listed ids as read or unread together.
 */
package com.gartero.breezevip.network.request

import com.google.gson.annotations.SerializedName

data class ChangeInboxStatusRequest(
    @SerializedName("ids")
    val ids: List<String>,
    @SerializedName("is_read")
    val is_read: Boolean
)
