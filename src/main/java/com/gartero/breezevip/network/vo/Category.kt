/*
 * JSON model of an inbox category in which every field may be missing; transform turns it into a
 * database InboxType.
 */
package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.database.entity.InboxType

data class Category(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("posts")
    val posts: Int?
) {
    data class Status(
        @SerializedName("value")
        val value: Int?,
        @SerializedName("string")
        val string: String?
    )

    /**
     * A null id becomes the text "null", and a missing name or icon becomes an empty string.
     */
    fun transform(): InboxType = InboxType(
        id.toString(),
        name ?: "",
        icon ?: "",
        1
    )
}
