/*
 * Response carrying a SimpleShopInfoBeen inside ShopDataBean, with the inherited errors list.
 */
package com.gartero.breezevip.network.breeze

data class SimpleShopInfo(
    val data: ShopDataBean<SimpleShopInfoBeen>
): V3BaseResponse()
