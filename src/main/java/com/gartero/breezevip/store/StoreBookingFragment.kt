/*
 * Shows a store booking screen: a three-page pager of time slots split into noon, afternoon and
 * evening by fixed cut-offs, plus people count, date, note and a confirm button. All state lives
 * in a StoreInfoViewModel shared with the host activity, and the fragment only observes its
 * LiveData. A bookingData change redraws the spinners and calls synBookingInfo, and the
 * bookingInfo that results is re-sorted into the three page lists. Tapping a slot posts it to
 * targetBookingTime, whose observer re-marks the checked flags on every page. The viewModel is
 * assigned in onActivityCreated, so the click listeners set in onViewCreated may only touch it
 * when they fire later.
 */
package com.gartero.breezevip.store

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.DatePickerDialogFragment
import com.gartero.breezevip.dialog.PeopleDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.breeze.BookingInfo.BookingTime
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.NetworkUtil
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gartero.breezevip.view.MySwipeRefreshLayout
import com.gartero.breezevip.view.SpinnerWithTitleView
import java.util.Locale

class StoreBookingFragment : Fragment() {
    private lateinit var viewModel: StoreInfoViewModel
    private lateinit var adapter: OrderSessionsAdapter
    private var listener: OnInteractionFragmentListener? = null
    /**
     * Both cut-offs are parsed with the same "HH:mm" pattern as each slot's time, so the
     * comparisons are between values built the same way; the !! throws at construction if parsing
     * yields null.
     */
    private val afterStartTime = DateUtil.stringToDate("HH:mm", AFTER_NOON_START_TIME)!!.time
    private val eveningStartTime = DateUtil.stringToDate("HH:mm", EVENING_START_TIME)!!.time
    /**
     * Lets the pager jump to the tab of the preselected time only once, on the first bookingData
     * that carries a non-empty time.
     */
    private var changeDefaultTab = true

    // views of fragment_store_booking
    private val swipe_refresh_layout get() = requireView().findViewById<MySwipeRefreshLayout>(R.id.swipe_refresh_layout)
    private val viewpager_order_time get() = requireView().findViewById<ViewPager2>(R.id.viewpager_order_time)
    private val tablayout_order_time get() = requireView().findViewById<TabLayout>(R.id.tablayout_order_time)
    private val spinner_people_count get() = requireView().findViewById<SpinnerWithTitleView>(R.id.spinner_people_count)
    private val spinner_people_date get() = requireView().findViewById<SpinnerWithTitleView>(R.id.spinner_people_date)
    private val edittext_order_note get() = requireView().findViewById<EditText>(R.id.edittext_order_note)
    private val button_confirm get() = requireView().findViewById<Button>(R.id.button_confirm)
    private val layout_snackbar get() = requireView().findViewById<CoordinatorLayout>(R.id.layout_snackbar)

    /**
     * Optional callback to the host activity, picked up in onAttach.
     */
    interface OnInteractionFragmentListener {
        fun collapseAppBar(state: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, listener stays null and the ?. calls below
        // do nothing.
        if (context is OnInteractionFragmentListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_store_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipe_refresh_layout.setColorSchemeResources(R.color.light_Gold)
        // The spinner is turned off by the task observer when the request leaves LOADING, not
        // here.
        swipe_refresh_layout.setOnRefreshListener {
            viewModel.synBookingInfo()
        }

        adapter = OrderSessionsAdapter()
        viewpager_order_time.adapter = adapter

        // Titles follow the pager positions 0–2, which match the order of the adapter's sessions
        // list.
        TabLayoutMediator(tablayout_order_time, viewpager_order_time, true, false) { tab, position ->
            tab.text = when (position) {
                SESSIONS_NOON -> getString(R.string.shop_order_time_noon)
                SESSIONS_AFTER_NOON -> getString(R.string.shop_order_time_afternoon)
                SESSIONS_EVENING -> getString(R.string.shop_order_time_evening)
                else -> ""
            }
        }.attach()

        spinner_people_count.setOnClickListener {
            PeopleDialogFragment.show(childFragmentManager)
        }

        spinner_people_date.setOnClickListener {
            // bookingData.value!! throws if no booking data has been set yet; the current booked
            // date and the current time are passed to the picker.
            DatePickerDialogFragment.show(childFragmentManager, viewModel.bookingData.value!!.date.time, System.currentTimeMillis())
        }

        edittext_order_note.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // hasFocus is always true inside this branch, so collapseAppBar always receives
                // false.
                listener?.collapseAppBar(!hasFocus)
                // Focus is requested again 200 ms later, after the app bar callback has run.
                v.postDelayed({
                    v.requestFocus()
                }, 200)
            }
        }

