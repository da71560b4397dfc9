package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SimpleShopInfoBeen(
    @SerializedName("shop_name")
    val shopName: String,
    private val appLogoImage: JsonObject,
    private val floors: List<JsonObject>,
    private val branch: JsonObject
){
    /**
     * These getters read without null checks, so each field must be present and non-null.
     */
    val logoPath: String
    get() = appLogoImage["path"].asString
    /**
     * Only the first floor's name is used; a shop with no floor has an empty one.
     */
    val floorName: String
    get() = floors.firstOrNull()?.get("name")?.asString ?: ""
    val branchName: String
    get() = branch["name"].asString
}
