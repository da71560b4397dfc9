package com.gartero.breezevip.news.vo

/**
 * A branch chip shown on a message: the branch id and its (translated) name.
 */
data class BranchTag(
    val id: String,
    val name: String
)
