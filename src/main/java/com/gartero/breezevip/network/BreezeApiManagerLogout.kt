package com.gartero.breezevip.network

import android.app.Application
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.database.AppDatabase
import com.gartero.breezevip.util.SharedPreferenceUtil

/**
 * Room's clearAllTables throws when run on the main thread, so this must be called off it.
 */
internal suspend fun logoutInBackground() {
    // Clean the shared prefs.
    SharedPreferenceUtil.cleanAll(BreezeVIP.getContext())

    // Clean the DB cache.
    AppDatabase.getInstance(BreezeVIP.getsInstance() as Application).clearAllTables()

    // Clean the Firebase installation and messaging token.
    try {
        // Both calls return Tasks that are not awaited. The catch only sees errors thrown while
        // starting them, and logout can return before deletion ends.
        FirebaseInstallations.getInstance().delete()
        FirebaseMessaging.getInstance().deleteToken()
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
