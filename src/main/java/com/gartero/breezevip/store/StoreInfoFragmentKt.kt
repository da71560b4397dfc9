/*
 * Declares one top-level Int constant, 1, compiled into a class named StoreInfoFragmentKt.
 */
@file:JvmName("StoreInfoFragmentKt")

package com.gartero.breezevip.store

const val PERMISSIONS_REQUEST_CALL_PHONE: Int = 1
