/*
 * Shows a confirmation screen for either a waiting-list entry or a table booking at a shop, built
 * entirely from the extras that launch puts on the intent. onCreate fills the static booking
 * details, then binds a StoreConfirmViewModel whose LiveData drives the loading spinner, the user
 * and shop header, and a task stream. The confirm button calls createWaiting or createBooking
 * depending on type. A task tagged "task_refresh" shows or removes an error fragment, and any
 * other task swaps in StoreResultFragment and hides the bottom action bar. Pull-to-refresh is
 * switched on only while the error fragment is shown, so the user can retry viewModel.refresh from
 * there.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import java.util.Locale

/**
 * 店家確認頁
 */
class StoreConfirmActivity : AppCompatActivity(), StoreResultFragment.OnInteractionFragmentListener {
    companion object {
        const val TAG = "StoreConfirmActivity"

        private const val EXTRA_BOOKING_DATA = "extra_booking_data"
        private const val EXTRA_SHOP_NAME = "extra_shop_name"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_NOTE = "EXTRA_NOTE"

        /**
         * Title, button text, confirm action and screen name check only for TYPE_WAIT, so any
         * other value acts as a booking there. setupInfo shows the order-time group only for
         * exactly TYPE_BOOKING.
         */
        const val TYPE_WAIT = 0
        const val TYPE_BOOKING = 1

        /**
         * onCreate force-unwraps the booking data and reads every other extra from the intent, so
         * the activity should only be started through this method.
         */
        fun launch(context: Context, type: Int, shopName: String, bookingData: BookingData, note: String) {
            Intent(context, StoreConfirmActivity::class.java)
                .apply {
                    putExtra(EXTRA_TYPE, type)
                    putExtra(EXTRA_SHOP_NAME, shopName)
                    putExtra(EXTRA_BOOKING_DATA, bookingData)
                    putExtra(EXTRA_NOTE, note)
                }
                .also { context.startActivity(it) }
        }
    }

