/*
 * Private argument key and scroll-direction constants for the inbox fragment.
 */
@file:JvmName("InboxFragmentKt")

package com.gartero.breezevip.inbox

private const val ARG_INBOX_TYPE = "ARG_INBOX_TYPE"
private const val SCROLL_DIRECTION_LEFT = -1
private const val SCROLL_DIRECTION_RIGHT = 1
