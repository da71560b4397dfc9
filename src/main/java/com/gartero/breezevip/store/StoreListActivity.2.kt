package com.gartero.breezevip.store

/**
 * Intent key for the selected category; its value equals its name.
 */
const val TAG_ACTON_SELECTED_CATEGORY = "TAG_ACTON_SELECTED_CATEGORY"
