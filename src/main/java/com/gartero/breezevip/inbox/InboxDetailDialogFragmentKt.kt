/*
 * Bundle keys and a toolbar-menu tag shared by the inbox dialog code.
 */
@file:JvmName("InboxDetailDialogFragmentKt")

package com.gartero.breezevip.inbox

internal const val ARG_INBOX_TYPES = "params_inbox_types"
internal const val ARG_INBOX_ID = "params_inbox_id"
internal const val TAG_INBOX_TOOLBAR_MENU = "tag_toolbar_menu"
