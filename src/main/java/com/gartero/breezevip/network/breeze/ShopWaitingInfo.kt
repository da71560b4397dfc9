/*
 * Response nesting WaitingBean under waitingAndBookingInfo inside ShopDataBean, with the inherited
 * errors list.
 */
package com.gartero.breezevip.network.breeze

data class ShopWaitingInfo(
    val data: ShopDataBean<ShopWaitingAndBookingBean<WaitingBean>>
) : V3BaseResponse()
