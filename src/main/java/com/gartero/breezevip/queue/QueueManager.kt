/*
 * Sends the user through a Queue-it waiting room before continuing and reports the outcome through
 * a small callback interface. When the config is disabled the caller passes at once. Otherwise an
 * engine is built whose listener turns SDK callbacks into pass or error calls and stores a
 * redirect flag in shared preferences. A process-wide instance is reached through getInstance, and
 * cachePassed keeps state across calls.
 */
package com.gartero.breezevip.queue

import android.app.Activity
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueITException
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import com.queue_it.androidsdk.QueueService
import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.network.config.QueueItConfig
import com.gartero.breezevip.util.SharedPreferenceUtil

class QueueManager {

    /**
     * queuePassed means the user may proceed, and queueError carries an optional SDK error and a
     * message for display.
     */
    interface QueueManagerListener {
        fun queuePassed()
        fun queueError(
            error: Error? = null,
            errorMessage: String? = null
        )
    }

    /**
     * Set to true only in onQueuePassed and never reset here.
     */
    var cachePassed = false

    fun queue(
        activity: Activity,
        queueItConfig: QueueItConfig,
        listener: QueueManagerListener
    ) {
        Log.d(TAG, "queue queueItConfig: $queueItConfig")
        // A disabled config skips the SDK and leaves the stored redirect flag untouched.
        if (!queueItConfig.enable) {
            listener.queuePassed()
            return
        }
        // Clears the SDK's static test flag before every run.
        QueueService.IsTest = false
        val engine = QueueITEngine(
            activity,
            queueItConfig.id,
            queueItConfig.aliasId,
            "",
            "",
            object : QueueListener() {
                override fun onQueuePassed(queuePassedInfo: QueuePassedInfo?) {
                    Log.d(TAG, "onQueuePassed: $queuePassedInfo")
                    // The redirect flag is cleared before the caller is told. cachePassed is set
                    // only after queuePassed returns, so code run inside that callback still reads
                    // false.
                    SharedPreferenceUtil.setRedirectQueue(
                        BreezeVIP.getContext(),
                        false
                    )
                    listener.queuePassed()
                    cachePassed = true
                }

                override fun onQueueViewWillOpen() {
                    Log.d(TAG, "onQueueViewWillOpen")
                }

                override fun onUserExited() {
                    Log.d(TAG, "onUserExited")
                }

                override fun onQueueDisabled() {
                    Log.d(TAG, "onQueueDisabled")
                    // A queue that the server has switched off stores the flag as true but still
                    // lets the user through.
                    SharedPreferenceUtil.setRedirectQueue(
                        BreezeVIP.getContext(),
                        true
                    )
                    listener.queuePassed()
                }

                override fun onQueueItUnavailable() {
                    Log.d(TAG, "onQueueItUnavailable")
                    // The error argument stays null here and the message is a fixed English text.
                    listener.queueError(errorMessage = "Queue unavailable")
                }

                override fun onError(error: Error?, errorMessage: String?) {
                    Log.d(TAG, "onError errorMessage: $errorMessage")
                    // The raw SDK error goes to Crashlytics, while the user sees only the generic
                    // localized text.
                    FirebaseCrashlytics.getInstance().log(error.toString())
                    FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
                    listener.queueError(error, activity.getString(R.string.api_generic_error_text))
                }
            }
        )
        // A QueueITException thrown while starting is reported through the same error path with
        // the generic text.
        try {
            engine.run(activity, false)
        } catch (e: QueueITException) {
            e.printStackTrace()
            listener.queueError(errorMessage = activity.getString(R.string.api_generic_error_text))
        }
    }

    companion object {
        private const val TAG = "QueueManager"
        @Volatile
        private var instance: QueueManager? = null

        @JvmStatic
        fun getInstance(): QueueManager {
            // Double-checked locking. @Volatile makes the assigned instance visible to other
            // threads, and the second check inside the lock stops two threads from each creating
            // one.
            if (null == instance) {
                synchronized(this) {
                    if (instance == null) instance = QueueManager()
                }
            }
            return instance!!
        }
    }

}
