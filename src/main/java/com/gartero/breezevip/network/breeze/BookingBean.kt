/*
 * Wraps booking information; the field is nullable, so callers must handle a missing value.
 */
package com.gartero.breezevip.network.breeze

data class BookingBean(val bookingInfo: BookingInfo?)
