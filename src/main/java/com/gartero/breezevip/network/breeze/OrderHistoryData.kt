/*
 * Gson model of one reservation record: every field but type may be null, and groupSize,
 * reservationLink and branch_shop are renamed.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName

data class OrderHistoryData(
    @SerializedName("groupSize")
    val peopleCount: Int?,

    @SerializedName("reservationLink")
    val link: String?,

    val serialNumber: String?,

    val estimatedReadyTime: String?,

    val reservationTime: String?,

    val type: String,

    @SerializedName("branch_shop")
    val branchShop: SimpleShopInfoBeen?
) {
}
