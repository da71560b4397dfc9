/*
 * Holds one point entry: a type code, matching the constants below, and its point amount.
 */
package com.gartero.breezevip.points.vo

/** 點數細項
 * 1:扣點
 * 2:搭車回饋
 * 3:折抵現金
 * 4:折抵優惠票*/
data class Currency(
    val type: Int,
    val value: Long
) {
    companion object {
        const val TYPE_USE_POINT = 1
        const val TYPE_GET_POINT = 2
        const val TYPE_CASH = 3
        const val TYPE_COUPON = 4
    }
}
