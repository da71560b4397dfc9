/*
 * Holds one non-null WaitingInfo as this wrapper's only field.
 */
package com.gartero.breezevip.network.breeze

data class WaitingBean(
    val waitingInfo: WaitingInfo
)
