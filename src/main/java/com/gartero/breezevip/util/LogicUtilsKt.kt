/*
 * Character sets used by the name and Taiwan ID checks in LogicUtils.
 */
@file:JvmName("LogicUtilsKt")

package com.gartero.breezevip.util

internal const val BLOCK_CHARACTER_SET = "0123456789~!@#$%^&*()_+-={}|[];':<>,./?\\\""
internal const val TAIWAN_ID_VALID_CHAR = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
