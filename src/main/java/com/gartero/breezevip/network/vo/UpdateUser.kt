package com.gartero.breezevip.network.vo

/**
 * A member just registered and waiting for the SMS verification: its user id with the name and
 * nationality given on the form.
 */
class UpdateUser(val userId: String?) {
    private var name: String? = null
    private var taiwan: Boolean = true

    fun setName(name: String) {
        this.name = name
    }

    fun isTaiwan(isTaiwan: Boolean) {
        taiwan = isTaiwan
    }
}
