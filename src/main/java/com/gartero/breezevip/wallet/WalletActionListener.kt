/*
 * Receives wallet authentication outcomes; only onAuthSucceeded and shouldDoInputPassCode lack
 * default bodies.
 */
package com.gartero.breezevip.wallet

import android.content.Intent

interface WalletActionListener {

    fun onAuthSucceeded(clickType: Any?, intent: Intent?)

    fun onAuthFailure(clickType: Any?) {}

    fun onCardReady() {}

    fun shouldDoInputPassCode(clickType: Any?): Boolean
}
