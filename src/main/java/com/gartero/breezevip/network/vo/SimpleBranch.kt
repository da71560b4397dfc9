package com.gartero.breezevip.network.vo

/**
 * A branch as a bare id and name, e.g. in GetDiningBranch.
 */
data class SimpleBranch(
    val id: String,
    val name: String
)
