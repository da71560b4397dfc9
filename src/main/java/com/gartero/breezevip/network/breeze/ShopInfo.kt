/*
 * Response carrying one ShopDetail inside ShopDataBean, plus the inherited errors list.
 */
package com.gartero.breezevip.network.breeze

data class ShopInfo(
    val data: ShopDataBean<ShopDetail>
): V3BaseResponse()
