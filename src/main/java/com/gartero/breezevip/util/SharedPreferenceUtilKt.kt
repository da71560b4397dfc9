/*
 * Top-level constants for card-level codes and shared-preference key names, which Java reaches
 * through the SharedPreferenceUtilKt class. The public keys can be used anywhere in the app. The
 * private ones are visible only inside this file.
 */
@file:JvmName("SharedPreferenceUtilKt")

package com.gartero.breezevip.util

/**
 * Member user level
 */
const val CARD_LEVEL_A = "A"
const val CARD_LEVEL_B = "B"
const val CARD_LEVEL_C = "C"

/**
 * The prefix namespaces configuration keys, so PREF_EVENT becomes "config_event" and
 * PREF_MY_TICKET becomes "config_ticket".
 */
private const val PREF_CONFIG_PREFIX = "config_"
const val PREF_EVENT = PREF_CONFIG_PREFIX + "event"
const val PREF_EC = PREF_CONFIG_PREFIX + "ec"
const val PREF_MY_TICKET = PREF_CONFIG_PREFIX + "ticket"

private const val PREF_IS_TAIWAN = "PREF_IS_TAIWAN"

private const val IS_POINTS_HINT_FIRST_SHOWN = "pull_down_hint_shown"
private const val IS_NEWS_HINT_FIRST_SHOWN = "news_pull_down_hint_shown"

const val PREF_MEMBER_ID = "memberId"
const val PREF_AUTH_TOKEN = "auth_token"
const val PREF_ACCESS_TOKEN = "accessToken"
const val PREF_USER_ID = "user_id"
const val PREF_USER_NAME = "name"
const val PREF_PASSWORD = "password"
const val PREF_INVOICE_CODE = "inv_barcode"
const val PREF_USER_LEVEL = "level"
const val PREF_DEDUCTIBLE = "is_deductable"
const val PREF_FROZEN = "is_frozen"
const val PREF_ENABLED = "is_enabled"

/**
 * Private key names, so only code inside this file can read or write these entries.
 */
private const val PREF_AES_KEY = "pref_aes_key"
private const val PREF_EWALLET_ACCESS_KEY = "ewallet_access_key"
private const val PREF_EWALLET_EULA = "ewallet_eula"
private const val PREF_HAS_EWALLET_PASSCODE = "has_ewallet_passcode"

private const val PREF_TAG_FINGER = "finger"

private const val PREF_SCREEN_PROTECT_PWD = "screen_protect_password"

private const val PREF_INBOX_SYNC_DATE = "pref_inbox_sync_date"
private const val PREF_INBOX_TYPE_PREFER = "pref_inbox_type_prefer"

private const val IS_REDIRECT_QUEUE = "is_redirect_queue"

const val PREF_DEVICE_ID = "device_id"
const val PREF_FCM_TOKEN = "fcm_token"

const val DEFAULT_GUEST_USER = "B000000000000000"
