/*
 * Maps one branch record from JSON, and Gson renames the snake_case keys to these properties. The
 * raw numeric flags and the image array stay private and are exposed only through derived getters.
 * Each flag becomes true only when it equals 1. The image array yields the path of its first
 * entry.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.database.entity.BranchTranslation

data class BranchResponse(
    val id: String?,
    val name: String?,
    val telephone: String?,
    val address: String?,
    @SerializedName("address_alias") val addressAlias: String?,
    @SerializedName("opening_hours") val openingHours: String?,
    private val display: Int?,
    @SerializedName("prefer_status") private val preferStatus: Int?,
    val longitude: Float?,
    val latitude: Float?,
    @SerializedName("app_images") private val appImages: JsonArray?,
    val translations: List<BranchTranslation>?,
    @SerializedName("service_url") val serviceUrl: String?
) {
    // Path of the first app image, or null when there is none
    val images: String?
        get() {
        // A null, JSON-null or empty array gives null here.
        return if (appImages?.isJsonNull == false && appImages.size() > 0) {
            // A null first element or a missing path key also gives null. A non-object element
            // would make asJsonObject throw.
            appImages[0]?.takeIf { it.isJsonNull == false }?.asJsonObject?.get("path")?.asString
        } else null
    }

    /**
     * Null, 0 or any value other than 1 reads as false.
     */
    val isDisplay: Boolean
        get() = display == 1

    val isPreferStatus: Boolean
        get() = preferStatus == 1
}
