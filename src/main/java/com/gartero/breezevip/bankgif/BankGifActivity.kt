/*
 * Shows a history of coupon records for a date range, along with a total amount and a hint about
 * an expiring coupon. onCreate subscribes to the view model's LiveData, and each emission updates
 * views or starts further work. A new filterTime rewrites the date bar and asks the view model to
 * load that range. A bankGifList emission refills the adapter and closes the error page, while an
 * errorMsg emission opens it. The error page and its closing share a single fragment found by the
 * tag "ErrorFragment". The adapter picks one of four view holder kinds from each record's
 * historyType, and only normal rows open the detail dialog when tapped.
 */
package com.gartero.breezevip.bankgif

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.bankgif.viewholder.BuyCouponVH
import com.gartero.breezevip.bankgif.viewholder.GetCouponVH
import com.gartero.breezevip.bankgif.viewholder.ReGetCouponVH
import com.gartero.breezevip.bankgif.viewholder.UsedCouponVH
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.dialog.UserTermsDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.model.TermType
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.NetworkUtil

/**
 * View type ids for the list. getItemViewType returns a record's historyType unchanged, so these
 * values must equal the historyType values in the data. Any other value makes onCreateViewHolder
 * throw.
 */
const val ITEM_TYPE_NORMAL = 1

const val ITEM_TYPE_USED = 2

const val ITEM_TYPE_RETURN_POINT = 3

const val ITEM_BUY_COUPON = 4

/**
 * A simple [Activity] subclass.
 */
