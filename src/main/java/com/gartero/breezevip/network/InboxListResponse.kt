/*
 * Inbox list reply: the messages under data, which may be null, and a Cursor read from the meta
 * key, plus inherited status, code and message fields.
 */
package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.vo.Cursor
import com.gartero.breezevip.network.vo.InboxInfo

data class InboxListResponse (
    @SerializedName("data")
    val data: List<InboxInfo>?,
    @SerializedName("meta")
    val meta : Cursor
) : NavigationResponse()
