/*
 * Shows the booking list of the order history screen, using a view model shared with the host
 * activity. Pulling to refresh asks the view model to refresh, and its spinner value drives the
 * refresh indicator. A non-empty error message puts an error child fragment over the content. Each
 * new booking list removes that overlay, toggles the empty text and hands the list to the adapter
 * through a DiffUtil pass. Each row shows the shop, party size, reservation date and time, and
 * location, and its button opens the row's link in a browser.
 */
package com.gartero.breezevip.orderhistory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.breeze.OrderHistoryData
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.view.MySwipeRefreshLayout
import java.util.Locale

// Views of fragment_booking_history and item_booking_history, looked up by id.
private val Fragment.swipe_layout get() = requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_layout)
private val Fragment.recyclerview get() = requireView().findViewById<RecyclerView>(R.id.recyclerview)
private val Fragment.textview_empty get() = requireView().findViewById<TextView>(R.id.textview_empty)
private val View.button_link get() = findViewById<Button>(R.id.button_link)
private val View.imageview_shop_logo get() = findViewById<ImageView>(R.id.imageview_shop_logo)
private val View.textview_shop_name get() = findViewById<TextView>(R.id.textview_shop_name)
private val View.textview_people_count get() = findViewById<TextView>(R.id.textview_people_count)
private val View.textview_date get() = findViewById<TextView>(R.id.textview_date)
private val View.textview_time get() = findViewById<TextView>(R.id.textview_time)
private val View.textview_location get() = findViewById<TextView>(R.id.textview_location)

class BookingHistoryFragment : Fragment() {

    // Taken from the activity's ViewModelProvider, so it is the same instance OrderHistoryActivity
    // obtains and refreshes in its onCreate.
    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var adapter: BookingHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booking_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe_layout.setColorSchemeResources(R.color.light_Gold)
        // The lambda reads viewModel only when a pull happens, so the field does not need to be
        // assigned yet when the listener is set here.
        swipe_layout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is also kept in a field because the booking observer diffs against
        // adapter.items and then replaces them.
        recyclerview.adapter = BookingHistoryAdapter().also {
            adapter = it
        }

        requireActivity().let { activity ->
            viewModel = ViewModelProvider(activity).get(OrderHistoryViewModel::class.java).apply {

                spinner.observe(viewLifecycleOwner, Observer {
                    swipe_layout.isRefreshing = it
                })
                errorMsg.observe(viewLifecycleOwner, Observer {
                    // Only a non-null, non-empty message shows the overlay; an empty message does
                    // not hide it, and the next booking list is what clears it.
                    if (TextUtils.isEmpty(it).not()) {
                        showErrorFragment()
                    }
                })
                bookingRecords.observe(viewLifecycleOwner, Observer {
                    // A new list means loading produced data, so any error overlay is removed
                    // before the list is shown.
                    closeErrorFragment()
                    textview_empty.visibility = if (it.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The diff compares the adapter's current list with the new one before items
                    // is reassigned. With old links A,B and new links A,B,C it dispatches one
                    // insert at position 2. If items were replaced first, both lists would be the
                    // same and no update would be dispatched.
                    DiffUtil.calculateDiff(OrderHistoryDiffUtilCallback(adapter.items, it)).also {
                        it.dispatchUpdatesTo(adapter)
                    }
                    adapter.items = it
                })
            }
        }
    }