class BankGifActivity : AppCompatActivity(),
        BankGifDetailDialogFragment.OnFragmentInteractionListener,
        UserTermsDialogFragment.OnFragmentInteractionListener {

    private lateinit var adapter: BankGifAdapter

    private val viewModel: BankGifViewModel by viewModels()

    /**
     * Records this screen for analytics again when the detail dialog detaches, the same call
     * onResume makes.
     */
    override fun onDetailDetached() {
        recordScreenView()
      
    }

    companion object {
        private const val TAG = "BankGifActivity"

        @JvmStatic
        fun newInstance(context: Context) {
            // Starts the activity directly instead of returning an instance, and passes no extras.
            context.startActivity(Intent(context, BankGifActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_gif)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // recyclerView setup
        adapter = BankGifAdapter()
        // The adapter is attached before the observers below are registered, because the
        // bankGifList observer writes into adapter.items.
        findViewById<RecyclerView>(R.id.recyclerview_bank_gif_transaction_history).adapter = adapter

        // start to initDate.
        viewModel.initDate()

        // events setup
        viewModel.totalAmount.observe(this) {
            // A null total leaves the previous text in place.
            it ?: return@observe
            findViewById<TextView>(R.id.textview_bank_gif_total_amount).text = it.toString()
        }

        viewModel.expireCoupon.observe(this) { couponList ->
            val isEmpty = couponList.isNullOrEmpty()
            if (!isEmpty) {
                // Only the first coupon in the list feeds the hint. With a null or empty list the
                // group is hidden, and both texts keep whatever values they had before.
                val coupon = couponList!![0]
                findViewById<TextView>(R.id.textview_bank_gif_coupon_expire_amount).text = coupon.amount.toString()
                findViewById<TextView>(R.id.textview_bank_gif_coupon_expiration_hint).text = getString(R.string.bank_gif_coupon_expiration_hint, DateUtil.transTimestampToDate(coupon.expireTime))
            }
            findViewById<Group>(R.id.group_expire_tip).visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewModel.bankGifList.observe(this) {
            // The list is rebuilt in full on every emission. A null list leaves it empty, the same
            // as an empty one.
            adapter.items.clear()
            it?.forEach { item ->
                adapter.items.add(CouponItem(item.historyType, item))
            }
            adapter.notifyDataSetChanged()

            // The empty-state group appears for a null or empty result.
            findViewById<Group>(R.id.group_empty).visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Any list emission counts as success, so the filter bar and header are restored and
            // the error fragment is removed.
            closeErrorFragment()
        }

        viewModel.filterTime.observe(this) {
            // update date filter bar
            Log.d(TAG, "filterTime time: ${it?.first}, ${it?.second}")
            // The pair holds the range start and end as timestamps, in that order.
            it ?: return@observe

            val dateFrom = DateUtil.transTimestampToDate(it.first)
            val dateTo = DateUtil.transTimestampToDate(it.second)

            findViewById<TextView>(R.id.textview_bank_gif_transaction_date).text = "$dateFrom - $dateTo"

            // load records for the selected range
            viewModel.getBankGifInfoRange(it.first, it.second)

            // update date filter next button
            val now = System.currentTimeMillis()
            // Enabled only when now falls outside the range. For example, with start 1000, end
            // 2000 and now 1500, both checks are false and the button is disabled. With now 2500,
            // now >= end is true and the button is enabled.
            findViewById<ImageView>(R.id.imageview_date_filter_next).isEnabled = now <= it.first || now >= it.second
        }

        viewModel.spinner.observe(this) {
            it ?: return@observe

            findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = it
        }

        // Every emission shows the error page. A null or empty message selects the empty-state
        // text, and any other message selects the error text.
        viewModel.errorMsg.observe(this) {
            // display error page
            showErrorFragment()
            findViewById<TextView>(R.id.textview_bank_gif_empty).text = if (it.isNullOrEmpty()) getString(R.string.bank_gif_empty_text) else getString(R.string.bank_gif_error_text)
            // clear amount
            findViewById<TextView>(R.id.textview_bank_gif_total_amount).text = "-"
        }

        findViewById<SwipeRefreshLayout>(R.id.swipelayout).setColorSchemeResources(R.color.light_Gold)
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            // The spinner observer drives isRefreshing, so the refresh indicator is turned off
            // there and not in this listener.
            viewModel.refresh()
        }

        findViewById<ImageView>(R.id.imageview_date_filter_pre).setOnClickListener {
            viewModel.previous()
        }

        findViewById<ImageView>(R.id.imageview_date_filter_next).setOnClickListener {
            viewModel.next()
        }

        findViewById<ImageView>(R.id.imageview_bank_gif_info).setOnClickListener {
            // The click is logged to analytics before the coupon guide terms dialog opens.
            AnalyticsControl.logEvent(
                    getString(R.string.ga_screen_name_bank_gif),
                    getString(R.string.ga_action_click),
                    getString(R.string.ga_screen_name_coupon_guide))
            UserTermsDialogFragment.show(supportFragmentManager,
                    getString(R.string.bank_gif_guide_title),
                    TermType.CouponNotice)
        }
    }

    override fun onResume() {
        super.onResume()
        recordScreenView()
    }

    /**
     * Hides the filter bar and header card, then collapses the app bar without animation and
     * clears the toolbar's bottom margin so the content area can hold the error page.
     */
    private fun showErrorFragment() {
        findViewById<LinearLayout>(R.id.layout_filter_date).visibility = View.GONE
        findViewById<View>(R.id.layout_bank_gif_header_card).visibility = View.GONE

        // bottom margin
        (findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams).bottomMargin = 0

        findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false, false)

        // The icon and title depend on network status at the moment of the call: a disconnected
        // network gives the network error pair, anything else gives the common failure pair.
        val (icon, title) = if (!NetworkUtil.checkNetworkStatus(this)) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_common_fail_100dp, getString(R.string.error_msg_common_fail))
        }

        // A fragment already registered under the tag is reused. If none exists, or the tagged
        // fragment is not an ErrorFragment, a new one is built with the chosen icon and title.
        val fragment: ErrorFragment =
                supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
                        ?: ErrorFragment.newInstance(icon, title)
        // An already-added fragment only has its icon and title updated, which avoids stacking a
        // second copy into layout_content.
        if (fragment.isAdded) {
            fragment.setIcon(icon)
            fragment.setTitle(title)
        } else {
            supportFragmentManager.beginTransaction()
                    .add(R.id.layout_content, fragment, "ErrorFragment")
                    .commit()
        }
    }

    /**
     * Reverses showErrorFragment by restoring the filter bar, the header card and the toolbar
     * margin equal to the date bar height, then removing the tagged fragment if one exists.
     */
    private fun closeErrorFragment() {
        findViewById<LinearLayout>(R.id.layout_filter_date).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_bank_gif_header_card).visibility = View.VISIBLE

        (findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams).bottomMargin = resources.getDimension(R.dimen.bank_gif_date_bar_height).toInt()
        // Setting the margin on the existing layoutParams does not lay the toolbar out again by
        // itself, so a layout pass is requested.
        findViewById<Toolbar>(R.id.toolbar).requestLayout()

        val fragment = supportFragmentManager.findFragmentByTag("ErrorFragment")
        fragment?.also {
            supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
        }
    }


    private fun recordScreenView() {
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_bank_gif))
    }

    /**
     * One row of the history list with its view type.
     */

    private inner class CouponItem(val type: Int, val coupon: CouponInfo)

    /**
     * The rows live in items, which the activity's bankGifList observer clears and refills
     * directly.
     */
    private inner class BankGifAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = ArrayList<CouponItem>()

        override fun getItemViewType(position: Int): Int = items[position].type

        /**
         * Holders are chosen by view type. An id outside the four constants throws a Throwable.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            holder = when (viewType) {
                ITEM_TYPE_USED -> {
                    UsedCouponVH(parent)
                }
                ITEM_TYPE_RETURN_POINT -> {
                    ReGetCouponVH(parent)
                }
                ITEM_BUY_COUPON -> {
                    BuyCouponVH(parent)
                }
                ITEM_TYPE_NORMAL -> {
                    GetCouponVH(parent).apply {
                        // The listener is set once, when the holder is created, so the row is
                        // looked up only at click time.
                        itemView.setOnClickListener {
                            // A holder that is not currently bound to a row has NO_POSITION, so
                            // clicks on it are ignored instead of indexing items with -1.
                            if (adapterPosition != RecyclerView.NO_POSITION) {
                                AnalyticsControl.logEvent(
                                        getString(R.string.ga_screen_name_bank_gif),
                                        getString(R.string.ga_click_event),
                                        getString(R.string.ga_screen_name_bank_gif_detail))
                                // The dialog receives the record's historyId.
                                BankGifDetailDialogFragment
                                        .show(supportFragmentManager,
                                                items[adapterPosition].coupon.historyId)
                            }
                        }
                    }
                }
                else -> throw Throwable("illegal type.")
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding dispatches on the holder class rather than the view type. Only GetCouponVH
            // also hides its threshold.
            when (holder) {
                is UsedCouponVH -> {
                    holder.bind(items[position].coupon)
                }
                is GetCouponVH -> {
                    holder.bind(items[position].coupon)
                    holder.showThreshold(false)
                }
                is ReGetCouponVH -> {
                    holder.bind(items[position].coupon)
                }
                is BuyCouponVH -> {
                    holder.bind(items[position].coupon)
                }
            }
        }

        /**
         * The count always matches items, which means notifyDataSetChanged must follow any change
         * to items.
         */
        override fun getItemCount(): Int = items.size

    }

}
