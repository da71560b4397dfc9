/*
 * Response body whose shops array Gson turns into DiningShop entries, on top of BaseResponse.
 */
package com.gartero.breezevip.network.breeze

import com.gartero.breezevip.network.BaseResponse

data class DiningShopResponse(
    val shops: List<DiningShop>
) : BaseResponse() {

}
