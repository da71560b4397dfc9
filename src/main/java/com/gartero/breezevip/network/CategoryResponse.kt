package com.gartero.breezevip.network

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.network.vo.Category

/**
 * The navigation categories; each becomes an inbox type of group 1.
 */
data class CategoryResponse (
    @SerializedName("data")
    val data: List<Category>?
) : NavigationResponse()
