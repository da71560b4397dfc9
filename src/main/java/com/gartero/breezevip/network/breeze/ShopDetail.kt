/*
 * Holds one shop's detail record as Gson fills it. It keeps carousel, menu, floor and branch data
 * as raw JSON and turns them into plain strings only when a getter is read.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ShopDetail (
    val id: String,
    @SerializedName("expire_dt")
    val expireDate: String,
    @SerializedName("shop_name")
    val name: String,
    @SerializedName("shop_id")
    val shopId: String,
    @SerializedName("opening_hours")
    val openingHours: String?,
    val telephone: String?,
    val description: String?,
    val canBookingAndWaiting: Boolean = false,
    private val appCarouselImages: List<JsonObject>?,
    @SerializedName("serviceMenus")
    private val menuImages: List<JsonObject>?,
    private val floors: List<JsonObject>?,
    private val branch: JsonObject?
){
    /**
     * Drops entries whose path is JSON null and maps the rest to path strings; menuImage applies
     * the same rule.
     */
    val images: List<String>?
    get() = appCarouselImages?.filter { it["path"].isJsonNull == false }?.map { it["path"].asString }
    val menuImage: List<String>?
    get() = menuImages?.filter { it["path"].isJsonNull == false }?.map { it["path"].asString }
    /**
     * Reads the first floor only; these getters give null when the list or object is missing or
     * the value is JSON null.
     */
    val floorName: String?
    get() = floors?.firstOrNull()?.get("name")?.takeIf { it.isJsonNull == false }?.asString
    val address: String?
    get() = branch?.get("address")?.takeIf { it.isJsonNull == false }?.asString
    val branchName: String?
    get() = branch?.get("name")?.takeIf { it.isJsonNull == false }?.asString

}
