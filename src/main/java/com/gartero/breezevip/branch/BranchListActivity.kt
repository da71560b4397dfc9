/*
 * Shows the branch list from BranchListViewModel and lets the user call, email, navigate to, or
 * open the details or service page of each branch. onCreate links swipe-to-refresh to
 * viewModel.syncBranchList, observes the spinner, errorMsg and branches LiveData, and starts one
 * sync at once. Each new branch list is diffed against the adapter's current items with
 * BranchDiffUtil before it replaces them. An error emission adds or updates one tagged
 * ErrorFragment, and the next list delivery removes it. Calls go through a CALL_PHONE permission
 * check, and targetCallPhone lets onRequestPermissionsResult repeat the call after the user grants
 * it.
 */
package com.gartero.breezevip.branch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.app.EmbeddedWebPage
import com.gartero.breezevip.database.entity.Branch
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil

class BranchListActivity : AppCompatActivity() {
    // Number kept so the call can be retried once the permission is granted
    private var targetCallPhone: String? = null
    /**
     * Created lazily and scoped to this activity, so it keeps its state across configuration
     * changes while observers are registered again in each onCreate.
     */
    private val viewModel: BranchListViewModel by viewModels()
    /**
     * Must be assigned before the branches observer is registered, because that observer reads
     * adapter.items.
     */
    private lateinit var adapter: BranchListAdapter

