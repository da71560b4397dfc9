/*
 * Wraps Firebase Remote Config behind a lazily created singleton and turns its parameters into
 * typed app settings. init must run first: it initializes the Firebase app, sets a 10-second
 * minimum fetch interval, registers the XML defaults and starts a fetch. sync fetches again and
 * suspends until that fetch completes. The getters read whatever values are active when called,
 * which are the defaults until a fetch has been activated.
 */
package com.gartero.breezevip.network.config

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gartero.breezevip.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RemoteConfigManager {
    companion object {
        private const val TAG = "RemoteConfigManager"
        @Volatile
        private var instance: RemoteConfigManager? = null

        /**
         * Double-checked locking. The outer null test skips the lock once an instance exists, and
         * the inner test stops two racing threads from each building one.
         */
        @JvmStatic
        fun getInstance(): RemoteConfigManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = RemoteConfigManager()
                }
            }
            return instance!!
        }
    }

    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10L)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // This fetch is not awaited, so reads made right after init may still return defaults.
        firebaseRemoteConfig.fetchAndActivate()
    }

    /**
     * On success, block runs inside the completion listener before the coroutine resumes with
     * true. On failure, the exception is wrapped and thrown to the caller, so this never returns
     * false.
     */
    suspend fun sync(block: () -> Unit): Boolean {
        return suspendCoroutine { continuation ->
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    block()
                    continuation.resume(true)
                } else {
                    task.exception?.printStackTrace()
                    continuation.resumeWithException(Exception(task.exception))
                }
            }
        }
    }

    /**
     * Compares the fixed 34201 with min_version, so a remote value of 34300 returns true and 34201
     * returns false. toInt throws if the string is not an integer.
     */
    fun checkForceUpdate(): Boolean {
        val minVersionCode = FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_MIN_VERSION).toInt()
        Log.d(TAG, "KEY_MIN_VERSION: ${RemoteConfigConstant.KEY_MIN_VERSION}")
        Log.d(TAG, "checkForceUpdate: 34201, remote min: $minVersionCode")
        return 34201 < minVersionCode
    }

    fun getUpdateVersionTip(): String {
        val versionTip = FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_UPDATE_VERSION_TIP)
        Log.d(TAG, "getUpdateVersionTip: $versionTip")
        return versionTip
    }

    fun getQueueItConfig(): QueueItConfig {
        val id = FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_QUEUE_IT_ID)
        val aliasId = FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_QUEUE_IT_ALIAS_ID)
        val enable = FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigConstant.KEY_QUEUE_IT_ENABLE)
        return QueueItConfig(id, aliasId, enable)
    }

    /**
     * Only the integer 1 enables the wallet, and non-numeric text throws NumberFormatException.
     */
    fun checkWalletEnable(): Boolean {
        val walletEnable = FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_WALLET_ENABLE).toInt()
        Log.d(TAG, "KEY_WALLET_ENABLE: ${RemoteConfigConstant.KEY_WALLET_ENABLE}")
        Log.d(TAG, "checkWalletEnable: ${walletEnable}")
        return walletEnable == 1
    }

    fun getMainPageRestaurant(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigConstant.KEY_MAIN_PAGE_RESTAURANT)
    }

    fun getMainPageTakeOut(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigConstant.KEY_MAIN_PAGE_TAKEOUT)
    }

    fun getBankEsunUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_BANK_ESUN)
    }

    fun getBankUbotUrl(): String {
        return FirebaseRemoteConfig.getInstance().getString(RemoteConfigConstant.KEY_BANK_UBOT)
    }
}
