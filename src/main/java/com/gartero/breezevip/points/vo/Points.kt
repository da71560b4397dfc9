/*
 * Holds a point balance and its expiry time, both kept as strings.
 */
package com.gartero.breezevip.points.vo

data class Points(
    /**
     * 點數
     */
    val points: String,
    /**
     * 過期時間
     */
    val expire: String
)
