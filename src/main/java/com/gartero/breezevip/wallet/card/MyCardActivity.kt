/*
 * Shows the user's bound bank cards and lets them bind a new card, delete one or pick the default,
 * with loading and changes handled by MyCardViewModel. onCreate wires the toolbar,
 * pull-to-refresh, bind button and list adapter, then observes the view model: spinner drives the
 * refresh indicator, cardList is diffed into the adapter, requireLocalPermission starts the
 * location request and createCardSuccess can close the screen. Camera permission gates binding and
 * location permission gates bank SDK setup, and granted results route back into the view model.
 * The toolbar settings item starts an action mode that puts the list into edit mode, and row taps
 * open confirm dialogs whose answers come back through onConfirmClicked.
 */
package com.gartero.breezevip.wallet.card

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.R
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.util.ImageAdapter

class MyCardActivity : AppCompatActivity(), ConfirmDialogFragment.OnInteractionFragmentListener {

	private lateinit var adapter: MyCardListAdapter
	private lateinit var viewModel: MyCardViewModel

	/**
	 * Non-null only while the edit action mode is active. It is checked so a second mode is not
	 * started and so back knows whether to set a result, and it is cleared in onDestroyActionMode.
	 */
	private var actionMode: ActionMode? = null

	@SuppressLint("MissingPermission")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Returning from the app settings screen runs the location check again, so a permission
		// granted there is requested and acted on.
		if (OPEN_SETTING_FOR_LOCATION_PERMISSION == requestCode) {
			checkLocatePermission()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		// Empty arrays are treated as a cancelled request and nothing happens.
		if (grantResults.isEmpty() || permissions.isEmpty()) {
			// ignore cancel operation
			return
		}
		// Only the first entry is read because every request here asks for one permission. A
		// denied location permission brings up the settings tip, while a denied camera permission
		// is ignored.
		if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
			// no permission, do nothing or tip something
			if (Manifest.permission.ACCESS_FINE_LOCATION == permissions[0]) {
				showRequestLocationTip()
			}
			return
		}
		when (requestCode) {
			REQUEST_CAMERA_FOR_BIND_CARD -> viewModel.bindCard(this)
			REQUEST_LOCATION_FOR_BANK_SDK -> {
				// Once location is granted the tip is removed and SDK setup plus the card load are
				// retried.
				snackBar?.dismiss()
				viewModel.initBankSDKWithGetCardList(this)
			}
			else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_my_card2)

		findViewById<Toolbar>(R.id.toolbar).apply {
			setNavigationOnClickListener {
				onBackPressed()
			}
			inflateMenu(R.menu.menu_wallet_my_card_bar)
			setOnMenuItemClickListener {
				if (R.id.action_settings == it.itemId) {
					if (null == this@MyCardActivity.actionMode) {
						actionMode = startSupportActionMode(actionModeCallback)
					}
				}
				// Returning false leaves the menu click unconsumed.
				false
			}
		}

		findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
			setOnRefreshListener {
				viewModel.refresh(this@MyCardActivity)
			}
		}

		adapter = MyCardListAdapter()
		findViewById<RecyclerView>(R.id.recycler_card_list).apply {
			adapter = this@MyCardActivity.adapter
		}

		findViewById<Button>(R.id.button).apply {
			setOnClickListener {
				if (checkCameraPermission()) {
					viewModel.bindCard(this@MyCardActivity)
				}
			}
		}

		viewModel = ViewModelProvider(this).get(MyCardViewModel::class.java).apply {
			spinner.observe(this@MyCardActivity) {
				findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
			}
			errorMsg.observe(this@MyCardActivity, ::onErrorMsg)
			requireLocalPermission.observe(this@MyCardActivity) {
				if (true == it) {
					checkLocatePermission()
				}
			}
			cardList.observe(this@MyCardActivity) {
				// A new list ends edit mode, so delete buttons never stay shown over rows that
				// have changed.
				actionMode?.finish()
				findViewById<Group>(R.id.group_empty).visibility =
					if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
				// A null list shows the empty group and leaves the adapter alone. An empty list
				// also shows the empty group but is still diffed, so old rows are removed.
				it ?: return@observe
				// The callback is given the adapter's current items, so items is replaced only
				// after the diff has been computed and dispatched.
				val diffCallback = CardInfoDiffUtilCallback(adapter.items, it)
				val diffResult = DiffUtil.calculateDiff(diffCallback)
				diffResult.dispatchUpdatesTo(adapter)
				adapter.items = it
			}
			createCardSuccess.observe(this@MyCardActivity) {
				// Closes only when the screen was opened through launch with autoClose set to true
				// and creation reported true.
				if (true == it && intent.getBooleanExtra(EXTRA_AUTO_CLOSE, false)) {
					finish()
				}
			}
		}
		viewModel.initBankSDKWithGetCardList(this)
	}

	private fun onErrorMsg(s: String) {

	}

	/**
	 * Returns whether binding may start now. Without the permission it either shows a rationale
	 * toast and returns true, or requests the permission and returns false, leaving binding to
	 * onRequestPermissionsResult.
	 */
	private fun checkCameraPermission(): Boolean {
		Log.d(TAG, "checkPermission")
		if (ContextCompat.checkSelfPermission(
				this,
				Manifest.permission.CAMERA
			) != PackageManager.PERMISSION_GRANTED
		) {
			if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
				Toast.makeText(this, R.string.permission_request_camera_msg, Toast.LENGTH_LONG)
					.show()
				return true
			}
			requestPermissions(
				arrayOf(Manifest.permission.CAMERA),
				REQUEST_CAMERA_FOR_BIND_CARD
			)
			return false
		}
		return true
	}

	private fun checkLocatePermission() {
		// The tip is shown when a rationale is due, but the permission is requested in every case,
		// and the answer arrives in onRequestPermissionsResult under
		// REQUEST_LOCATION_FOR_BANK_SDK.
		if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
			showRequestLocationTip()
		}
		ActivityCompat.requestPermissions(
			this,
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
			REQUEST_LOCATION_FOR_BANK_SDK
		)
	}

	/**
	 * Kept so a tip already on screen is not stacked again, and so a later grant can dismiss it.
	 */
	private var snackBar: Snackbar? = null

	private fun showRequestLocationTip() {
		snackBar?.apply {
			if (isShown) {
				return
			}
		}
		// Indefinite, so it stays until dismissed. Its action opens this app's details page in
		// system settings, and the return lands in onActivityResult.
		snackBar = Snackbar.make(
			findViewById(R.id.layout_snackbar),
			R.string.permission_request_location_msg,
			Snackbar.LENGTH_INDEFINITE
		).setAction(R.string.common_setting) {
			startActivityForResult(
				Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package", packageName, null)
				), OPEN_SETTING_FOR_LOCATION_PERMISSION
			)
		}
		snackBar!!.show()
	}

	override fun onBackPressed() {
		// Outside edit mode the result carries the default card from the current list, or a null
		// extra when there is none.
		if (null == actionMode) {
			Intent().apply {
				val defaultCard = viewModel.cardList.value?.find { it.isDefault() }
				putExtra("result_card_info", defaultCard)
			}.also {
				setResult(Activity.RESULT_OK, it)
			}
		}
		super.onBackPressed()
	}

	override fun onConfirmClicked(tag: String, item: Parcelable?) {
		when (tag) {
			// The cast holds because each row stores its bound CardInfo in itemView.tag and passes
			// that tag to the dialog.
			ACTION_DELETE_CARD -> viewModel.removeCard(this, (item as CardInfo).cardId)
			ACTION_SET_DEFAULT_CARD -> viewModel.setDefaultCard(this, (item as CardInfo).cardId)
		}
	}

	private val actionModeCallback = object : ActionMode.Callback {
		// Called when the action mode is created; startActionMode() was called
		override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
			return true
		}

		// Called each time the action mode is shown. Always called after onCreateActionMode, but
		// may be called multiple times if the mode is invalidated.
		override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
			// The bind button is off while editing and is turned back on in onDestroyActionMode.
			findViewById<Button>(R.id.button).isEnabled = false
			adapter.showEditMode(true)
			mode?.title = getString(R.string.menu_edit)
			return true
		}

		// Called when the user selects a contextual menu item
		override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
			return true
		}

		// Called when the user exits the action mode
		override fun onDestroyActionMode(mode: ActionMode?) {
			actionMode = null
			findViewById<Button>(R.id.button).isEnabled = true
			adapter.showEditMode(false)
		}
	}

	private inner class MyCardListAdapter :
		RecyclerView.Adapter<MyCardListAdapter.MyCardViewHolder>() {

		var isSelectMode: Boolean = false

		private var showEditMode: Boolean = false

		var items: List<CardInfo> = emptyList()

		/**
		 * Rebinds every row so that delete button visibility and the enabled state of the card and
		 * checkbox follow the new mode.
		 */
		fun showEditMode(editMode: Boolean) {
			showEditMode = editMode
			notifyItemRangeChanged(0, adapter.itemCount)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCardViewHolder {
			return MyCardViewHolder(parent)
		}

		override fun onBindViewHolder(holder: MyCardViewHolder, position: Int) {
			holder.bind(items[position])
		}

		override fun getItemCount(): Int = items.size

		private inner class MyCardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_my_card_info, parent, false)
		) {
			/**
			 * Listeners are set once per holder and read itemView.tag at click time, so a recycled
			 * holder acts on whichever card it currently shows.
			 */
			init {
				itemView.run {
					val activity = this@MyCardActivity
					findViewById<ImageView>(R.id.deleteButton).setOnClickListener {
						ConfirmDialogFragment.show(
							activity.supportFragmentManager,
							ACTION_DELETE_CARD,
							activity.getString(R.string.walletcard_manage_a_titleunbind),
							activity.getString(R.string.walletcard_manage_a_msg),
							activity.getString(R.string.common_confirm),
							itemView.tag as Parcelable
						)
					}
					findViewById<ConstraintLayout>(R.id.cardView).setOnClickListener {
						ConfirmDialogFragment.show(
							activity.supportFragmentManager,
							ACTION_SET_DEFAULT_CARD,
							activity.getString(R.string.label_hint),
							activity.getString(R.string.walletcard_setting_default_card),
							activity.getString(R.string.common_confirm),
							itemView.tag as Parcelable
						)
					}
				}
			}

			fun bind(cardInfo: CardInfo) {
				Log.d(TAG, "bind: $cardInfo")
				itemView.run {
					val activity = this@MyCardActivity
					// Must be set on every bind, because the click listeners created in init
					// depend on it.
					tag = cardInfo
					findViewById<ConstraintLayout>(R.id.cardView).apply {
						isEnabled = !showEditMode
					}
					findViewById<TextView>(R.id.bankName).also {
						it.text = cardInfo.issuerName
						// The chip drawable appears only when showIssuer is true. Passing null
						// clears a chip left over from a recycled row.
						it.setCompoundDrawablesWithIntrinsicBounds(
							if (cardInfo.showIssuer()) ContextCompat.getDrawable(
								itemView.context,
								R.drawable.credit_card_chip
							) else null,
							null,
							null,
							null
						)
					}
					findViewById<TextView>(R.id.cardNumber).apply {
						text = cardInfo.maskedPan
					}
					findViewById<CheckBox>(R.id.defaultCard).apply {
						text = when {
							this@MyCardListAdapter.isSelectMode -> {
								activity.getString(R.string.walletcard_use_this_card)
							}
							cardInfo.isDefault() -> {
								activity.getString(R.string.walletcard_setting_bind)
							}
							cardInfo.isDefault().not() -> {
								activity.getString(R.string.walletcard_manage_b_default)
							}
							else -> {
								""
							}
						}
						// The label reads walletcard_setting_bind for the default card and
						// walletcard_manage_b_default for any other, and the checkbox is ticked
						// only for the default card.
						setText(if (cardInfo.isDefault()) R.string.walletcard_setting_bind else R.string.walletcard_manage_b_default)
						isChecked = cardInfo.isDefault()
						// Taps on the card and the checkbox are disabled in edit mode, so only the
						// delete button responds.
						isEnabled = !showEditMode
					}
					findViewById<ImageView>(R.id.deleteButton).apply {
						visibility = if (showEditMode) View.VISIBLE else View.GONE
					}
					// The card art arrives as Base64 text. It is decoded to bytes and passed to
					// ImageAdapter with shape_card_default as the fallback drawable. Base64.decode
					// throws IllegalArgumentException on malformed input.
					cardInfo.imageBase64?.also {
						val image = Base64.decode(it, Base64.DEFAULT)
						ImageAdapter.load(
							itemView.context,
							image,
							R.drawable.shape_card_default,
							findViewById(R.id.card)
						)
					}
				}
			}
		}
	}

	companion object {

		private const val TAG = "MyCardActivity"

		/**
		 * Request codes that onRequestPermissionsResult and onActivityResult compare against to
		 * tell their callers apart.
		 */
		private const val REQUEST_CAMERA_FOR_BIND_CARD = 0x1111
		private const val REQUEST_LOCATION_FOR_BANK_SDK = 0x1112
		private const val OPEN_SETTING_FOR_LOCATION_PERMISSION = 0x1112

		/**
		 * Dialog tags that onConfirmClicked uses to decide between removing a card and making it
		 * the default.
		 */
		private const val ACTION_DELETE_CARD = "action_delete_card"
		private const val ACTION_SET_DEFAULT_CARD = "action_set_default_card"

		private const val EXTRA_AUTO_CLOSE = "extra_auto_close"
		private const val EXTRA_FOR_RESULT = "extra_for_result"

		@JvmStatic
		fun launch(context: Context, autoClose: Boolean = false) {
			context.startActivity(Intent(context, MyCardActivity::class.java).apply {
				putExtra(EXTRA_AUTO_CLOSE, autoClose)
			})
		}

		@JvmStatic
		fun launchForResult(activity: Activity, requestCode: Int) {
			activity.startActivityForResult(Intent(activity, MyCardActivity::class.java).apply {
				putExtra(EXTRA_FOR_RESULT, true)
			}, requestCode)
		}
	}
}
