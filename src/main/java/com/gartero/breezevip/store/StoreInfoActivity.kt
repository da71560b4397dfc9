/*
 * Hosts a store screen whose shop name, starting tab and booking data come from the launching
 * intent. It begins with a single detail page in a ViewPager2 and the tab row hidden. Observers on
 * StoreInfoViewModel later swap in the three-page set, show or hide the banner and tabs, and
 * refresh the title. An app-bar offset listener fades the back-button background and the title
 * shadow as the header collapses. Callbacks from the people and date dialogs write into the view
 * model's shared bookingData.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.PeopleDialogFragment
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.view.AutoScrollViewPager2
import java.util.Date
import kotlin.math.abs

class StoreInfoActivity : AppCompatActivity(),
    StoreWaitingFragment.OnInteractionFragmentListener,
    StoreBookingFragment.OnInteractionFragmentListener,
    PeopleDialogFragment.OnInteractionFragmentListener,
    DatePickerDialogFragment.OnInteractionFragmentListener {

    private lateinit var viewModel: StoreInfoViewModel
    /**
     * Stays true until defaultTabIndex runs, so the intent's tab type is applied only the first
     * time the full tab set appears; later emissions keep whatever tab is showing.
     */
    private var changeTabDefault: Boolean = true
    private lateinit var pageAdapter: StorePageAdapter

    companion object {
        private const val TAG = "StoreInfoActivity"
        private const val EXTRA_SHOP_NAME = "extra_shop_name"
        private const val EXTRA_BOOKING_DATA = "extra_booking_data"
        private const val EXTRA_TAB_TYPE = "extra_tab_type"
        const val SHOP_TAB_TYPE_DETAIL = "shop_tab_type_detail"
        const val SHOP_TAB_TYPE_WAITING = "shop_tab_type_waiting"
        const val SHOP_TAB_TYPE_BOOKING = "shop_tab_type_booking"

        /**
         * initView reads the shop name and booking data back with !!, so both extras must be
         * present or the activity throws on create.
         */
        fun getIntent(context: Context, shopName: String, tabType: String, bookingInfo: BookingData): Intent {
            return Intent(context, StoreInfoActivity::class.java).apply {
                putExtra(EXTRA_SHOP_NAME, shopName)
                putExtra(EXTRA_TAB_TYPE, tabType)
                putExtra(EXTRA_BOOKING_DATA, bookingInfo)
            }
        }

        /**
         * 啟動
         */
        fun launch(context: Context, shopName: String, tabType: String, bookingInfo: BookingData) {
            context.startActivity(getIntent(context, shopName, tabType, bookingInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_info)

        initView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_store_name, findViewById<TextView>(R.id.textview_title).text))
    }

    private fun initView() {
        findViewById<TextView>(R.id.textview_title).apply {
            text = intent.getStringExtra(EXTRA_SHOP_NAME)
        }

        findViewById<ImageView>(R.id.imageview_back).apply {
            setOnClickListener { finish() }
        }

        findViewById<AppBarLayout>(R.id.app_bar_layout).apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val hideToolbar = viewModel.task.value?.status == Resource.Status.ERROR && viewModel.shopData.value == null
                // Distance the app bar can scroll before only the toolbar and tab row remain; e.g.
                // heights 600, 150 and 100 give 350, and an offset of -175 yields alpha 0.5.
                val seek = (appBarLayout.measuredHeight - this@StoreInfoActivity.findViewById<Toolbar>(R.id.toolbar).measuredHeight - this@StoreInfoActivity.findViewById<TabLayout>(R.id.tablayout_store).measuredHeight).toFloat()
                // When the task has failed and no shop data ever loaded, the header stays fully
                // transparent whatever the offset.
                val alpha = if (hideToolbar) 0f else (1 - (abs(verticalOffset) / seek))
                this@StoreInfoActivity.findViewById<ImageView>(R.id.imageview_back_bg).alpha = alpha
                // Radius and both shadow offsets reuse alpha, so the title shadow shrinks to
                // nothing as the header collapses.
                this@StoreInfoActivity.findViewById<TextView>(R.id.textview_title).setShadowLayer(alpha, alpha, alpha, getColor(R.color.black))
            })
        }

        findViewById<ViewPager2>(R.id.viewpager_store_info).apply {
            pageAdapter = StorePageAdapter(this@StoreInfoActivity)
            adapter = pageAdapter
        }

        // Titles are picked by the fragment's type rather than its index, so the same mediator
        // labels both the one-page and the three-page set.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tablayout_store), findViewById<ViewPager2>(R.id.viewpager_store_info)) { tab, position ->
            tab.text = when (pageAdapter.fragments[position]) {
                is StoreInfoFragment -> this@StoreInfoActivity.getString(R.string.shop_info_tab_detail)
                is StoreWaitingFragment -> this@StoreInfoActivity.getString(R.string.shop_info_tab_wait)
                is StoreBookingFragment -> this@StoreInfoActivity.getString(R.string.shop_info_tab_order)
                else -> ""
            }
        }.attach()

        // Shop name and booking data are copied into the view model before any observer is
        // registered, so observers see them from the first emission.
        viewModel = ViewModelProvider(this).get(StoreInfoViewModel::class.java).apply {
            shopName = intent.getStringExtra(EXTRA_SHOP_NAME)!!
            bookingData.value = intent.getParcelableExtra<BookingData>(EXTRA_BOOKING_DATA)!!
            // Any non-null task while shop data is still missing collapses the app bar without
            // animation and hides the banner and tabs; the banner observer reopens the header if a
            // banner later arrives.
            task.observe(this@StoreInfoActivity, Observer {
                it?.let {
                    if (shopData.value == null) {
                        findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false, false)
                        findViewById<ConstraintLayout>(R.id.layout_banner).visibility = View.GONE
                        findViewById<TabLayout>(R.id.tablayout_store).visibility = View.GONE
                    }

                }
            })

            // True swaps the adapter to detail, waiting and booking pages and shows the tabs;
            // false only hides the tab row and leaves the pages as they are.
            canBookingAndWaiting.observe(this@StoreInfoActivity, Observer {
                if (it) {
                    pageAdapter.showAll()
                    findViewById<TabLayout>(R.id.tablayout_store).visibility = View.VISIBLE
                    if (changeTabDefault) {
                        defaultTabIndex()
                    }
                } else {
                    findViewById<TabLayout>(R.id.tablayout_store).visibility = View.GONE
                }
            })

            banner.observe(this@StoreInfoActivity, Observer {
                // The header is reopened with animation only when the banner had been hidden, for
                // example by the task observer, so repeated banner updates do not re-expand it.
                if (findViewById<ConstraintLayout>(R.id.layout_banner).visibility == View.GONE) {
                    findViewById<ConstraintLayout>(R.id.layout_banner).visibility = View.VISIBLE
                    findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true, true)
                }
                findViewById<AutoScrollViewPager2>(R.id.view_pager_header).setItems(it)
                findViewById<AutoScrollViewPager2>(R.id.view_pager_header).startAutoChange(true)
            })

            shopData.observe(this@StoreInfoActivity, Observer {
                findViewById<TextView>(R.id.textview_title).apply {
                    text = it.name
                }

                bookingData.value?.let {bookingInfo ->
                    shopName = it.name
                    // Fills in a missing shopId from the loaded shop and resyncs once; after that
                    // the id is non-empty, so later shopData emissions skip the sync unless the
                    // loaded id was empty.
                    if (TextUtils.isEmpty(bookingInfo.shopId)) {
                        bookingInfo.shopId = it.shopId
                        syncStoreDetail()
                    }
                }
            })
        }

        // Initial state: one detail page and no tabs until canBookingAndWaiting reports true.
        pageAdapter.showOnlyDetail()
        findViewById<TabLayout>(R.id.tablayout_store).visibility = View.GONE
    }

    /**
     * 決定預設顯示的tab
     */
    private fun defaultTabIndex() {
        val tabType = intent.getStringExtra(EXTRA_TAB_TYPE)
        // Jumps only when all three pages exist: waiting maps to index 1, booking to 2, and any
        // other or missing type to 0. The flag is cleared either way.
        if (pageAdapter.fragments.size == 3) {
            findViewById<ViewPager2>(R.id.viewpager_store_info).apply {
                setCurrentItem(when (tabType) {
                    SHOP_TAB_TYPE_WAITING -> 1
                    SHOP_TAB_TYPE_BOOKING -> 2
                    else -> 0
                }, false)
            }
        }
        changeTabDefault = false
    }

    override fun collapseAppBar(state: Boolean) {
        // Only a false state acts, collapsing instantly; true leaves the app bar where it is.
        if (!state) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).apply {
                setExpanded(false, false)
            }
        }
    }

    override fun onPeopleClicked(count: Int) {
        // Mutates the current BookingData in place and re-posts the same object so observers fire;
        // bookingData must already hold a value, which initView guarantees.
        viewModel.bookingData.apply {
            value!!.peopleCount = count
            postValue(value)
        }
    }

    override fun onSelectedDate(date: Date) {
        // Same in-place update and re-post as onPeopleClicked, applied to the selected date.
        viewModel.bookingData.apply {
            value!!.date = date
            postValue(value)
        }
    }

    /**
     * Both page lists are built once per adapter; switching modes only refills fragments, and
     * createFragment hands back the instance stored at that position.
     */
    inner class StorePageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val onlyStoreInfo = arrayListOf<Fragment>(StoreInfoFragment())
        private val allInfo = arrayListOf<Fragment>(StoreInfoFragment(), StoreWaitingFragment(), StoreBookingFragment())
        val fragments = ArrayList<Fragment>()

        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]

        fun showOnlyDetail() {
            fragments.apply {
                clear()
                addAll(onlyStoreInfo)
            }
            notifyDataSetChanged()
        }

        fun showAll() {
            fragments.apply {
                clear()
                addAll(allInfo)
            }
            notifyDataSetChanged()
        }
    }
}
