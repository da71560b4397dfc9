/*
 * Shows the waiting entries of the order history in a pull-to-refresh list backed by an
 * OrderHistoryViewModel taken from the host activity. The swipe gesture asks the ViewModel to
 * refresh. Observers then mirror its spinner flag, open an error page for a non-empty error
 * message, and diff each new waiting list into the adapter. Arriving records close the error page.
 * Each row shows shop, party size, estimated time, location and serial number. Its button opens
 * the row's link in a browser when one is installed.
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

class WaitingHistoryFragment : Fragment() {
    private lateinit var viewModel: OrderHistoryViewModel

    private lateinit var adapter: WaitingHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_waiting_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initial swipe refresh layout
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_layout).apply {
            setColorSchemeResources(R.color.light_Gold)
            // The listener reads viewModel only when the user pulls, by which time
            // onActivityCreated has assigned it.
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = WaitingHistoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        // Scoped to the activity, so this fragment shares the same instance and lists with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(OrderHistoryViewModel::class.java)

        viewModel.apply {

            // The indicator follows the ViewModel's flag, so it also shows for refreshes started
            // outside this fragment.
            spinner.observe(viewLifecycleOwner) {
                requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_layout).apply {
                    isRefreshing = it
                }
            }

            // handle error message
            errorMsg.observe(viewLifecycleOwner) {
                // The null posted at the start of each refresh is ignored here. The error page
                // closes only when new waiting records arrive.
                if (!TextUtils.isEmpty(it)) showErrorFragment()
            }

            waitingRecords.observe(viewLifecycleOwner) {
                // Any arriving list, even an empty one, counts as success and removes the error
                // page.
                closeErrorFragment()

                // update empty view visibility
                requireView().findViewById<TextView>(R.id.textview_empty).apply {
                    visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                // update recyclerview
                val result = DiffUtil.calculateDiff(
                    OrderHistoryDiffUtilCallback(
                        adapter.items, it))
                result.dispatchUpdatesTo(adapter)
                adapter.items = it

            }
        }
    }

    private fun showErrorFragment() {
        // Picks the disconnect icon and message when NetworkUtil reports no connection, otherwise
        // the generic failure pair.
        val errorMsg: Pair<Int, String> = if (!NetworkUtil.checkNetworkStatus(requireContext())) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_common_fail_100dp, getString(R.string.error_msg_common_fail))
        }
        (childFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment ?:
        (ErrorFragment.newInstance(errorMsg.first, errorMsg.second))).apply {
            // An attached page only gets its icon and title changed. Otherwise the page is added
            // into layout_content under the tag, so later lookups find it.
            if (isAdded) {
                setIcon(errorMsg.first)
                setTitle(errorMsg.second)
            } else {
                this@WaitingHistoryFragment.childFragmentManager.beginTransaction()
                    .add(R.id.layout_content,this, "ErrorFragment")
                    .commit()
            }
        }
    }

    private fun closeErrorFragment() {
        // Does nothing when no error page is present.
        childFragmentManager.findFragmentByTag("ErrorFragment")?.apply {
            this@WaitingHistoryFragment.childFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    private inner class WaitingHistoryAdapter: RecyclerView.Adapter<WaitingHistoryAdapter.WaitingHistoryViewHolder>() {

        /**
         * The waitingRecords observer replaces this list as a whole and never changes it in place.
         */
        var items: List<OrderHistoryData> = ArrayList()

        private inner class WaitingHistoryViewHolder(
            parent: ViewGroup
        ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_waiting_history, parent, false)
        ) {

            // The listener is set once per holder and reads the URL from the button tag at click
            // time. A recycled holder therefore opens the link of the row it currently shows.
            init {
                itemView.findViewById<Button>(R.id.button_link).setOnClickListener {
                    val url = it.tag.toString()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // resolveActivity returns null when no installed app handles the URL. In that
                    // case a toast is shown instead of calling startActivity.
                    if (intent.resolveActivity(parent.context.packageManager) != null) {
                        parent.context.startActivity(intent)
                    } else {
                        val msg = getString(R.string.error_msg_not_find_browser)
                        Toast.makeText(parent.context, msg, Toast.LENGTH_LONG).show()
                    }
                }
            }

            fun bind(data: OrderHistoryData) {
                itemView.findViewById<ImageView>(R.id.imageview_shop_logo).apply {
                    ImageAdapter.load(context, data.branchShop?.logoPath, R.drawable.all_place_holder_30dp,
                        this)
                }

                itemView.findViewById<TextView>(R.id.textview_shop_name).apply {
                    text = data.branchShop?.shopName
                }

                itemView.findViewById<TextView>(R.id.textview_people_count).apply {
                    val text = getString(R.string.store_people_unit)
                    // A missing count is formatted as 0.
                    this.text = String.format(text, data.peopleCount ?: 0)
                }

                itemView.findViewById<TextView>(R.id.textview_date).apply {
                    // The value is parsed as "yyyy-MM-dd HH:mm" and shown as "yyyy/MM/dd" plus the
                    // weekday name in the default locale. A string that fails to parse falls back
                    // to timestamp 0. A null estimatedReadyTime leaves the text null.
                    text = data.estimatedReadyTime?.let {
                        val date = DateUtil.stringToDate("yyyy-MM-dd HH:mm", it)?.time ?: 0L
                        DateUtil.transTimestampToDate(date, Locale.getDefault(), "yyyy/MM/dd EEEE")
                    }

                }

                itemView.findViewById<TextView>(R.id.textview_location).apply {
                    // The two parts are joined without a separator and a null part becomes empty.
                    // For example, branchName "B1" with a null floorName shows "B1".
                    text = (data.branchShop?.branchName ?: "") + (data.branchShop?.floorName ?: "")
                }

                itemView.findViewById<TextView>(R.id.textivew_waiting_number).apply {
                    text = data.serialNumber
                }

                itemView.findViewById<Button>(R.id.button_link).apply {
                    // The button keeps the link for the click listener set in init.
                    tag = data.link
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingHistoryViewHolder {
            return WaitingHistoryViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: WaitingHistoryViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }
}
