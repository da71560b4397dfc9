/*
 * Shows a pending payment identified by a token from the launching intent, filling the order
 * title, amount and icon from the view model's transaction info. The view model drives the loading
 * spinner, error dialogs and a location permission request through observed live data; granting
 * that permission calls back into the view model to set up the bank SDK and card list. The next
 * button runs the inherited authentication with the pay-confirm code, and onAuthSucceeded then
 * opens the confirm screen, whose OK result also closes this one. Back asks before cancelling the
 * payment.
 */
package com.gartero.breezevip.wallet.payment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.model.ReceiveInfo
import com.gartero.breezevip.model.wallet.Product
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.wallet.BaseWalletActivity
import com.gartero.breezevip.wallet.PayConfirmActivity
import com.gartero.breezevip.wallet.WalletClickType
import com.gartero.breezevip.wallet.card.MyCardActivity
import org.json.JSONObject

class BreezePayActivity: BaseWalletActivity(), AlertDialogFragment.OnInteractionFragmentListener{
	
	/**
	 * Only RESULT_OK from the confirm screen finishes this activity; any other result leaves the
	 * payment screen open.
	 */
	private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		Log.d(TAG, "activityResult : $it")
		if(it.resultCode == Activity.RESULT_OK) this.finish()
	}
	
	private lateinit var viewModel: BreezePayViewModel
	
	private var channelId: String? = null
	
	private var token: String = ""
	
	/**
	 * Holds the back-press confirmation while it is showing; the dismiss listener clears it so a
	 * later back press asks again.
	 */
	private var cancelAlertDialog: AlertDialog? = null
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// An empty result, as when the request is interrupted, or a denial returns early and skips
		// the super call as well.
		if (grantResults.isEmpty() || PackageManager.PERMISSION_DENIED == grantResults[0]) return
		when (requestCode) {
			REQUEST_CODE_PERMISSION -> viewModel.initBankSDKWithGetCardList(this)
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_breeze_pay)
		findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
		
		// The token extra is required; launching without it throws here.
		token = intent.getStringExtra(TAG_TOKEN)!!
		channelId = intent.getStringExtra(TAG_CHANNEL_ID)
		
		viewModel = ViewModelProvider(this).get(BreezePayViewModel::class.java)
		viewModel.transactionInfo.observe(
				this) {
			if (null != it) {
				findViewById<TextView>(R.id.textview_order_title).text = it.merchant
				findViewById<TextView>(R.id.textview_price).text = it.amount
				ImageAdapter.loadWithCenterCropAndRoundedCorners(this, R.drawable.all_place_holder_30dp,
												 R.drawable.all_place_holder_30dp, it.imageUrl,
												 findViewById<ImageView>(R.id.imageview_order_icon),
												 resources.getDimension(R.dimen.product_icon_corner_radius).toInt())
			}
		}
		viewModel.spinner.observe(this) {
			if (it) showLoadingDialog() else hideLoadingDialog()
		}
		viewModel.error.observe(this) {
			if (it != null) {
				val errorMsg: String
				// When offline, the network message is shown whatever the error body says.
				errorMsg = if ( ! NetworkUtil.checkNetworkStatus(this)) {
					getString(R.string.error_msg_network_disconnect)
				} else {
					try {
						val jsonObject = JSONObject(it)
						// A missing error_msg key yields an empty string, so the dialog can show
						// no text.
						jsonObject.optString("error_msg") ?: ""
					} catch (ex: Exception) {
						FirebaseCrashlytics.getInstance().recordException(Exception("$it"))
						ex.printStackTrace()
						getString(R.string.api_generic_error_text)
					}
				}
				// Incomplete user data sends the user through authentication instead of showing the error
				if (runCatching { JSONObject(it).optInt("error_code") }.getOrDefault(0) == APIErrHelper.ERROR_USER_DATA_INCOMPLETE) {
					this.authenticate(null)
				} else {
					with(AlertDialogFragment.newInstance(TAG_ALERT_ERROR, null, errorMsg)) {
						// The dialog cannot be dismissed, so the user must press its positive
						// button, which finishes the activity in onClickPositiveButton.
						isCancelable = false
						show(supportFragmentManager, "AlertDialogFragment")
					}
				}
			}
		}
		viewModel.requireLocalPermission.observe(this) {
			if (it) ActivityCompat.requestPermissions(this, arrayOf(
					Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_PERMISSION)
		}
		// Runs after every observer above is attached, passing the token and the possibly null
		// channel id.
		viewModel.init(this, token, channelId)
		
		findViewById<Button>(R.id.button_next).setOnClickListener {
			this.authenticate(REQUEST_CODE_PAY_CONFIRM)
		}
	}
	
	override fun onResume() {
		super.onResume()
		AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_wallet_breeze_pay))
	}
	
	private fun intentPayConfirmPage() {
		// If no transaction info has arrived yet, nothing is launched.
		viewModel.transactionInfo.value?.let {
			// The boolean is true only for a non-empty channel id; the receive info is null when
			// the extra is absent or has another type.
			activityResult.launch(PayConfirmActivity.getIntent(this, Product(
					it.mid, it.tid, it.merchant, it.ecId, null, it.amount, null,
					it.imageUrl, it.orderType, it.orderNo, it.token), ! TextUtils.isEmpty(
					channelId), intent.getSerializableExtra(TAG_RECEIVE_INFO) as? ReceiveInfo))
		}
	}
	
	override fun onBackPressed() {
		// The first back press only shows the question; pressing yes cancels the payment through
		// the view model and then finishes.
		if (null == cancelAlertDialog) {
			cancelAlertDialog = AlertDialog.Builder(this).setMessage(
					R.string.breeze_pay_cancel_transaction_content).setPositiveButton(
					R.string.common_yes) { _, _ ->
				viewModel.cancelPayment(token)
				this.finish()
			}.setNegativeButton(R.string.common_no, null).setOnDismissListener {
				cancelAlertDialog = null
			}.create()
			cancelAlertDialog!!.show()
		} else {
			// Reached only while the dialog reference is still set; back then falls through to
			// default handling.
			super.onBackPressed()
		}
	}
	
	override fun onClickPositiveButton(tag: String) {
		tag.run {
			when (this) {
				TAG_ALERT_ERROR -> this@BreezePayActivity.finish()
				else -> {
				}
			}
		}
	}
	
	override fun shouldDoInputPassCode(clickType: Any?): Boolean {
		// A null click type returns false at once, so no passcode is asked.
		return when (clickType ?: return false) {
			WalletClickType.MY_CARD -> {
				// Opens the card list and returns false, so this path needs no passcode.
				MyCardActivity.launch(this, true)
				false
			}
			// Paying needs at least one card; with none, a tip dialog is shown and authentication
			// stops.
			REQUEST_CODE_PAY_CONFIRM -> if (! viewModel.haveCards()) {
				showNoCardDialogTip()
				false
			} else {
				true
			}
			else -> true
		}
	}
	
	override fun onAuthSucceeded(clickType: Any?, intent: Intent?) {
		super.onAuthSucceeded(clickType, intent)
		// Of the click types, only the pay-confirm code leads to an action after authentication.
		val ct = clickType ?: return
		when (ct) {
			REQUEST_CODE_PAY_CONFIRM -> {
				intentPayConfirmPage()
			}
			else -> {
			}
		}
	}
	
	companion object {
		
		private const val TAG = "BreezePayActivity"
		private const val TAG_TOKEN = "token"
		private const val TAG_CHANNEL_ID = "channel_id"
		private const val TAG_RECEIVE_INFO = "receive_info"
		
		private const val TAG_ALERT_ERROR = "tag_alert_error"
		
		/**
		 * Also passed to authenticate as the click type that shouldDoInputPassCode and
		 * onAuthSucceeded compare against.
		 */
		private const val REQUEST_CODE_PAY_CONFIRM = 4356
		private const val REQUEST_CODE_PERMISSION = 4370
		
		@JvmStatic
		fun launch(context: Context, token: String, channel: String? = null,
				   receiveInfo: ReceiveInfo? = null) {
			context.startActivity(getIntent(context, token, channel, receiveInfo))
		}
		
		fun getIntent(context: Context, token: String, channel: String? = null,
					  receiveInfo: ReceiveInfo? = null): Intent {
			return Intent(context, BreezePayActivity::class.java).apply {
				// Sets no launch flags on the intent.
				flags = 0
				putExtra(TAG_TOKEN, token)
				putExtra(TAG_CHANNEL_ID, channel)
				putExtra(TAG_RECEIVE_INFO, receiveInfo)
			}
		}
	}
}