    /**
     * Stays 0 (TYPE_WAIT) until onCreate reads the extra, and also falls back to TYPE_WAIT when
     * the extra is absent.
     */
    private var type = 0
    private lateinit var viewModel: StoreConfirmViewModel
    private lateinit var bookingData: BookingData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_confirm)
        // 上一步
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // view init
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        findViewById<TextView>(R.id.textview_title).setText(
            if (type == TYPE_WAIT) R.string.store_confirm_wait_info else R.string.store_confirm_booking_info
        )
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeResources(R.color.light_Gold)
        swipeRefreshLayout.isEnabled = false // enabled only while the error page is shown
        // The lambda reads viewModel only when it fires. viewModel is assigned further down in
        // onCreate, and the layout stays disabled until an error page appears.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Throws if the activity is started without booking data.
        bookingData = intent.getParcelableExtra(EXTRA_BOOKING_DATA)!!
        findViewById<Button>(R.id.button_confirm).setText(
            if (type == TYPE_WAIT) R.string.confirm_wait_next_btn_text else R.string.confirm_order_next_btn_text
        )
        // Newlines in the note are sent as encoded CR LF pairs, so "a\nb" goes out as "a%0D%0Ab".
        // The note shown on screen keeps its real line breaks.
        findViewById<Button>(R.id.button_confirm).setOnClickListener {
            //備註
            val note = intent.getStringExtra(EXTRA_NOTE)?.replace("\n", "%0D%0A")
            if (type == TYPE_WAIT) {
                viewModel.createWaiting(bookingData.peopleCount, note = note)
            } else {
                // The time string is the date formatted with the fixed Locale.TAIWAN pattern
                // yyyy-MM-dd, then a space, then bookingData.time as stored. The fixed locale
                // keeps the sent format independent of the device, unlike the on-screen date.
                viewModel.createBooking(
                    bookingData.peopleCount,
                    "${
                        DateUtil.transTimestampToDate(
                            bookingData.date.time,
                            Locale.TAIWAN,
                            "yyyy-MM-dd"
                        )
                    } ${bookingData.time}",
                    note = note
                )
            }
        }
        // setupInfo runs before viewModel is assigned, which is fine because it only reads the
        // intent and bookingData.
        setupInfo(bookingData)
        // After the activity is recreated, the fragment manager restores the result fragment on
        // its own. showResultFragment then skips hiding the bar, so it is hidden here instead.
        if (supportFragmentManager.findFragmentByTag("StoreResultFragment") != null) {
            findViewById<FrameLayout>(R.id.bottom_action_layout).visibility = View.GONE
        }

        // view model
        viewModel =
            ViewModelProvider(this).get(StoreConfirmViewModel::class.java).apply {
                // ViewModelProvider hands back the same instance after recreation, so this
                // rewrites the same intent data each time.
                this.bookingData.value = this@StoreConfirmActivity.bookingData
                // While a request is running, confirm is disabled so a second tap cannot submit
                // twice.
                this.spinner.observe(this@StoreConfirmActivity) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
                    findViewById<Button>(R.id.button_confirm).isEnabled = !it
                }
                // resource.data works as a tag. "task_refresh" reports the refresh outcome, and
                // every other value, including null, leads to the result fragment.
                this.task.observe(this@StoreConfirmActivity) { resource ->
                    if (resource == null) return@observe
                    when (resource.data) {
                        "task_refresh" -> {
                            when (resource.status) {
                                Resource.Status.ERROR -> {
                                    showErrorFragment()
                                }
                                else -> {
                                    // Any non-error refresh status, such as a loading or success
                                    // state, removes the error page.
                                    closeErrorFragment()
                                }
                            }
                        }
                        else -> {
                            showResultFragment()
                        }
                    }
                }
                this.user.observe(this@StoreConfirmActivity) {
                    if (it == null) return@observe
                    // Only the exact string "male" picks the Mr form; any other gender value,
                    // including null, gets the Miss form.
                    findViewById<TextView>(R.id.textview_name).text = getString(
                        if (it.gender == "male") R.string.gender_mr else R.string.gender_miss,
                        it.name
                    )
                    findViewById<TextView>(R.id.textview_phone).text = it.phone
                }
                this.simpleShopInfo.observe(this@StoreConfirmActivity) {
                    // Returns early when the response, its data or its bean is missing, which
                    // leaves the header untouched.
                    val bean = it?.data?.bean ?: return@observe
                    // logo
                    ImageAdapter.loadWithCenterCropAndRoundedCorners(
                        this@StoreConfirmActivity,
                        placeholder = R.drawable.all_place_holder_30dp,
                        errorId = R.drawable.all_place_holder_30dp,
                        imageUri = bean.logoPath,
                        imageView = findViewById<ImageView>(R.id.imageview_shop_logo),
                        roundingRadius = resources.getDimension(R.dimen.card_view_corner_radius).toInt()
                    )
                    // block & floor
                    findViewById<TextView>(R.id.textview_shop_description).text =
                        "${bean.branchName} - ${bean.floorName}"
                }
            }
        // refresh data
        viewModel.refresh()
    }

    /**
     * Reads only the intent and the given bookingData. The date uses the device locale and a
     * weekday pattern, so it reads naturally for display.
     */
    private fun setupInfo(bookingData: BookingData) {
        findViewById<Group>(R.id.group_order_time).visibility =
            if (type == TYPE_BOOKING) View.VISIBLE else View.GONE
        // date time people count note
        findViewById<TextView>(R.id.textview_order_date).text = DateUtil.transTimestampToDate(
            bookingData.date.time, Locale.getDefault(), "yyyy/MM/dd EEEE"
        )
        findViewById<TextView>(R.id.textview_order_time).text = bookingData.time
        findViewById<TextView>(R.id.textview_order_people_count).text =
            String.format(getString(R.string.store_people_unit), bookingData.peopleCount)
        // Shows the raw note with its original newlines, not the encoded copy that is sent on
        // confirm.
        findViewById<TextView>(R.id.textview_note).text = intent.getStringExtra(EXTRA_NOTE)

        // shop name
        findViewById<TextView>(R.id.textview_shop_name).text = intent.getStringExtra(EXTRA_SHOP_NAME)
    }

    override fun onResume() {
        super.onResume()
        // send current screen name
        val shopName = intent.getStringExtra(EXTRA_SHOP_NAME)
        // Runs on every resume, so coming back to this screen reports it again with the shop name
        // filled into the string.
        val screenName = if (type == TYPE_WAIT)
            getString(R.string.ga_online_wait_position, shopName)
        else
            getString(R.string.ga_online_reserve, shopName)
        AnalyticsControl.setCurrentScreen(this@StoreConfirmActivity, screenName)
    }

    /**
     * Called for a failed refresh. It also turns on pull-to-refresh, the only retry path while the
     * error page covers the content.
     */
    private fun showErrorFragment() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
        // display error fragment and update icon/title
        val res = if (!NetworkUtil.checkNetworkStatus(this)) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_common_fail_100dp, getString(R.string.error_msg_common_fail))
        }
        (supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
            ?: ErrorFragment.newInstance(res.first, res.second)
                ).also { fragment ->
                if (fragment.isAdded) {
                    fragment.setIcon(res.first)
                    fragment.setTitle(res.second)
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.layout_content, fragment, "ErrorFragment")
                        .commit()
                }
            }
    }

    /**
     * Does nothing to the fragments when no error fragment is present, but it still disables
     * pull-to-refresh.
     */
    private fun closeErrorFragment() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
        // close error fragment
        supportFragmentManager.findFragmentByTag("ErrorFragment")
            ?.also {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
    }

    private fun showResultFragment() {
        // display result fragment
        val resultFragment = supportFragmentManager.findFragmentByTag("StoreResultFragment")
        // The tag check keeps repeated task emissions from stacking several result fragments. The
        // bottom bar is hidden only when the fragment is first added.
        if (null == resultFragment) {
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_content, StoreResultFragment(), "StoreResultFragment")
                .commit()
            findViewById<FrameLayout>(R.id.bottom_action_layout).visibility = View.GONE
        }
    }

    /**
     * Implements the listener's String overload so the result fragment can replace the header. It
     * writes the layout's title TextView, not the activity's own window title.
     */
    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.textview_title).text = title
    }
}
