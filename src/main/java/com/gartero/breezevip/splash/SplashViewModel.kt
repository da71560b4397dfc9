/*
 * Does the launch screen's background work. It syncs remote config, then posts either a
 * force-update flag or the ACTION_VERSION marker with queueConfig filled in, and later posts the
 * user-data sync result on task. All work runs in an IO coroutine scope that turns exceptions into
 * errorMsg values.
 */
package com.gartero.breezevip.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartero.breezevip.BreezeVIP
import com.gartero.breezevip.R
import com.gartero.breezevip.network.config.QueueItConfig
import com.gartero.breezevip.network.config.RemoteConfigManager
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.repository.MemberRepository

import android.util.Log

import java.net.SocketTimeoutException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *
 * [SplashViewModel]
 *
 * [ViewModel] layer for SplashActivity
 *
 */
class SplashViewModel : ViewModel() {
	/**
	 * Set only in init's sync callback; reading it earlier throws, which is why the activity reads
	 * it only after ACTION_VERSION arrives.
	 */
	lateinit var queueConfig: QueueItConfig
	
	private val job: CompletableJob = Job()
	private val scope = CoroutineScope(Dispatchers.IO + job)
	
	private val repository by lazy { MemberRepository.getInstance() }
	
	/**
	 * Values are posted rather than set because they are written from IO threads.
	 */
	val errorMsg = MutableLiveData<String>()
	val forceUpdate = MutableLiveData<Boolean>()
	
	val task = MutableLiveData<Resource<Any>>()
	
	fun init() {
		scope {
			RemoteConfigManager.getInstance().sync {
				Log.d("SplashViewModel", "sync success. ")
				// On a forced update queueConfig stays unset and no task is posted, so the flow
				// stops at the dialog.
				if (RemoteConfigManager.getInstance().checkForceUpdate()) {
					forceUpdate.postValue(true)
					return@sync
				}
				queueConfig = RemoteConfigManager.getInstance().getQueueItConfig()
				task.postValue(Resource.success(ACTION_VERSION))
			}
		}
	}
	
	fun syncUserDataLite() {
		scope {
			val result = repository.syncUserDataLite()
			task.postValue(Resource.success(result))
		}
	}
	
	fun updatePushToken() {
		repository.updatePushToken()
	}
	
	/**
	 * A timeout becomes the fixed connect-timeout text; any other exception posts its message,
	 * which may be null and then shows the activity's generic text.
	 */
	private fun scope(block: suspend () -> Unit) =
		scope.launch {
			try {
				block()
			} catch (e: SocketTimeoutException) {
				errorMsg.postValue(BreezeVIP.getContext().getString(R.string.error_msg_connect_timeout))
			} catch (e: Exception) {
				e.printStackTrace()
				errorMsg.postValue(e.message)
			}
		}
}
