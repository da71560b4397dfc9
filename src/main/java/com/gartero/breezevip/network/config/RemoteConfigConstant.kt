/*
 * Parameter names that RemoteConfigManager passes to Firebase Remote Config getters. Changing a
 * string changes which remote parameter is read, so each must match the name defined on the remote
 * side.
 */
package com.gartero.breezevip.network.config

object RemoteConfigConstant {
    const val KEY_MIN_VERSION = "min_version"
    const val KEY_UPDATE_VERSION_TIP = "update_version_tip"
    const val KEY_QUEUE_IT_ID = "queue_it_id"
    const val KEY_QUEUE_IT_ALIAS_ID = "queue_it_alias_id"
    const val KEY_QUEUE_IT_ENABLE = "queue_it_enable"
    const val KEY_QUEUE_IT_RESULT_PAGE = "queue_it_result_page"
    const val KEY_WALLET_ENABLE = "wallet_enable"
    const val KEY_MAIN_PAGE_RESTAURANT = "main_page_restaurant"
    const val KEY_MAIN_PAGE_TAKEOUT = "main_page_takeout"
    const val KEY_BANK_ESUN = "bank_esun"
    const val KEY_BANK_UBOT = "bank_ubot"
}
