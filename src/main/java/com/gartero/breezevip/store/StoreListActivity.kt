/*
 * Runs the store search screen. It has a collapsing header over a blurred background image, plus
 * pickers for date, party size, branch and category. Each picker opens a dialog fragment, and the
 * dialog's callback passes the choice to a setter on StoreListViewModel. LiveData observers then
 * write the model's values back into the views. An error fragment is added over the content when a
 * non-empty error message arrives, and removed when restaurant data arrives. The click listeners
 * read viewModel only when a click happens, so assigning it after they are registered is fine.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.ArrayDialogFragment
import com.gartero.breezevip.dialog.BranchListDialogFragment
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.PeopleDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.FastBlurUtil
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.view.SpinnerWithTitleView
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Action tag passed to ArrayDialogFragment and matched in onItemClicked(action, position), so a
 * returned selection is known to be a category.
 */
const val TAG_ACTON_SELECTED_CATEGORY = "TAG_ACTON_SELECTED_CATEGORY"

class StoreListActivity : AppCompatActivity(),
	DatePickerDialogFragment.OnInteractionFragmentListener,
	PeopleDialogFragment.OnInteractionFragmentListener,
	BranchListDialogFragment.OnInteractionFragmentListener,
	ArrayDialogFragment.OnInteractionFragmentListener {

	private lateinit var viewModel: StoreListViewModel

	/**
	 * Top system-window inset in pixels, stored by the insets listener and read by the app bar
	 * offset listener; it stays 0 until insets are first applied.
	 */
	private var statusBarHeight = 0

	companion object {

		private const val EXTRA_BRANCH_ID = "extra_branch_id"

		private const val TAG = "StoreActivity"

		/**
		 * The branches observer reads this extra to pick the initial branch when none is chosen
		 * yet.
		 */
		@JvmStatic
		fun newInstance(context: Context, branchId: String = DEFAULT_BRANCH_ID) =
			Intent(context, StoreListActivity::class.java)
				.apply { putExtra(EXTRA_BRANCH_ID, branchId) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_store_list)

		findViewById<ImageView>(R.id.imageview_back).setOnClickListener {
			finish()
		}
		//get status bar height
		window.decorView.setOnApplyWindowInsetsListener { _: View, windowInsets: WindowInsets ->
			statusBarHeight = windowInsets.systemWindowInsetTop
			(findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams).setMargins(
				0,
				statusBarHeight,
				0,
				0
			)
			// The search card sits below the status bar and toolbar plus one margin; with a 72px
			// status bar, 168px toolbar and 48px margin, topMargin is 288px.
			val margin = resources.getDimension(R.dimen.margin_16dp).toInt()
			val topMargin = statusBarHeight + findViewById<Toolbar>(R.id.toolbar).measuredHeight + margin
			(findViewById<CardView>(R.id.layour_search).layoutParams as ConstraintLayout.LayoutParams).setMargins(
				margin,
				topMargin,
				margin,
				margin
			)
			// Insets are returned unconsumed, so other views still receive them.
			windowInsets
		}
		findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener { appBarLayout, offset ->
			val totalScrollRange = appBarLayout.measuredHeight - findViewById<Toolbar>(R.id.toolbar).measuredHeight - statusBarHeight
			// Fades header items as the bar collapses: with a 600px bar, 168px toolbar and 72px
			// status bar the range is 360, so offset -180 gives alpha 0.5 and offset -360 gives 0.
			val alpha = 1 - abs(offset).toFloat() / totalScrollRange
			findViewById<ImageView>(R.id.imageview_back_bg).alpha = alpha
			findViewById<CardView>(R.id.layour_search).alpha = alpha
			// Title shadow radius and offset shrink along with alpha, so the shadow disappears
			// when the bar is fully collapsed.
			findViewById<TextView>(R.id.textview_title).setShadowLayer(alpha, alpha, alpha, getColor(R.color.black))
		}
		
		findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_date).run {
			// Shows today's date until the searchDate observer replaces it.
			setText(DateUtil.getNowDate("yyyy/MM/dd EEEE"))
			setOnClickListener {
			// Passes the chosen date in millis, or null when none is set, along with the current
			// time.
			DatePickerDialogFragment.show(supportFragmentManager,viewModel.searchDate.value?.time, System.currentTimeMillis())
			}
		}
		findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_member).run {
			setOnClickListener {
			PeopleDialogFragment.show(supportFragmentManager)
		}
		}
		findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).run {
			setColorSchemeResources(R.color.light_Gold)
			setOnRefreshListener {
				viewModel.refresh()
		}
		}
		findViewById<TextView>(R.id.textview_store_serve_branch_picker).setOnClickListener {
			// The dialog opens only once branches have loaded; the current branch id is passed, or
			// an empty string when none is selected.
			viewModel.branches.value?.map {
				BranchListDialogFragment.Branch(it.id, it.name)
			}?.toCollection(ArrayList())?.run {
				BranchListDialogFragment.show(supportFragmentManager,this,viewModel.targetBranch.value?.id ?: "")
			}
		}

		findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_category).setOnClickListener {
			// Nothing to pick until cuisines are loaded.
			if (viewModel.cuisines.value.isNullOrEmpty()) return@setOnClickListener

			// Slot 0 holds the default label and cuisine i goes to slot i+1, so three cuisines
			// give four options; the dialog's raw position is later passed to
			// setCuisinesByPosition.
			val options = Array(viewModel.cuisines.value!!.size+1) {""}
			options.run {
				set(0,getString(R.string.store_default_category))
				viewModel.cuisines.value?.forEachIndexed { index, cuisine ->
					options[index + 1] = cuisine.name
				}
			}
			ArrayDialogFragment.show(
				supportFragmentManager,
				getString(R.string.store_category_dialog_title),
				TAG_ACTON_SELECTED_CATEGORY,
				options
			)
		}


		// Blurs whatever the search background image holds now, before any restaurant image loads.
		setupSearchBackground()

		viewModel = ViewModelProvider(this).get(StoreListViewModel::class.java).apply {
			spinner.observe(this@StoreListActivity,{
				// A null value counts as not refreshing.
				findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it == true
			})
			errorMsg.observe(this@StoreListActivity,{
				Log.d(TAG, "error: $it")
				// Null or empty messages are ignored; showErrorView is called without a message,
				// so the common failure text is used.
				if (TextUtils.isEmpty(it)) return@observe
				showErrorView()
			})
			people.observe(this@StoreListActivity,{
				findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_member).setText(getString(R.string.store_people_unit).format(it))
			})
			searchDate.observe(this@StoreListActivity,{
				if (it == null) return@observe
				val date = DateUtil.transTimestampToDate(it.time, Locale.getDefault(), "yyyy/MM/dd EEEE")
				findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_date).setText(date)
			})
			branches.observe(this@StoreListActivity,{
				Log.d(TAG, "branches.observe list: ${it?.size}")
				if (it == null) return@observe
				// The branch is chosen from the intent only while none is selected, so later
				// branch list updates keep the user's choice.
				if (targetBranch.value == null) {
					setTargetBranchId(intent.getStringExtra(EXTRA_BRANCH_ID)!!)
				}
			})

			targetBranch.observe(this@StoreListActivity,{
				findViewById<TextView>(R.id.textview_store_serve_branch_picker).run {
					text = it?.name
				}
			})

			targetCuisines.observe(this@StoreListActivity,{
				// A null cuisine shows the default category label.
				findViewById<SpinnerWithTitleView>(R.id.spinner_store_bookings_search_category).setText(it?.name ?: getString(R.string.store_default_category))
			})
			restaurant.observe(this@StoreListActivity,{
				if (it == null) return@observe
				// Arriving restaurant data removes any error view.
				closeErrorView()

				ImageAdapter.load(this@StoreListActivity, it.webBgImage.path, R.drawable.store_detail_default_image, findViewById<ImageView>(R.id.imageview_store_search_bg), object: ImageAdapter.Listener{
					// Blurs again once the real image is in place, so the background matches it.
					override fun onResourceReady() { setupSearchBackground() }

					override fun onLoadFailed() {}
				})
			})
		}
	}

	internal fun setupSearchBackground() {
		FastBlurUtil.doBlur(this,
			findViewById<ImageView>(R.id.imageview_store_search_bg),
			findViewById<ImageView>(R.id.imageview_search_background))
	}

	/**
	 * Picks the icon and title from network status: connected shows the given message or the
	 * common failure text; disconnected always shows the network-disconnect text.
	 */
	private fun showErrorView(errorMsg: String? = null) {

		val (iconRes, title) = when {
			NetworkUtil.checkNetworkStatus(this) -> {
				Pair(R.drawable.all_common_fail_100dp, errorMsg ?: getString(R.string.error_msg_common_fail))
			}
			else -> {
				Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
			}
		}

		// The tag lets an existing error fragment be reused rather than stacked.
		var fragment = supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
		if (fragment == null) {
			fragment = ErrorFragment.newInstance(iconRes, title)
		}

		when {
			// An already added fragment only has its icon and title updated.
			fragment.isAdded -> {
				fragment.run {
					setIcon(iconRes)
					setTitle(title)
				}
			}
			else -> {
				supportFragmentManager.beginTransaction()
					.add(R.id.layout_content, fragment, "ErrorFragment")
					.commit()
				// Collapses the app bar without animation and disables it while the error covers
				// the content.
				findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false,false)
				findViewById<AppBarLayout>(R.id.app_bar_layout).isEnabled = false
			}
		}
	}

	/**
	 * Re-enables the app bar even when no error fragment is present.
	 */
	private fun closeErrorView() {
		supportFragmentManager.run {
			val fragment = findFragmentByTag("ErrorFragment")
			if (fragment != null) {
				findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
				beginTransaction().remove(fragment).commit()
			}
			findViewById<AppBarLayout>(R.id.app_bar_layout).isEnabled = true
		}
	}

	override fun onResume() {
		super.onResume()
		// Reports the screen name to analytics on every resume.
		AnalyticsControl.setCurrentScreen(this,getString(R.string.ga_screen_name_store_list))
	}

	override fun onPeopleClicked(count: Int) {
		viewModel.setPeople(count)
	}

	override fun onSelectedDate(date: Date) {
		viewModel.setSearchDate(date)
	}

	override fun onItemClicked(targetBranch: BranchListDialogFragment.Branch) {
		viewModel.setTargetBranchId(targetBranch.id)
	}

	/**
	 * Only the category action is handled; any other action tag is ignored.
	 */
	override fun onItemClicked(action: String, position: Int) {
		when(action) {
			TAG_ACTON_SELECTED_CATEGORY -> {
				viewModel.setCuisinesByPosition(position)
			}
		}
	}
}
