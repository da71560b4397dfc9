/*
 * Shared string constants for config targets and open actions.
 */
@file:JvmName("ConfigsKt")

package com.gartero.breezevip.database.entity

const val CONFIGS_TARGET_CINEMAS = "cinemas"
const val CONFIGS_ACTION_BROWSER = "browser"
const val CONFIGS_ACTION_WEBVIEW = "webview"
