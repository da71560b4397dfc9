/*
 * Paging cursor from JSON: a remaining count plus next and previous cursor values.
 */
package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName

data class Cursor (
    @SerializedName("remain")
    val remain: Int?,
    @SerializedName("next_cursor")
    val next: Int?,
    @SerializedName("prev_cursor")
    val prev: Int?
)
