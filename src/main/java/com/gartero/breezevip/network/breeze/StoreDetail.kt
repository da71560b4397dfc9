/*
 * Response with a branch_id and a promotion list; it extends BaseResponse directly, so it has no
 * V3 errors list.
 */
package com.gartero.breezevip.network.breeze

import com.google.gson.annotations.SerializedName
import com.gartero.breezevip.model.PromotionInfo
import com.gartero.breezevip.network.BaseResponse

data class StoreDetail(
    @SerializedName("branch_id")
    val branchId: String,
    val promotions: List<PromotionInfo.PromotionsBean>
) :  BaseResponse()
