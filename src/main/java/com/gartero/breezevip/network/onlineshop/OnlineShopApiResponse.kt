package com.gartero.breezevip.network.onlineshop

/**
 * Order status codes, 0 to 3.
 */
const val ORDER_STATUS_WAIT_PAYMENT = 0
const val ORDER_STATUS_PAYMENT_SUCCESS = 1
const val ORDER_STATUS_PAYMENT_FAILURE = 2
const val ORDER_STATUS_INVALID = 3
