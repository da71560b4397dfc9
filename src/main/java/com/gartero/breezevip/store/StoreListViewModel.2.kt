package com.gartero.breezevip.store

/**
 * Kept as a string so the leading zero survives.
 */
const val DEFAULT_BRANCH_ID = "012"
private const val DEFAULT_PEOPLE = 2
