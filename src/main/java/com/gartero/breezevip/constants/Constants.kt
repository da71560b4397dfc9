/*
 * Declares fourteen string keys for passing arguments, each holding exactly its own name as its
 * value. Two keys must never share a value, or one entry would overwrite the other under the same
 * key.
 */
package com.gartero.breezevip.constants

const val ARG_TITLE = "ARG_TITLE"

const val ARG_PHONE_CODE = "ARG_PHONE_CODE"

const val ARG_PHONE = "ARG_PHONE"

const val ARG_POSITION = "ARG_POSITION"

const val ARG_TAG = "ARG_TAG"

const val ARG_CONFIRM = "ARG_CONFIRM"

const val ARG_URL = "ARG_URL"

const val ARG_DATA = "ARG_DATA"

const val ARG_LIST = "ARG_LIST"

const val ARG_CREATE_TIME = "ARG_CREATE_TIME"

const val ARG_INBOX_ID = "ARG_INBOX_ID"

const val ARG_SESSION_ID = "ARG_SESSION_ID"

const val ARG_MEMBER_ID = "ARG_MEMBER_ID"

const val ARG_RETURN_URL = "ARG_RETURN_URL"
