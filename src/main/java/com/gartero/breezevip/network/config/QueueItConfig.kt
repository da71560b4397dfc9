/*
 * Groups two identifiers with an enable flag that defaults to false.
 */
package com.gartero.breezevip.network.config

data class QueueItConfig(
    val id: String,
    val aliasId: String,
    val enable: Boolean = false
)
