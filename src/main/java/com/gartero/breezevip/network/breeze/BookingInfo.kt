/*
 * Holds booking time slots in a mutable list named default.
 */
package com.gartero.breezevip.network.breeze

data class BookingInfo(val default: MutableList<BookingTime>) {
    data class BookingTime(val date: String,
                      val time: String,
                      val status: String) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it.
         */
        var isChecked: Boolean = false
    }
}
