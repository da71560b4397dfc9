/*
 * Hosts the order history screen: a toolbar whose navigation button closes the activity, and a
 * ViewPager2 with a waiting tab and a booking tab. Tab titles are chosen by the type of the
 * fragment at each position. On create it gets the activity-scoped OrderHistoryViewModel and
 * refreshes it, and the tab fragments observe that same instance. Each resume reports the screen
 * to analytics.
 */
package com.gartero.breezevip.orderhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl

class OrderHistoryActivity : AppCompatActivity() {

    private lateinit var pageAdapter: OrderHistoryActivity.PageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        pageAdapter = PageAdapter(this)
        findViewById<ViewPager2>(R.id.viewpager_history).adapter = pageAdapter

        TabLayoutMediator(findViewById(R.id.tablayout_history),
                findViewById(R.id.viewpager_history)) { tab, position ->
            tab.text = when (pageAdapter.fragments[position]) {
                is WaitingHistoryFragment -> getString(R.string.order_history_tab_wait)
                is BookingHistoryFragment -> getString(R.string.order_history_tab_order)
                else -> ""
            }
        }.attach()

        // ViewModel setting
        ViewModelProvider(this).get(OrderHistoryViewModel::class.java).apply {
            // The load starts here, and a fragment that observes the same instance later receives
            // the latest LiveData value when it subscribes.
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_order_history))
    }

    private inner class PageAdapter(fragmentActivity: FragmentActivity):
            FragmentStateAdapter(fragmentActivity) {

        /**
         * Created once with the adapter and returned as-is by createFragment; position 0 is the
         * waiting tab and position 1 the booking tab, matching the titles chosen above.
         */
        val fragments = arrayListOf<androidx.fragment.app.Fragment>(
                WaitingHistoryFragment(), BookingHistoryFragment())

        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }

    companion object {
        private val TAG = "OrderHistoryActivity"

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, OrderHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
