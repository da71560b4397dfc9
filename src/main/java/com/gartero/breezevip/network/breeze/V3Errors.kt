/*
 * One entry of the errors list, holding a nullable message.
 */
package com.gartero.breezevip.network.breeze

data class V3Errors(
    val message: String?
)
