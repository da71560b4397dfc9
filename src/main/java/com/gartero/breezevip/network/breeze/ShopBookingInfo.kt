/*
 * Shop booking response whose data nests ShopDataBean around ShopWaitingAndBookingBean of
 * BookingBean.
 */
package com.gartero.breezevip.network.breeze

data class ShopBookingInfo(
    val data: ShopDataBean<ShopWaitingAndBookingBean<BookingBean>>
) : V3BaseResponse()