    private inner class BranchListAdapter : RecyclerView.Adapter<BranchListAdapter.ViewHolder>() {

        /**
         * Holds the list on screen and starts empty, so the first delivery diffs as pure inserts;
         * it is replaced only after the diff, so BranchDiffUtil always receives the displayed list
         * as the old side.
         */
        var items: List<Branch> = arrayListOf()

        /**
         * Click listeners are attached once in init and read the current branch, number or address
         * from view tags, so rebinding a recycled holder only has to refresh those tags.
         */
        private inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_branch, parent, false)) {
            fun bind(branch: Branch) {
                val context = itemView.context
                ImageAdapter.load(context, branch.image, R.drawable.all_place_holder_large, itemView.findViewById(R.id.image_branch) as ImageView)
                itemView.findViewById<TextView>(R.id.textview_branch_name).text = branch.transName
                // Opening hours are treated as HTML; a null or empty value leaves the field blank.
                if (!TextUtils.isEmpty(branch.openingHours)) {
                    itemView.findViewById<TextView>(R.id.textview_open_time).text =
                        Html.fromHtml(branch.openingHours)
                } else {
                    // Clearing is needed because holders are recycled; without it a branch with no
                    // hours would show the previous branch's hours.
                    itemView.findViewById<TextView>(R.id.textview_open_time).text = ""
                }
                itemView.findViewById<TextView>(R.id.textview_address).text = branch.address
                itemView.findViewById<TextView>(R.id.textview_number).text = branch.telephone

                // The call button is disabled for a null or empty number, and its tag carries the
                // number to the listener in init.
                itemView.findViewById<ImageView>(R.id.btn_call).isEnabled = !TextUtils.isEmpty(branch.telephone)
                itemView.findViewById<ImageView>(R.id.btn_call).tag = branch.telephone

                // Same rule for navigation: disabled without an address, and the tag carries the
                // address.
                itemView.findViewById<ImageView>(R.id.btn_navigation).isEnabled = !TextUtils.isEmpty(branch.address)
                itemView.findViewById<ImageView>(R.id.btn_navigation).tag = branch.address
                itemView.findViewById<TextView>(R.id.textview_branch_info).tag = branch
                // The null-safe comparison treats a null serviceUrl as empty, so the button shows
                // only for a non-empty URL.
                itemView.findViewById<TextView>(R.id.btn_detail).visibility = if (branch.serviceUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.btn_detail).tag = branch

                itemView.tag = branch
            }

            init {
                itemView.findViewById<TextView>(R.id.textview_branch_info)
                    .setOnClickListener {
                        val branch = it.tag as Branch
                        val category =
                            itemView.context.getString(R.string.ga_category_button)
                        val action =
                            itemView.context.getString(R.string.ga_action_click)
                        // The label is built from branch.name, not transName, which is the text
                        // shown in the row.
                        val label = String.format(
                            itemView.context.getString(R.string.ga_label_format),
                            itemView.context.getString(R.string.ga_label_store_list),
                            branch.name
                        )
                        AnalyticsControl.logEvent(
                            category,
                            action,
                            label
                        )
                        BranchDetailActivity.launch(itemView.context, branch.id, null)
                    }
                itemView.findViewById<ImageView>(R.id.btn_call)
                    .setOnClickListener {
                        // The tag holds branch.telephone set in bind; the button is disabled when
                        // that value is empty.
                        makePhoneCall(it.tag as String)
                    }
                itemView.findViewById<ImageView>(R.id.btn_email)
                    .setOnClickListener {
                        sendEmail()
                    }
                itemView.findViewById<ImageView>(R.id.btn_navigation)
                    .setOnClickListener {
                        navigate(it.tag as String)
                    }
                itemView.findViewById<TextView>(R.id.btn_detail)
                    .setOnClickListener {
                        // The "as?" cast yields null when the tag is not a Branch, and the click
                        // then does nothing.
                        val branch = it.tag as? Branch
                        // Only the "value" query parameter of serviceUrl is passed on, e.g.
                        // "…?value=abc" passes "abc"; when there is no such parameter, null is
                        // passed.
                        branch?.serviceUrl?.let {
                            startActivity(
                                EmbeddedWebPage.getIntent(
                                    this@BranchListActivity,
                                    null,
                                    Uri.parse(it)
                                        .getQueryParameter("value"),
                                    null,
                                    true,
                                    true,
                                    R.style.WebViewBlack
                                )
                            )
                        }
                    }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is cancelled, and only one permission is ever
        // requested, so index 0 is its result.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE && grantResults.isNotEmpty()) {
            if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                showPermissionCallDenyTip()
            } else {
                if (!TextUtils.isEmpty(targetCallPhone)) {
                    // The retry goes back through makePhoneCall, which checks the permission again
                    // before dialing.
                    makePhoneCall(targetCallPhone!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branch_list)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { _ -> finish() }
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.syncBranchList()
        }
        adapter = BranchListAdapter()
        findViewById<RecyclerView>(R.id.recycler_branches).adapter = adapter
        // The refresh indicator follows the view model's spinner, so a pull refresh stops spinning
        // only when the view model reports it.
        viewModel.spinner.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
        }
        // The message text is only logged; what the user sees is chosen by showErrorFragment from
        // the network state.
        viewModel.errorMsg.observe(this) {
            Log.d(TAG, "errorMsg: $it")
            showErrorFragment()
        }
        // Any list delivery, including an empty one, removes the error screen.
        viewModel.branches.observe(this) {
            closeErrorFragment()
            Log.d(TAG, "adapter.items: ${adapter.items.getOrNull(0)?.transName}, branches: ${it.getOrNull(0)?.transName}")
            // The diff is computed on the main thread against the list still held by the adapter.
            val diff = DiffUtil.calculateDiff(BranchDiffUtil(adapter.items, it))
            diff.dispatchUpdatesTo(adapter)
            // The notifications only schedule a layout pass, so the binds they cause read the new
            // items assigned here.
            adapter.items = it
        }
        // Runs on every onCreate, so a recreated activity syncs again.
        viewModel.syncBranchList()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_branch_list_info))
    }

    private fun showErrorFragment() {
        // Offline gives the network icon and message; otherwise the generic failure pair is used.
        val error = if (!NetworkUtil.checkNetworkStatus(this)) {
            R.drawable.all_network_error_100dp to getString(R.string.error_msg_network_disconnect)
        } else {
            R.drawable.all_common_fail_100dp to getString(
                R.string.error_msg_common_fail
            )
        }
        // The lookup by the class's simple name as a tag means repeated errors reuse one fragment
        // instead of stacking new ones.
        var fragment = supportFragmentManager.findFragmentByTag(ErrorFragment::class.java.simpleName) as? ErrorFragment
        if (fragment == null) {
            fragment = ErrorFragment.newInstance(error.first, error.second)
        }
        // An attached fragment is updated in place; otherwise it is added into layout_content
        // under the same tag that the lookups use.
        if (fragment.isAdded) {
            fragment.setIcon(error.first)
            fragment.setTitle(error.second)
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_content, fragment, ErrorFragment::class.java.simpleName)
                .commit()
        }
    }

    private fun closeErrorFragment() {
        // Does nothing when no error fragment is attached.
        val fragment = supportFragmentManager.findFragmentByTag(ErrorFragment::class.java.simpleName)
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun makePhoneCall(phoneNumber: String) {
        // Stored before the check so that a later grant can repeat this call.
        targetCallPhone = phoneNumber
        if (checkPermission()) {
            AnalyticsControl.logEvent(
                getString(R.string.ga_branch_info),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_phone_call)
            )
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it either shows the
     * settings snackbar, when the user has denied before, or starts the request, and it returns
     * false; the call then continues in onRequestPermissionsResult.
     */
    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                showPermissionCallDenyTip()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), PERMISSIONS_REQUEST_CALL_PHONE)
            }
            return false
        }
        return true
    }

    private fun showPermissionCallDenyTip() {
        // The action opens this app's system settings page, where the permission can be granted by
        // hand.
        Snackbar.make(findViewById<CoordinatorLayout>(R.id.layout_snack_bar), getString(R.string.permission_request_phone_call_msg), Snackbar.LENGTH_LONG)
            .setAction(R.string.common_setting) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .show()
    }

    private fun sendEmail() {
        AnalyticsControl.logEvent(
            getString(R.string.ga_branch_info),
            getString(R.string.ga_click_event),
            getString(R.string.ga_click_event_send_mail)
        )
        // The mailto URI has no address; the recipient comes from EXTRA_EMAIL. The intent is
        // started only when some activity resolves it, so with no mail app the click does nothing.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.service_email_address)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_email_subject))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }

    }

    private fun navigate(address: String) {
        AnalyticsControl.logEvent(
            getString(R.string.ga_branch_info),
            getString(R.string.ga_click_event),
            getString(R.string.ga_click_event_navi)
        )
        // The address is URI-encoded, so "12 Main St" becomes "12%20Main%20St" in the query.
        val uri = "http://maps.google.co.in/maps?q=${Uri.encode(address)}"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /**
     * Gives DiffUtil the old and new lists so it can emit minimal insert, remove, move and change
     * notifications.
     */
    private inner class BranchDiffUtil(private val oldItems: List<Branch>, private val newsItems: List<Branch>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newsItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id, so a branch whose other fields change is updated in place
            // rather than removed and re-inserted.
            return oldItems[oldItemPosition].id == newsItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Content equality uses Branch.equals, so whether an edited branch is rebound depends
            // on how Branch defines equality.
            return oldItems[oldItemPosition] == newsItems[newItemPosition]
        }
    }

    companion object {
        private const val TAG = "BranchListActivity"
        /**
         * Matched in onRequestPermissionsResult to pick out the CALL_PHONE request.
         */
        private const val PERMISSIONS_REQUEST_CALL_PHONE = 1000

        @JvmStatic
        fun launch(content: Context) {
            content.startActivity(Intent(content, BranchListActivity::class.java))
        }
    }
}
