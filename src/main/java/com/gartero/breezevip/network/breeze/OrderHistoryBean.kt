/*
 * Generic layer mapping the myInfo object; Gson resolves T from the declaring field's type.
 */
package com.gartero.breezevip.network.breeze

data class OrderHistoryBean<T>(
    val myInfo: ReservationRecords<T>
) {
}
