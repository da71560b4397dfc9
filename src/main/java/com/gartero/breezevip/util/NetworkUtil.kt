/*
 * Tells whether the device has a connected network, through ConnectivityManager's active network
 * info.
 */
package com.gartero.breezevip.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** True when the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun checkNetworkStatus(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service and no active network both give false.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
