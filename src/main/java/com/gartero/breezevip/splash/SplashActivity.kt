/*
 * Runs the app's launch screen. It saves the incoming deep link, starts remote config sync through
 * SplashViewModel, and reacts to what the ViewModel posts on its LiveData. A "version" task leads
 * to the login flow, either straight away or after the queue. The login flow then refreshes a
 * token, logs in, or opens the login page. A later task that carries user data decides between the
 * stored deep link and the main page, while errors and forced updates show dialogs.
 */
package com.gartero.breezevip.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.ForceUpdateDialogFragment
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager
import com.gartero.breezevip.login.LoginActivity
import com.gartero.breezevip.network.MemberResponse
import com.gartero.breezevip.network.auth.AuthManager
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.queue.QueueManager
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.util.SharedPreferenceUtil

class SplashActivity : AppCompatActivity(), AlertDialogFragment.OnInteractionFragmentListener {
	
	private lateinit var viewModel: SplashViewModel
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_splash)
		// Kept on the shared DynamicLinksManager so it is still there when the user-data result
		// arrives later, where it is cleared.
		DynamicLinksManager.getInstance().deepLink = intent.data
		
		viewModel = ViewModelProvider(this).get(SplashViewModel::class.java).also {
			// Receives every result posted by init and syncUserDataLite; only SUCCESS statuses are
			// handled and anything else is ignored.
			it.task.observe(this, { resource ->
				Log.d(TAG, "task " + resource.data)
				if (resource.status == Resource.Status.SUCCESS) {
					when (resource.data) {
						// The ACTION_VERSION marker means remote config synced without a forced
						// update, so queueConfig is already set when doQueue reads it.
						ACTION_VERSION -> {
							Log.d(TAG, "cachePassed:" + QueueManager.getInstance().cachePassed)
							if (QueueManager.getInstance().cachePassed) {
								doLoginFlow()
							} else {
								doQueue()
							}
						} else -> {
							// Any other payload is the result of syncUserDataLite, and only a
							// UserDataLite instance is acted on.
							when (val user = resource.data) {
								is MemberResponse.UserDataLite -> {
									// An enabled, unfrozen user with a stored deep link is sent to
									// the linked page and splash finishes; a disabled or frozen
									// user gets the main page.
									if (user.isEnabled && !user.isFrozen) {
										val deepLinkUri = DynamicLinksManager.getInstance().deepLink
										deepLinkUri?.let {
											DynamicLinksManager.getInstance().intentPage(this, it)
											finish()
										}
									} else {
										launchMainPage()
									}
									// Cleared after either branch, so a later result cannot reopen
									// the same link.
									DynamicLinksManager.getInstance().deepLink = null
								}
							}
						}
					}
				}
			})
			
			it.errorMsg.observe(this, {
				var msg = it
				// An offline device always gets the disconnect text, replacing whatever the
				// ViewModel posted; a null message falls back to the generic error text.
				if (!NetworkUtil.checkNetworkStatus(this)) {
					msg = getString(R.string.error_msg_network_disconnect)
				}
				if (msg == null) {
					msg = getString(R.string.api_generic_error_text)
				}
				val fragment = AlertDialogFragment.newInstance(message = msg)
				// The dialog cannot be dismissed by back or outside taps, so the positive button,
				// which finishes this activity, is the way out.
				fragment.isCancelable = false
				fragment.show(supportFragmentManager, "AlertDialogFragment")
			})
			
			it.forceUpdate.observe(this, {
				Log.d(TAG, "forceUpdate: $it")
				if (it == true) {
					ForceUpdateDialogFragment.show(supportFragmentManager)
				}
			})
			it.init()
		}
	}
	
	override fun onResume() {
		super.onResume()
		AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_launcher))
	}
	
	private fun doQueue() {
		Log.d(TAG, "doQueue")
		val queueConfig = viewModel.queueConfig
		// Queue errors go through errorMsg so they reuse the same alert dialog as network errors.
		QueueManager.getInstance().queue(this, queueConfig, object : QueueManager.QueueManagerListener {
			override fun queuePassed() {
				doLoginFlow()
			}
			
			override fun queueError(error: com.queue_it.androidsdk.Error?, errorMessage: String?) {
				viewModel.errorMsg.postValue(errorMessage)
			}
		})
	}
	
	private fun doLoginFlow() {
		// A logged-in user with no auth token goes to token refresh, and one with both auth and
		// access tokens goes to doLogin; every other case opens the login page after 1500 ms.
		if (SharedPreferenceUtil.isLogin(this)) {
			if (TextUtils.isEmpty(SharedPreferenceUtil.getAuthToken(this))) {
				checkUserToken()
				return
			}
			if (!TextUtils.isEmpty(SharedPreferenceUtil.getAuthToken(this)) &&
				!TextUtils.isEmpty(SharedPreferenceUtil.getAccessToken(this))) {
				doLogin()
				return
			}
		}
		Handler().postDelayed({
			Log.d(TAG, "doLoginFlow postDelayed launchLoginPage")
			launchLoginPage()
		}, 1500L)
	}
	
	private fun checkUserToken() {
		Log.d(TAG, "checkUserToken")
		val userID = SharedPreferenceUtil.getUserID(this)
		// A stored user ID equal to this fixed value skips the refresh and opens the login page.
		if ("B000000000000000" == userID) {
			launchLoginPage()
			return
		}
		
		val authToken = SharedPreferenceUtil.getAuthToken(this)
		// The refresh runs only when a user ID exists and no auth token is stored; success
		// continues to doLogin and failure opens the login page.
		if(!userID.isNullOrEmpty() && authToken.isNullOrEmpty()) {
			AuthManager.getInstance().refreshUserToken(object : AuthManager.TokenCallback() {
				override fun onSuccess() {
					this@SplashActivity.doLogin()
				}
				
				override fun onFail() {
					Log.d(TAG, "checkUserToken onFail launchLoginPage")
					launchLoginPage()
				}
			})
		}
	}
	/**
	 * Sync for logged-in users posts its UserDataLite back to the task observer in onCreate, which
	 * does the deep-link routing.
	 */
	private fun doLogin() {
		viewModel.updatePushToken()
		if (SharedPreferenceUtil.isLogin(this)) {
			viewModel.syncUserDataLite()
		}
		// With deep link data in the launching intent, splash stays open so the task observer can
		// route to the link once user data arrives.
		if (intent?.data != null) {
			return
		}
		if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
			// Activity was brought to front and not created,
			// Thus finishing this will get us to the last viewed activity
			finish()
		} else {
			// Activity was not brought to front
			launchMainPage()
		}
		
	}
	
	private fun launchMainPage() {
		com.gartero.breezevip.app.MainPage.launch(this, null)
		finish()
	}
	
	private fun launchLoginPage() {
		LoginActivity.newInstance(this)
		finish()
	}
	
	/**
	 * The alert's positive button ends the activity, so any shown error stops the launch.
	 */
	override fun onClickPositiveButton(tag: String) {
		finish()
	}
	
	companion object {
		const val TAG = "SplashActivity"
	}
}
