/*
 * Generic wrapper reading the JSON branchShop object into bean as type T.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName

data class ShopDataBean<T>(
    @SerializedName("branchShop")
    val bean: T
) {
}
