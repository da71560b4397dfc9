/*
 * Carries waiting minutes as text, a count and a status, each nullable.
 */
package com.gartero.breezevip.network.breeze

data class WaitingInfo(
    val estimatedWaitingMinutes: String?,
    val waitingCount: Int?,
    val status: String?
)
