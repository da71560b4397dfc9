/*
 * Order history response whose data nests OrderHistoryBean, then ReservationRecords, then
 * OrderHistoryData items.
 */
package com.gartero.breezevip.network.breeze

data class OrderHistory(
    val data: OrderHistoryBean<OrderHistoryData>
) : V3BaseResponse()
