/*
 * Groups image items under a branch; the JSON key "image" fills the items list.
 */
package com.gartero.breezevip.network.vo

import com.google.gson.annotations.SerializedName

data class EDM(
    val branch: String,
    @SerializedName("image")
    val items: List<Item>
) {
    data class Item(
        val title: String,
        @SerializedName("img_url")
        val imagePath: String,
        val link: String
    )
}
