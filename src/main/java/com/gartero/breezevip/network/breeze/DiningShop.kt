/*
 * Gson model of one dining shop; SerializedName maps each snake_case JSON key to a camelCase
 * property, while telephone is read under its own name.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName

/**
 * The image_url key fills shopLogo, and categoryName expects a JSON array of strings rather than
 * one string.
 */
data class DiningShop(
    @SerializedName("branch_shop_id")
    val branchShopId: String = "",

    @SerializedName("branch_id")
    val branchId: String,

    @SerializedName("branch_name")
    val branchName: String,

    @SerializedName("shop_id")
    val shopId: String,

    @SerializedName("shop_name")
    val shopName: String,

    @SerializedName("opening_hours")
    val openingHours: String,

    val telephone: String,

    @SerializedName("category_name")
    val categoryName: List<String>,

    @SerializedName("floor_name")
    val floorName: String,

    @SerializedName("image_url")
    val shopLogo: String,
)
