/*
 * Shows the shops of the selected branch that take bookings or a waiting queue, with meal-session
 * tabs that depend on the search date and the current time. The fragment builds its adapter in
 * onViewCreated, then in onActivityCreated observes the activity-scoped StoreListViewModel: a new
 * search date rebuilds the tabs, a branch value triggers a restaurant sync, and new restaurant
 * data is diffed into the adapter. The selected tab's SessionsType drives the adapter, which shows
 * either queue status or that session's open time slots for the search day. Tapping a row, its
 * wait button or a time slot opens StoreInfoActivity with a BookingData built from the row's shop,
 * the search date and the view model's people count.
 */
package com.gartero.breezevip.store

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.model.BranchCanWaitingAndBooking
import com.gartero.breezevip.model.RestaurantInfo
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingsFragment : Fragment() {

    /**
     * Created in onViewCreated; the tab listener and every LiveData observer write to it, so it
     * must exist before any tab is added or any value is observed.
     */
    private lateinit var adapter: BookingsAdapter
    /**
     * Obtained from the hosting activity, so its LiveData is shared with anything else using that
     * activity's StoreListViewModel.
     */
    private lateinit var viewModel: StoreListViewModel

    companion object {
        private const val TAG = "BookingsFragment"

        fun newInstance() = BookingsFragment()

        /**
         * Stored as each tab's tag and read back in onTabSelected; WAITING shows queue status, the
         * other three filter bookable time slots by time of day.
         */
        private enum class SessionsType {
            NOON, AFTER_NOON, EVENING, WAITING
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bookings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting a tab copies its SessionsType tag into the adapter, whose setter rebinds every
        // row; reselecting or unselecting does nothing.
        requireView().findViewById<TabLayout>(R.id.tab_layout_store_bookings)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Log.d(TAG, "onTabSelected tab: ${tab?.tag}")
                    tab?.tag?.let {
                        // The cast holds because setupTab only puts SessionsType values in tab
                        // tags.
                        adapter.sessions = it as SessionsType
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

            })

        // No tab exists yet when the listener is registered, so it cannot fire before the adapter
        // is assigned here.
        adapter = BookingsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview_store_bookings).adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(StoreListViewModel::class.java)
        }
        // Null dates are skipped; otherwise the tabs are rebuilt first, which may already set
        // adapter.sessions through the selected tab, and then the adapter gets the date and
        // derives its search day from it.
        viewModel?.searchDate?.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            setupTab(it)
            adapter.searchDate = it
        })
        // Every branch value delivered here, including one already held when observing starts,
        // asks the view model to reload the restaurant data.
        viewModel?.targetBranch?.observe(viewLifecycleOwner, Observer {
            viewModel.syncRestaurant()
        })
        // The error group shows when the shop list is null or empty. The diff is computed against
        // the adapter's current items before items is replaced, matching rows through
        // StoreDiffUtilCallback.
        viewModel?.restaurant?.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Group>(R.id.group_error).visibility =
                if (it?.waitingBookingBranchShops?.isNotEmpty() == true) View.GONE else View.VISIBLE
            DiffUtil.calculateDiff(
                StoreDiffUtilCallback(
                    adapter.items,
                    it?.waitingBookingBranchShops ?: emptyList()
                )
            ).dispatchUpdatesTo(adapter)
            adapter.items = it?.waitingBookingBranchShops ?: emptyList()
        })
        // Seeds the search date with the current moment; postValue delivers it later on the main
        // thread, which builds the first set of tabs.
        viewModel?.searchDate?.postValue(Date())
    }

    /**
     * True only when searchDate is strictly later than the current instant; the Taiwan locale does
     * not change that instant. A search date later today, such as 23:00 checked at 20:00, also
     * counts as after.
     */
    private fun afterToday(searchDate: Date): Boolean {
        val today = Calendar.getInstance(Locale.TAIWAN).run {
            time
        }
        return searchDate.after(today)
    }

    /**
     * Tabs are cleared and rebuilt on every call. For a later date all three meal tabs are added
     * and noon is selected; otherwise only sessions whose cutoff has not passed are added, each
     * inserted at index 0 so the order ends up noon, afternoon, evening, and the waiting tab is
     * appended last and selected.
     */
    private fun setupTab(searchDate: Date) {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout_store_bookings)
        tabLayout.removeAllTabs()
        if (afterToday(searchDate)) {//今天以後：午、中餐、晚餐
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = getString(R.string.order_noon)
                    tag = SessionsType.NOON
                }, true
            )
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = getString(R.string.order_afternoon)
                    tag = SessionsType.AFTER_NOON
                },
            )
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = getString(R.string.order_evening)
                    tag = SessionsType.EVENING
                },
            )
            adapter.sessions = SessionsType.NOON
        } else {
            val timeMillisNow = Calendar.getInstance(Locale.TAIWAN)
            // Today's date with minutes, seconds and milliseconds zeroed; only the hour changes
            // below, so the checks compare now against exactly 17:00, 14:00 and 11:00.
            val timeMillisTarget = Calendar.getInstance(Locale.TAIWAN).apply {
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // The cutoffs are inclusive: at exactly 14:00:00.000 the afternoon tab is still added.
            // Example at 15:30: only the 17:00 check passes, so the tabs are evening then waiting,
            // with waiting selected.
            timeMillisTarget.set(Calendar.HOUR_OF_DAY, 17)
            if (timeMillisNow.timeInMillis <= timeMillisTarget.timeInMillis) {//有午、中餐、晚餐、立即候位：晚餐、中餐、午餐
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        text = getString(R.string.order_evening)
                        tag = SessionsType.EVENING
                    }, 0
                )
            }
            timeMillisTarget.set(Calendar.HOUR_OF_DAY, 14)
            if (timeMillisNow.timeInMillis <= timeMillisTarget.timeInMillis) {//有中餐、午餐、立即候位：中餐、午餐
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        text = getString(R.string.order_afternoon)
                        tag = SessionsType.AFTER_NOON
                    }, 0
                )
            }
            timeMillisTarget.set(Calendar.HOUR_OF_DAY, 11)
            if (timeMillisNow.timeInMillis <= timeMillisTarget.timeInMillis) {//有午餐：午餐
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        text = getString(R.string.order_noon)
                        tag = SessionsType.NOON
                    }, 0
                )
            }
            // Added with setSelected true, which selects it and, through the listener, switches
            // the adapter to WAITING.
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = getString(R.string.order_wait)
                    tag = SessionsType.WAITING
                }, true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh each time the fragment resumes; viewModel is already set
        // because onActivityCreated runs before onResume.
        viewModel.refresh()
    }

    /**
     * Inner so rows can read the fragment's viewModel for the branch name and people count.
     */
    private inner class BookingsAdapter :
        RecyclerView.Adapter<BookingsAdapter.BookingsViewHolder>() {
        /**
         * A non-null date also updates searchDay, formatted as yyyy-MM-dd in the Taiwan locale to
         * match slot dates in initSessions; setting null keeps the previous searchDay.
         */
        var searchDate: Date? = null
            set(value) {
                value?.run {
                    searchDay = DateUtil.transTimestampToDate(time, Locale.TAIWAN, "yyyy-MM-dd")
                }
                field = value
            }
        /**
         * Replaced whole by the restaurant observer after the diff is dispatched; never changed in
         * place here.
         */
        var items:
                List<RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean> = ArrayList()
        private var searchDay: String? = null

        /**
         * Starts as WAITING until a tab is selected; every assignment, even of the same value,
         * rebinds all rows via notifyDataSetChanged.
         */
        var sessions: SessionsType = SessionsType.WAITING
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        /**
         * Parses HH:mm into a Date on the epoch day, so comparisons in initSessions are by time of
         * day only.
         */
        private val timeFormat: SimpleDateFormat =
            SimpleDateFormat("HH:mm", Locale.TAIWAN)

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): BookingsViewHolder {
            return BookingsViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: BookingsViewHolder, position: Int) {
            holder.bind(items[position])
        }

        /**
         * Each row shows one shop; bind stores that shop in itemView.tag, and all three click
         * handlers cast it back from there.
         */
        inner class BookingsViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_store_booking_list,
                        parent,
                        false
                    )
            ) {
            /**
             * Shared by every time-slot view of this row; the slot's tag holds its HH:mm string,
             * passed as targetTime with the booking tab type.
             */
            private val timeOnClickListener = View.OnClickListener {
                val waitingBookingBranchShopsBean =
                    itemView.tag as RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean

                StoreInfoActivity.launch(
                    context = it.context,
                    shopName = waitingBookingBranchShopsBean.shop_name,
                    tabType = "shop_tab_type_booking",
                    bookingInfo = BookingData(
                        sid_branch = waitingBookingBranchShopsBean.id,
                        branchId = waitingBookingBranchShopsBean.fkBranchId,
                        shop_id = waitingBookingBranchShopsBean.shop_id,
                        targetDate = searchDate!!,
                        targetTime = it.tag as String,
                        peopleCount = viewModel.people.value!!
                    )
                )

            }

            init {
                // Opens the waiting tab with an empty target time; the button is visible only when
                // the WAITING tab is active and the status is present, not close, and has an
                // estimate.
                itemView.findViewById<TextView>(R.id.textview_wait_btn).setOnClickListener {
                    val waitingBookingBranchShopsBean =
                        itemView.tag as RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean

                    StoreInfoActivity.launch(
                        context = itemView.context,
                        shopName = waitingBookingBranchShopsBean.shop_name,
                        tabType = "shop_tab_type_waiting",
                        bookingInfo = BookingData(
                            sid_branch = waitingBookingBranchShopsBean.id,
                            branchId = waitingBookingBranchShopsBean.fkBranchId,
                            shop_id = waitingBookingBranchShopsBean.shop_id,
                            targetDate = searchDate!!,
                            targetTime = "",
                            peopleCount = viewModel.people.value!!
                        )
                    )
                }
                // Tapping anywhere else on the row opens the shop detail tab.
                itemView.setOnClickListener {
                    val waitingBookingBranchShopsBean =
                        itemView.tag as RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean

                    StoreInfoActivity.launch(
                        context = itemView.context,
                        shopName = waitingBookingBranchShopsBean.shop_name,
                        tabType = "shop_tab_type_detail",
                        bookingInfo = BookingData(
                            sid_branch = waitingBookingBranchShopsBean.id,
                            branchId = waitingBookingBranchShopsBean.fkBranchId,
                            shop_id = waitingBookingBranchShopsBean.shop_id,
                            targetDate = searchDate!!,
                            targetTime = "",
                            peopleCount = viewModel.people.value!!
                        )
                    )
                }
            }

            /**
             * Views are recycled, so each branch sets the visibility of every view it touches.
             * setupWaitingText runs before the session branch so the booking branch can hide the
             * wait button it may have just shown.
             */
            fun bind(shop: RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean) {
                with(itemView) {
                    ImageAdapter.loadWithRoundedCorners(
                        context = itemView.context,
                        imageUri = shop.appLogoImage.path,
                        imageView = itemView.findViewById<ImageView>(R.id.imageview_store_loogo),
                        roundingRadius = this.resources.getDimension(R.dimen.store_app_logo_corner_radius)
                            .toInt()
                    )
                    findViewById<TextView>(R.id.textview_store_name).text = shop.shop_name
                    setupDescription(shop)
                    setupWaitingText(shop.waitingAndBookingInfo.waitingInfo)
                    if (this@BookingsAdapter.sessions == SessionsType.WAITING) {//候位
                        findViewById<HorizontalScrollView>(R.id.scrollview_order_time).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.textview_no_time_tip).visibility = View.GONE
                        findViewById<Group>(R.id.group_wait_info).visibility = View.VISIBLE
                    } else {
                        findViewById<HorizontalScrollView>(R.id.scrollview_order_time).visibility =
                            View.VISIBLE
                        findViewById<Group>(R.id.group_wait_info).visibility = View.GONE
                        findViewById<TextView>(R.id.textview_wait_btn).visibility = View.GONE
                        initSessions(
                            shop.waitingAndBookingInfo.bookingInfo
                        )
                    }
                    // The click handlers cast this tag back to the shop bean, so it must always be
                    // the bean bound here.
                    tag = shop
                }
            }

            /**
             * Joins floor names with "、", builds "area floors", and appends " | cuisines" only
             * when there is a cuisine name. Example: area A, floors 1F and 2F, cuisines X and Y
             * give "A 1F、2F | X、Y"; with no cuisines, "A 1F、2F".
             */
            private fun setupDescription(shop: RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean) {
                // The area is the name of the view model's selected branch, not a field of the
                // shop.
                val area = viewModel.targetBranch.value?.name
                var floors = ""
                shop.floors?.forEach {
                    if (!TextUtils.isEmpty(floors)) {
                        floors += "、"
                    }
                    floors += it.name
                }
                var cuisines = ""
                shop.cuisines?.forEach {
                    if (!TextUtils.isEmpty(cuisines)) {
                        cuisines += "、"
                    }
                    cuisines += it.name
                }
                var description = "$area $floors"
                if (!TextUtils.isEmpty(cuisines)) {
                    description += " | $cuisines"
                }
                itemView.findViewById<TextView>(R.id.textview_store_description).text = description
            }

            /**
             * Clears both texts and hides the button first so a recycled row shows nothing stale.
             * A missing status or estimate shows the null title; status "close" in any letter case
             * shows the closed title; any other status shows the waiting count when above zero,
             * the rounded minutes when above zero, and the wait button.
             */
            private fun setupWaitingText(
                waitingInfoBean: RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean.WaitingAndBookingInfoBean.WaitingInfoBean?
            ) {
                itemView.findViewById<TextView>(R.id.textview_wait_people).text = null
                itemView.findViewById<TextView>(R.id.textview_wait_state).text = null
                itemView.findViewById<TextView>(R.id.textview_wait_btn).visibility = View.GONE
                if (waitingInfoBean?.status == null
                    || waitingInfoBean?.estimatedWaitingMinutes == null
                ) {
                    itemView.findViewById<TextView>(R.id.textview_wait_state).setText(R.string.wait_btn_title_null)
                    return
                }
                when (waitingInfoBean.status!!.lowercase(Locale.getDefault())) {
                    "close" -> {
                        itemView.findViewById<TextView>(R.id.textview_wait_state).text =
                            getString(R.string.wait_btn_title_close)
                        return
                    }
                    else -> {
                        if (waitingInfoBean.waitingCount > 0) {
                            itemView.findViewById<TextView>(R.id.textview_wait_people).text =
                                waitingInfoBean.waitingCount.toString() + getString(R.string.wait_info)
                        }
                        // Math.rint rounds half to even, so 2.5 minutes shows 2 and 3.5 shows 4; a
                        // result of 0 leaves the state text empty.
                        Math.rint(waitingInfoBean.estimatedWaitingMinutes as Double)
                            .toInt()
                            .let {
                                if (it > 0) {
                                    itemView.findViewById<TextView>(R.id.textview_wait_state).text =
                                        getString(R.string.wait_time) + it + getString(R.string.wait_time_m)
                                }
                            }
                        itemView.findViewById<TextView>(R.id.textview_wait_btn).visibility =
                            View.VISIBLE
                    }
                }
            }

            /**
             * Keeps slots dated on searchDay with status "open", then adds a button for those in
             * the current session. On HH:mm times, NOON takes times before 14:00, AFTER_NOON 14:00
             * to 16:59, EVENING 17:00 onward; "14:00" appears only under AFTER_NOON and "13:59"
             * only under NOON.
             */
            private fun initSessions(
                bookingInfoBean: RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean.WaitingAndBookingInfoBean.BookingInfoBean
            ) {
                // Removes slot buttons left from this recycled row's previous bind.
                itemView.findViewById<LinearLayout>(R.id.layout_order_time).removeAllViews()
                bookingInfoBean.defaultX.filter {
                    it.date == searchDay && it.status == "open"
                }.let {
                    // The tip depends on the whole day's open slots, before the session filter, so
                    // it stays hidden when the day has slots even if the selected session has
                    // none.
                    itemView.findViewById<TextView>(R.id.textview_no_time_tip).visibility =
                        if (it.isNotEmpty()) View.GONE else View.VISIBLE
                    it.forEach {
                        val date = timeFormat.parse(it.time)!!
                        when (sessions) {
                            SessionsType.NOON -> {
                                if (date.before(timeFormat.parse("14:00"))) {
                                    addTime(it.time)
                                }
                            }
                            SessionsType.AFTER_NOON -> {
                                if (date.after(timeFormat.parse("13:59"))
                                    && date.before(timeFormat.parse("17:00"))
                                ) {
                                    addTime(it.time)
                                }
                            }
                            SessionsType.EVENING -> {
                                if (date.after(timeFormat.parse("16:59"))) {
                                    addTime(it.time)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            /**
             * Inflates one slot view without attaching it, labels it with the time, keeps the time
             * in its tag for timeOnClickListener, then adds it to the row's time strip.
             */
            private fun addTime(time: String) {
                val view = LayoutInflater.from(itemView.context)
                    .inflate(
                        R.layout.view_store_session_time,
                        itemView.findViewById<LinearLayout>(R.id.layout_order_time),
                        false
                    ).apply {
                        findViewById<TextView>(R.id.textview).run {
                            text = time
                            tag = time
                            setOnClickListener(timeOnClickListener)
                        }
                    }
                itemView.findViewById<LinearLayout>(R.id.layout_order_time).addView(view)
            }
        }
    }

    /**
     * Matches rows by shop id and treats a row as unchanged when the beans compare equal with ==,
     * which uses the bean's equals.
     */
    class StoreDiffUtilCallback(
        private val oldItems: List<RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean>,
        private val newsItems: List<RestaurantInfo.DataBean.BranchBean.WaitingBookingBranchShopsBean>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize() = newsItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].id == newsItems[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newsItems[newItemPosition]
    }
}