        button_confirm.setOnClickListener {
            AnalyticsControl.logEvent(it.context.getString(R.string.ga_category_button), it.context.getString(R.string.ga_action_click),
                String.format(it.context.getString(R.string.ga_label_format),
                    it.context.getString(R.string.ga_label_store_info),
                    it.context.getString(R.string.ga_label_tab_03) + it.context.getString(R.string.ga_label_s1)))
            val targetBookingTime = viewModel.targetBookingTime.value
            // Confirming needs a selected slot whose status is "open"; a null selection or any
            // other status only shows the snackbar.
            if (targetBookingTime == null || targetBookingTime.status != IS_OPEN) {
                Snackbar.make(layout_snackbar, R.string.store_order_not_select_time, Snackbar.LENGTH_SHORT).show()
            } else {
                // apply writes the chosen slot's time into the object held by bookingData itself,
                // without emitting a new LiveData value, and that same object is passed on.
                StoreConfirmActivity.launch(
                    requireContext(), 1, viewModel.shopName,
                    viewModel.bookingData.value!!.apply { time = viewModel.targetBookingTime.value!!.time },
                    edittext_order_note.text.toString()
                )
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this instance is shared with the activity and any other
        // fragment using the same provider; all observers use viewLifecycleOwner.
        viewModel = ViewModelProvider(requireActivity()).get(StoreInfoViewModel::class.java).apply {
            task.observe(viewLifecycleOwner, Observer {
                // task reports several requests; only "task_shop_booking" drives this screen's
                // spinner and error view.
                if ("task_shop_booking" == it.data) {
                    swipe_refresh_layout.isRefreshing = (it.status == Resource.Status.LOADING)

                    when (it.status) {
                        Resource.Status.ERROR -> {
                            showErrorFragment()
                        }
                        Resource.Status.SUCCESS -> {
                            closeErrorFragment()
                        }
                        else -> {}
                    }
                }
            })

            canBookingAndWaiting.observe(viewLifecycleOwner, Observer {
                button_confirm.isEnabled = it
            })

            // Each emission rebuilds the three lists from scratch; only entries whose date equals
            // the booked date formatted as yyyy-MM-dd with Locale.TAIWAN are kept.
            bookingInfo.observe(viewLifecycleOwner, Observer {bookingInfo ->
                adapter.cleanAll()

                val now = DateUtil.transTimestampToDate(bookingData.value!!.date.time, Locale.TAIWAN, "yyyy-MM-dd")
                bookingInfo.default.forEach { time ->
                    if (time.date == now) {
                        val timeStamp = DateUtil.stringToDate("HH:mm", time.time)!!.time
                        // Example: "13:30" goes to noon, "14:00" to afternoon because the lower
                        // bound is inclusive, "16:59" to afternoon and "17:00" to evening.
                        when {
                            timeStamp < afterStartTime -> adapter.noonSession.add(time)
                            timeStamp < eveningStartTime && afterStartTime <= timeStamp -> adapter.afternoonSession.add(time)
                            else -> adapter.eveningSession.add(time)
                        }
                        // The slot matching the stored booking time is re-selected, which in turn
                        // runs the targetBookingTime observer.
                        if (time.time == bookingData.value?.time) {
                            targetBookingTime.value = time.apply { isChecked = true }
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            })

            // Every change of people count or date ends in synBookingInfo, so slots are refetched
            // for the new values.
            bookingData.observe(viewLifecycleOwner, Observer {
                spinner_people_count.setText(String.format(getString(R.string.store_people_unit), it.peopleCount))
                spinner_people_date.setText(DateUtil.transTimestampToDate(it.date.time, Locale.getDefault(), "yyyy/MM/dd EEEE"))

                // Example: a stored time of "18:30" is not below either cut-off, so page 2 is
                // shown; false means no scroll animation.
                if (changeDefaultTab) {
                    if (!TextUtils.isEmpty(bookingData.value?.time)) {
                        val time = DateUtil.stringToDate("HH:mm", bookingData.value!!.time!!)!!.time
                        when {
                            time < afterStartTime -> viewpager_order_time.setCurrentItem(0, false)
                            time < eveningStartTime && afterStartTime <= time -> viewpager_order_time.setCurrentItem(1, false)
                            else -> viewpager_order_time.setCurrentItem(2, false)
                        }

                        changeDefaultTab = false
                    }
                }

                synBookingInfo()
            })

            // Clears the flag on every slot of all three pages and sets it only on the one equal
            // to the selection; a null selection leaves none checked.
            targetBookingTime.observe(viewLifecycleOwner, Observer { time ->
                adapter.afternoonSession.forEach {
                    it.isChecked = it == time
                }
                adapter.noonSession.forEach {
                    it.isChecked = it == time
                }
                adapter.eveningSession.forEach {
                    it.isChecked = it == time
                }
                adapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * The icon and message depend on whether NetworkUtil reports a connection.
     */
    private fun showErrorFragment() {
        val error = if (!NetworkUtil.checkNetworkStatus(requireContext())) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_restaurant_not_find_100dp, getString(R.string.error_msg_common_fail))
        }

        // An ErrorFragment found by tag is updated in place; a new one is added into
        // layout_content.
        var fragment = childFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
        if (fragment == null) {
            fragment = ErrorFragment.newInstance(error.first, error.second)
        }

        if (fragment.isAdded) {
            fragment.setIcon(error.first)
            fragment.setTitle(error.second)
        } else {
            childFragmentManager.beginTransaction().add(R.id.layout_content, fragment, "ErrorFragment").commit()
        }
    }

    /**
     * Does nothing when no ErrorFragment is present.
     */
    private fun closeErrorFragment() {
        childFragmentManager.apply {
            findFragmentByTag("ErrorFragment")?.apply {
                beginTransaction().remove(this).commit()
            }
        }
    }

    /**
     * Pager adapter with a fixed three pages, each showing one session list in a nested
     * RecyclerView. sessions holds the same three list objects, and they are only cleared and
     * refilled, never replaced, so pages see changes after notifyDataSetChanged.
     */
    private inner class OrderSessionsAdapter : RecyclerView.Adapter<OrderSessionsAdapter.ViewHolder>() {

        val noonSession = ArrayList<BookingTime>()
        val afternoonSession = ArrayList<BookingTime>()
        val eveningSession = ArrayList<BookingTime>()
        private val sessions = arrayListOf<ArrayList<BookingTime>>(noonSession, afternoonSession, eveningSession)

        /**
         * No notify here; the bookingInfo observer notifies once after refilling.
         */
        fun cleanAll() {
            noonSession.clear()
            afternoonSession.clear()
            eveningSession.clear()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return sessions.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(sessions[position])
        }

        /**
         * Each page hosts its own OrderTimeAdapter.
         */
        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_order_sessions, parent, false)) {

            private val orderTimeAdapter = OrderTimeAdapter()

            init {
                with(itemView.recyclerview_order_time) {
                    addItemDecoration(SpaceItemDecoration())
                    (layoutManager as FlexboxLayoutManager).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        alignItems = AlignItems.STRETCH
                    }
                    adapter = orderTimeAdapter
                }
            }

            /**
             * items gets the same list object as sessions, so later adds to it show after a
             * notify.
             */
            fun bind(list: List<BookingTime>) {
                orderTimeAdapter.apply {
                    items = list
                    notifyDataSetChanged()
                }
                // The empty-page tip appears only when the list has no slots.
                itemView.textview_no_time_tip.visibility = if (orderTimeAdapter.items.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private inner class OrderTimeAdapter : RecyclerView.Adapter<OrderTimeAdapter.OrderTimeViewHolder>() {
        var items = listOf<BookingTime>()
        /**
         * Per-cell width for ITEM_COUNT_PER_ROW cells. With a 1080px screen, margin_16dp of 48px
         * and margin_4dp of 12px: (1080 - 96) - (12 * (5 - 1)) = 936, then 936 / 5 = 187px.
         */
        private val itemWith = ((resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.margin_16dp) * 2)
                - (resources.getDimension(R.dimen.margin_4dp) * (ITEM_COUNT_PER_ROW - 1))) / ITEM_COUNT_PER_ROW


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTimeViewHolder {
            return OrderTimeViewHolder(parent)
        }

        override fun onBindViewHolder(holder: OrderTimeViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class OrderTimeViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_store_order_time,
                parent,
                false
            )) {

            init {
                // The fixed width fits ITEM_COUNT_PER_ROW cells per row, which SpaceItemDecoration
                // relies on when it uses the index to find row ends.
                itemView.checked_textview.layoutParams.width = itemWith.toInt()
                // The tag holds the BookingTime set by the last bind, so the click acts on the
                // slot now shown in this cell.
                itemView.checked_textview.setOnClickListener {
                    (it as CheckedTextView).isChecked = !it.isChecked
                    // Only this page's flags are cleared here; the targetBookingTime observer,
                    // which postValue runs later on the main thread, clears the other pages and
                    // redraws.
                    items.forEach { time ->
                        time.isChecked = false
                    }
                    viewModel.targetBookingTime.postValue(this.itemView.checked_textview.tag as BookingTime)
                    (this.itemView.checked_textview.tag as BookingTime).isChecked = true
                }
            }

            fun bind(time: BookingTime) {
                itemView.checked_textview.text = time.time
                // Slots whose status is not "open" are shown disabled, and a disabled view does
                // not fire its click listener.
                itemView.checked_textview.isEnabled = time.status == IS_OPEN
                itemView.checked_textview.isChecked = time.isChecked
                itemView.checked_textview.tag = time
            }

        }
    }

    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            // spacing only between items: the last item of each row gets no right margin
            with(outRect) {
                // With five per row, indices 4, 9, 14… get no right offset and all others get
                // margin_4dp; every cell gets the bottom offset.
                if (itemPosition % ITEM_COUNT_PER_ROW != ITEM_COUNT_PER_ROW - 1) {
                    right = parent.context.resources.getDimension(R.dimen.margin_4dp).toInt() // right margin for all but the last item in a row
                }
                bottom = parent.context.resources.getDimension(R.dimen.margin_4dp).toInt() // bottom margin
            }
        }
    }



    /**
     * The first fetch comes from the bookingData observer; on resume it is repeated only once
     * booking info has loaded at least once.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            if (bookingInfo.value != null) {
                synBookingInfo()
            }
        }
    }

    // views of layout_order_sessions and item_store_order_time
    private val View.recyclerview_order_time get() = findViewById<RecyclerView>(R.id.recyclerview_order_time)
    /**
     * Each access runs findViewById again; nothing is cached.
     */
    private val View.textview_no_time_tip get() = findViewById<TextView>(R.id.textview_no_time_tip)
    private val View.checked_textview get() = findViewById<CheckedTextView>(R.id.checked_textview)

    companion object {

        private const val TAG = "StoreBookingFragment"
        // Shared by the cell width calculation and SpaceItemDecoration, so both must agree.
        private const val ITEM_COUNT_PER_ROW = 5
        private const val SESSIONS_NOON = 0
        private const val SESSIONS_AFTER_NOON = 1
        private const val SESSIONS_EVENING = 2
        // Slots before 14:00 count as noon, from 14:00 up to but not including 17:00 as afternoon,
        // and the rest as evening.
        private const val AFTER_NOON_START_TIME = "14:00"
        private const val EVENING_START_TIME = "17:00"
        // Status value a slot must have to be enabled and confirmable.
        private const val IS_OPEN = "open"


        @JvmStatic
        fun newInstance() =
            StoreBookingFragment()
    }
}