    private fun showErrorFragment() {
        val errorParams: Pair<Int, String>
        // The overlay depends on connectivity when the error arrives: no network gives the
        // disconnect icon and text, and any other case gives the general failure pair.
        errorParams = if (NetworkUtil.checkNetworkStatus(requireContext()).not()) {
            Pair(
                    R.drawable.all_network_error_100dp,
                    getString(R.string.error_msg_network_disconnect)
            )
        } else {
            Pair(
                    R.drawable.all_common_fail_100dp,
                    getString(R.string.error_msg_common_fail)
            )
        }

        val fragTag = "ErrorFragment"
        // Reusing the child already registered under this tag means repeated errors update one
        // overlay instead of stacking several; newInstance runs only when none is found.
        val fragment = childFragmentManager.findFragmentByTag(fragTag) as? ErrorFragment
                ?: ErrorFragment.newInstance(errorParams.first, errorParams.second)

        if (fragment.isAdded) {
            // 更新 Fragment 內容
            fragment.apply {
                setIcon(errorParams.first)
                setTitle(errorParams.second)
            }
        } else {
            // 新增 Fragment
            childFragmentManager.beginTransaction().add(R.id.layout_content, fragment, fragTag)
                    .commit()
        }
    }

    // Uses the same tag as showErrorFragment and does nothing when no error fragment is present,
    // which lets every booking list call it.
    private fun closeErrorFragment() {
        childFragmentManager.apply {
            findFragmentByTag("ErrorFragment")?.also {
                beginTransaction().remove(it).commit()
            }
        }
    }

    private inner class BookingHistoryAdapter:
            RecyclerView.Adapter<BookingHistoryViewHolder>() {

        /**
         * Starts empty, so the first diff reports every incoming booking as an insert; the
         * observer replaces the whole list after each diff.
         */
        var items = listOf<OrderHistoryData>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHistoryViewHolder {
            return BookingHistoryViewHolder(parent)
        }

        override fun onBindViewHolder(holder: BookingHistoryViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size
    }

    // Inner so it can call the fragment's getString when binding and when no browser is found.
    private inner class BookingHistoryViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booking_history,
                    parent, false)) {

        init {
            // The listener is set once per holder and reads the URL from the button tag, which
            // bind rewrites on each reuse, so a recycled row opens its current booking's link.
            itemView.button_link.setOnClickListener {
                val uri = Uri.parse(it.tag.toString())
                Intent(Intent.ACTION_VIEW, uri).also {
                    // resolveActivity returns null when no installed app handles ACTION_VIEW for
                    // this URI; the toast then replaces startActivity, which would otherwise
                    // throw.
                    if (it.resolveActivity(parent.context.packageManager) != null) {
                        parent.context.startActivity(it)
                    } else {
                        Toast.makeText(parent.context, getString(R.string.error_msg_not_find_browser),
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        fun bind(orderHistoryData: OrderHistoryData) {
            ImageAdapter.load(itemView.context, orderHistoryData.branchShop?.logoPath,
                    R.drawable.all_place_holder_30dp, itemView.imageview_shop_logo)

            itemView.textview_shop_name.text = orderHistoryData.branchShop?.shopName
            // A missing people count is formatted as 0.
            itemView.textview_people_count.text = String.format(getString(R.string.store_people_unit), orderHistoryData.peopleCount?: 0)
            // Holders are recycled, so a booking without reservationTime would otherwise keep the
            // previous row's date and time.
            itemView.textview_date.text = null
            itemView.textview_time.text = null

            orderHistoryData.reservationTime?.also {
                val date = DateUtil.stringToDate("yyyy-MM-dd HH:mm", it)
                // If the string does not parse as yyyy-MM-dd HH:mm, the timestamp falls back to 0L
                // and that value is still formatted into both fields.
                val time = date?.time?:0L
                itemView.textview_date.text = DateUtil.transTimestampToDate(
                        time, Locale.getDefault(), "yyyy/MM/dd EEEE")
                itemView.textview_time.text = DateUtil.transTimestampToDate(
                        time, Locale.getDefault(), "HH:mm")
            }

            // Branch and floor names are joined with no separator, and a missing one adds an empty
            // string.
            itemView.textview_location.text = (orderHistoryData.branchShop?.branchName ?: "") + (orderHistoryData.branchShop?.floorName ?: "")
            itemView.button_link.tag = orderHistoryData.link
        }
    }
}
