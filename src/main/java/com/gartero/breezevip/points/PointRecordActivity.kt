/*
 * Shows a member's point history as a pull-to-refresh list of transaction rows, under a header
 * with the point sum and the first expiring-points entry. onCreate attaches the adapter, observes
 * the PointRecordViewModel's spinner, error, record and hint LiveData, then starts the first
 * query. Later queries come from a swipe refresh or from the date-range dialog through
 * onSelectedItem. Each new record sets levelColor from the stored user level, fills the header,
 * and diffs the old and new row lists into the adapter. Rows read that same levelColor, so the
 * record observer has to assign it before any row is bound.
 */
package com.gartero.breezevip.points

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.connection.APIErrHelper
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dialog.AlertSelectDialogFragment
import com.gartero.breezevip.points.vo.Points
import com.gartero.breezevip.points.vo.Records
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.NetworkUtil
import com.gartero.breezevip.util.SharedPreferenceUtil
import com.gartero.breezevip.view.PullDownRefreshHintView

import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.properties.Delegates

import org.json.JSONObject

/**
 * Implements the select-dialog listener so the date-range choice comes back through
 * onSelectedItem.
 */
class PointRecordActivity : AppCompatActivity(), AlertSelectDialogFragment.OnFragmentInteractionListener {

    private lateinit var adapter: PointRecordAdapter
    private lateinit var viewModel: PointRecordViewModel
    /**
     * Delegates.notNull throws if this is read before the first record assigns it; the header and
     * rows are only filled after that assignment.
     */
    private var levelColor by Delegates.notNull<Int>()
    private lateinit var userLevel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_record)
        findViewById<Toolbar>(R.id.toolbar_layout).setNavigationOnClickListener { onBackPressed() }

        findViewById<RecyclerView>(R.id.recyclerview_point_recode).apply {
            // The same adapter is stored in the activity field so the record observer can diff
            // against its current items and replace them.
            adapter = PointRecordAdapter().also { this@PointRecordActivity.adapter = it }
        }

        viewModel = ViewModelProvider(this).get(PointRecordViewModel::class.java).apply {

            // Drives the refresh indicator, including the one the swipe gesture starts, so the
            // gesture's spinner stops when the view model reports it.
            spinner.observe(this@PointRecordActivity) {
                findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = it
            }

            errorMsg.observe(this@PointRecordActivity) {
                // Null or empty messages are ignored, so clearing the error does not open a
                // dialog.
                if (TextUtils.isEmpty(it)) return@observe
                var msg = it
                // When offline, a fixed disconnect message replaces whatever the server or client
                // returned.
                if (!NetworkUtil.checkNetworkStatus(this@PointRecordActivity)) {
                    msg = getString(R.string.error_msg_network_disconnect)
                } else {
                    // The error body is JSON carrying an error code; fall back to the raw text otherwise
                    try {
                        // msg cannot be null here because the empty check above returned on null.
                        // If parsing fails or error_code is missing, the exception is swallowed
                        // and the raw text is shown.
                        val errorObj = JSONObject(msg!!)
                        msg = APIErrHelper.getMessage(this@PointRecordActivity, errorObj.getString("error_code"))
                    } catch (ignored: Exception) {
                    }
                }
                AlertDialogFragment.show(supportFragmentManager, message = msg)
            }

            pointsRecord.observe(this@PointRecordActivity) { record ->
                userLevel = SharedPreferenceUtil.getUserLevel(this@PointRecordActivity)!!
                // Maps the stored level to a colour, for example "B" gives golden, and any code
                // other than "A" or "B" falls through to blue.
                levelColor = when (userLevel) {
                    "A" -> getColor(R.color.card_level_silver)
                    "B" -> getColor(R.color.card_level_golden)
                    else -> getColor(R.color.card_level_blue)
                }

                // Only the first totalPoints entry feeds the expiry fields; an empty list passes
                // null, which blanks both.
                setupPoint(record.pointsSum, record.totalPoints.firstOrNull())
                findViewById<TextView>(R.id.textview_point_recode_empty).run {
                    // The empty-state text shows for a null or empty record list.
                    visibility = if (record.record.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                val result: DiffUtil.DiffResult =
                    DiffUtil.calculateDiff(RecordsDiffUtilCallback(adapter.items, record.record))
                result.dispatchUpdatesTo(adapter)
                adapter.items = record.record
            }

            showPullRefreshHint.observe(this@PointRecordActivity) {
                findViewById<PullDownRefreshHintView>(R.id.pulldown_hint).visibility =
                    if (it) View.VISIBLE else View.GONE
            }

            // The first load uses index 0, the same index space that onSelectedItem passes from
            // the date-range dialog.
            queryPoints(0)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
            AnalyticsControl.logEvent(
                getString(R.string.ga_point_record),
                getString(R.string.ga_pulldown_event),
                getString(R.string.ga_pulldown_event_refresh)
            )
            // The view model's spinner LiveData is what later turns the refresh indicator off.
            viewModel.refresh()
        }

        findViewById<ImageView>(R.id.imageview_select_date).setOnClickListener {
            // Offers the entries of R.array.date_range; the chosen index returns to onSelectedItem
            // under TAG.
            AlertSelectDialogFragment.show(
                supportFragmentManager,
                TAG,
                getString(R.string.point_record_page_select_range_dialog_title),
                R.array.date_range
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(
            this@PointRecordActivity,
            getString(R.string.ga_point_record)
        )
        // Checked on every resume, so the prompt can appear again whenever the activity returns
        // while the condition still holds.
        if (!SharedPreferenceUtil.isDeductible(this)) {
            showSnackBar()
        }
    }

    private fun showSnackBar() {
        // LENGTH_INDEFINITE keeps the prompt up until it is dismissed or replaced.
        val snackbar = Snackbar.make(
            findViewById(R.id.container),
            R.string.prompt_not_fill_all_detail_info,
            Snackbar.LENGTH_INDEFINITE
        )
        // The text lookup uses as?, so a missing or non-TextView child skips the text colour.
        snackbar.view.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.Snackbar_Background_Color,
                null
            )
        )
        (snackbar.view.findViewById<View>(R.id.snackbar_text) as? TextView)?.setTextColor(
            ResourcesCompat.getColor(resources, R.color.Snackbar_Text_Color, null)
        )
        snackbar.show()
    }

    override fun onSelectedItem(tag: String, which: Int) {
        // which is the position chosen in the date-range dialog; tag is not used.
        viewModel.queryPoints(which)
    }

    /**
     * Needs levelColor already assigned, since the labels are recoloured at the end.
     */
    private fun setupPoint(sum: String?, totalPoints: Points?) {
        findViewById<TextView>(R.id.textview_dollars).text = sum
        // Null or empty points give blank text; otherwise the value fills the value_point format.
        findViewById<TextView>(R.id.textview_expire_point).text =
            if (totalPoints?.points.isNullOrEmpty()) "" else String.format(
                getString(R.string.value_point),
                totalPoints?.points
            )
        // The expiry date is normalized by DateUtil.normalizeDotDate before formatting, and is
        // blank when missing.
        findViewById<TextView>(R.id.textview_expire_date).text =
            if (totalPoints?.expire.isNullOrEmpty()) "" else String.format(
                getString(R.string.value_expire),
                DateUtil.normalizeDotDate(totalPoints?.expire)
            )

        findViewById<TextView>(R.id.textview_label_points).setTextColor(levelColor)
        findViewById<TextView>(R.id.textview_dollars).setTextColor(levelColor)
        findViewById<TextView>(R.id.textview_label_dollars).setTextColor(levelColor)
    }

    inner class PointRecordAdapter :
        RecyclerView.Adapter<PointRecordAdapter.ViewHolder>() {

        /**
         * Starts empty, so the first diff reports every incoming row as an insertion.
         */
        var items: List<Records> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bind(items[position])

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_record, parent, false)
            ) {

            /**
             * Rows are recycled, so every field this method may set is reset before the record's
             * currency entries are applied.
             */
            fun bind(records: Records) {
                itemView.apply {
                    findViewById<TextView>(R.id.textview_invoice).text = records.invoice
                    findViewById<TextView>(R.id.textview_branch).text = records.branchName
                    findViewById<TextView>(R.id.textview_date).text =
                        DateUtil.normalizeDotDate(records.date)
                    findViewById<TextView>(R.id.textview_description).text = records.description

                    // Cleared first, since a recycled row may hold types this record lacks.
                    findViewById<TextView>(R.id.textview_used_point).text = ""
                    findViewById<TextView>(R.id.textview_points).text = ""
                    findViewById<TextView>(R.id.textview_dollar).text = ""
                    findViewById<TextView>(R.id.textview_used_coupon).apply {
                        text = ""
                        visibility = View.GONE
                    }

                    // Currency type: 1 used points, 2 earned points, 3 dollars, 4 used coupons
                    records.currency.forEach {
                        // Types other than 1 to 4 are ignored, and a later entry of the same type
                        // overwrites an earlier one.
                        when (it.type) {
                            1 -> findViewById<TextView>(R.id.textview_used_point).text =
                                String.format(
                                    getString(R.string.point_with_unit),
                                    it.value
                                )

                            2 -> findViewById<TextView>(R.id.textview_points).text =
                                String.format(
                                    getString(R.string.point_with_unit),
                                    it.value
                                )

                            3 -> findViewById<TextView>(R.id.textview_dollar).text =
                                String.format(
                                    getString(R.string.dollar_with_unit),
                                    it.value
                                )

                            4 -> findViewById<TextView>(R.id.textview_used_coupon).apply {
                                text = String.format(
                                    getString(R.string.point_record_use_coupon),
                                    abs(it.value)
                                )
                                // A zero value hides the coupon line; a negative one is shown as
                                // its magnitude, so -2 displays as 2.
                                visibility = if (it.value == 0L) View.GONE else View.VISIBLE
                            }
                        }
                    }

                    // The level colour and icon tint are reapplied on every bind.
                    findViewById<TextView>(R.id.textview_points).apply {
                        setTextColor(levelColor)
                        compoundDrawableTintList = ColorStateList.valueOf(levelColor)
                    }

                    findViewById<TextView>(R.id.textview_used_point).apply {
                        setTextColor(levelColor)
                        compoundDrawableTintList = ColorStateList.valueOf(levelColor)
                    }
                }
            }
        }
    }

    /**
     * Feeds DiffUtil from two snapshots of Records lists.
     */
    inner class RecordsDiffUtilCallback(
        private val oldList: List<Records>,
        private val newsList: List<Records>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newsList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity and contents both use equality, so an edited record is reported as a
            // removal plus an insertion, not a change.
            return oldList[oldItemPosition] == newsList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newsList[newItemPosition]
        }
    }

    companion object {
        private const val TAG = "PointRecordActivity"

        @JvmStatic
        fun launch(context: Context) {
            // No extras are passed; the screen loads everything itself once created.
            context.startActivity(Intent(context, PointRecordActivity::class.java))
        }
    }
}
