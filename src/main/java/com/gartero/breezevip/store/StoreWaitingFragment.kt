/*
 * Shows a store's waiting queue and lets the user confirm a waiting booking, using a
 * StoreInfoViewModel shared with the host activity. Pull-to-refresh, every bookingData change and
 * each later resume call syncWaitInfo. The task LiveData then drives the refresh spinner and an
 * ErrorFragment overlay, while waitingInfo fills the three counter digits and enables or disables
 * the confirm button. The confirm button passes the shop name, booking data and typed note to
 * StoreConfirmActivity. viewModel is assigned in onActivityCreated, after onViewCreated has run,
 * so onViewCreated uses it only inside callbacks.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.PeopleDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.NetworkUtil
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.gartero.breezevip.view.MySwipeRefreshLayout
import com.gartero.breezevip.view.SpinnerWithTitleView

class StoreWaitingFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; any read before that throws, so onViewCreated touches it only
     * from listener lambdas.
     */
    private lateinit var viewModel: StoreInfoViewModel

    /**
     * Set only when the host context implements the interface, otherwise it stays null and calls
     * go through ?.
     */
    private var listener: OnInteractionFragmentListener? = null

    // views of fragment_store_waiting
    private val swipe_refresh_layout get() = requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_refresh_layout)
    /**
     * Each getter runs findViewById on every access, and requireView throws if the fragment's view
     * does not exist.
     */
    private val edittext_wait_note get() = requireView().findViewById<EditText>(R.id.edittext_wait_note)
    private val textview_wait_date get() = requireView().findViewById<TextView>(R.id.textview_wait_date)
    private val button_confirm get() = requireView().findViewById<Button>(R.id.button_confirm)
    private val people_count get() = requireView().findViewById<SpinnerWithTitleView>(R.id.people_count)
    private val textview_wait_state get() = requireView().findViewById<TextView>(R.id.textview_wait_state)
    private val textview_wait_time get() = requireView().findViewById<TextView>(R.id.textview_wait_time)
    private val textview_wait_count_hundreds get() = requireView().findViewById<TextView>(R.id.textview_wait_count_hundreds)
    private val textview_wait_count_tens get() = requireView().findViewById<TextView>(R.id.textview_wait_count_tens)
    private val textview_wait_count_digits get() = requireView().findViewById<TextView>(R.id.textview_wait_count_digits)

    companion object {

        private const val TAG = "StoreWaitingFragment"

        @JvmStatic
        fun newInstance(): StoreWaitingFragment = StoreWaitingFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_waiting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: ")

        swipe_refresh_layout.setColorSchemeResources(R.color.light_Gold)

        swipe_refresh_layout.setOnRefreshListener {
            viewModel.syncWaitInfo()
        }

        edittext_wait_note.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // hasFocus is true here, so this always passes false to collapseAppBar.
                listener?.collapseAppBar(!hasFocus)
                // After the app bar call, focus is requested again 200 ms later.
                v.postDelayed({
                    v.requestFocus()
                }, 200)
            }
        }

        // The pattern gives year/month/day followed by the full weekday name in the default
        // locale.
        textview_wait_date.text = DateUtil.getNowDate("yyyy/MM/dd EEEE")

        button_confirm.setOnClickListener {
            AnalyticsControl.logEvent(it.context.getString(R.string.ga_category_button),
                    it.context.getString(R.string.ga_action_click),
                    String.format(it.context.getString(R.string.ga_label_format),
                            it.context.getString(R.string.ga_label_store_info),
                            it.context.getString(R.string.ga_label_tab_02)+it.context.getString(R.string.ga_label_s1)))
            // The !! throws if bookingData has no value yet.
            StoreConfirmActivity.launch(requireContext(), 0, viewModel.shopName, viewModel.bookingData.value!!, edittext_wait_note.text.toString())
        }

        // The people picker is a child dialog, so it is tied to this fragment's child manager.
        people_count.setOnClickListener {
            PeopleDialogFragment.show(childFragmentManager)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Log.d(TAG, "onActivityCreated: ")

        viewModel = ViewModelProvider(requireActivity()).get(StoreInfoViewModel::class.java)

        // The task LiveData is shared, so only results tagged "task_shop_wait" are handled and all
        // others are ignored.
        viewModel.task.observe(viewLifecycleOwner) {
            if ("task_shop_wait" == it.data) {
                // The spinner shows only while LOADING, so both ERROR and SUCCESS stop it.
                swipe_refresh_layout.isRefreshing = (it.status == Resource.Status.LOADING)
                if (it.status == Resource.Status.ERROR) {
                    showErrorFragment()
                } else if (it.status == Resource.Status.SUCCESS) {
                    closeErrorFragment()
                }
            }
        }

        viewModel.waitingInfo.observe(viewLifecycleOwner) {
            Log.d(TAG, "waitingInfo: $it")
            // A null value, a status other than "open" or an empty estimate shows the closed state
            // and disables confirm; the counter digits keep their previous text.
            if (it == null || it.status != "open" || TextUtils.isEmpty(it.estimatedWaitingMinutes)) {
                textview_wait_state.text = getString(R.string.shop_wait_people_count_close)
                textview_wait_time.text = String.format(getString(R.string.store_wait_time), "-")
                button_confirm.isEnabled = false
                return@observe
            }
            val waitingCount = it.waitingCount
            if (waitingCount != null) {
                // The count is zero-padded to three digits and split across three views, so 7
                // becomes "007" and shows 0, 0, 7.
                val format = String.format("%03d", waitingCount)
                textview_wait_count_hundreds.text = format.substring(0, 1)
                textview_wait_count_tens.text = format.substring(1, 2)
                textview_wait_count_digits.text = format.substring(2, 3)
            }
            textview_wait_time.text = String.format(getString(R.string.store_wait_time), it.estimatedWaitingMinutes)
            textview_wait_state.text = getString(R.string.shop_wait_people_count)
            button_confirm.isEnabled = true

        }

        // Every booking change, such as a new people count from the dialog, updates the label and
        // fetches fresh waiting info.
        viewModel.bookingData.observe(viewLifecycleOwner) {
            people_count.setText(String.format(getString(R.string.store_people_unit), it.peopleCount))
            viewModel.syncWaitInfo()
        }
    }

    private fun showErrorFragment() {
        // A disconnected network picks the network-error icon and message; otherwise the generic
        // failure pair is used.
        val pair = if (!NetworkUtil.checkNetworkStatus(requireContext())) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_restaurant_not_find_100dp, getString(R.string.error_msg_common_fail))
        }

        // The fragment is looked up by tag so repeated errors reuse one overlay. An attached
        // overlay only gets its icon and title updated.
        var fragment: ErrorFragment? = childFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
        if (fragment == null) {
            fragment = ErrorFragment.newInstance(pair.first, pair.second)
        }

        if (fragment.isAdded) {
            fragment.setIcon(pair.first)
            fragment.setTitle(pair.second)
        } else {
            // Added into R.id.layout_content, where it overlays the content until
            // closeErrorFragment removes it.
            childFragmentManager.beginTransaction().add(R.id.layout_content, fragment, "ErrorFragment").commit()
        }
    }

    private fun closeErrorFragment() {
        val fragment = childFragmentManager.findFragmentByTag("ErrorFragment")
        // Nothing happens if no overlay was ever shown.
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resync happens only once waiting info has arrived; before that, the bookingData observer
        // starts the load.
        if (viewModel.waitingInfo.value != null) {
            viewModel.syncWaitInfo()
        }
    }

    /**
     * Implemented by the host activity so this fragment can ask it to collapse its app bar.
     */
    interface OnInteractionFragmentListener {
        fun collapseAppBar(state: Boolean)
    }
}
