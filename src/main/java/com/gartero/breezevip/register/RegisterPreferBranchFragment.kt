/*
 * Shows the branch list as selectable items for the preferred-branch step, using the activity's
 * shared RegisterDetailViewModel. Branch data from the view model is copied into a local list that
 * backs the adapter, with every branch checked by default. Confirm submits the checked ids, skip
 * submits all ids, and pull-to-refresh reloads through refresh. The shared spinner state controls
 * the refresh indicator and whether the buttons are enabled.
 */
package com.gartero.breezevip.register

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.member.PreferBranchAdapter

class RegisterPreferBranchFragment : Fragment() {
    private val viewModel: RegisterDetailViewModel by activityViewModels()
    /**
     * This fragment owns the backing list and hands it to the adapter, and it is changed in place
     * so the adapter keeps the same reference.
     */
    private val preferBranchList = ArrayList<PreferBranchAdapter.PreferBranchItem>()
    private lateinit var adapter: PreferBranchAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_prefer_branch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter is assigned, but LiveData delivers values
        // only once the view lifecycle is started, and by then the adapter exists.
        initObserver()
        adapter = PreferBranchAdapter(preferBranchList)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerview_prefer_branch).adapter = adapter
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener {
                viewModel.refresh()
            }
        this.view!!.findViewById<TextView>(R.id.textview_skip)
            .setOnClickListener {
                AnalyticsControl.logEvent(
                    getString(R.string.ga_set_prefer_branch),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_skip)
                )
                // Skip passes the whole list, whether items are checked or not.
                viewModel.skipPreferBranch(preferBranchList)
            }
        this.view!!.findViewById<Button>(R.id.confirmBtn)
            .setOnClickListener {
                AnalyticsControl.logEvent(
                    getString(R.string.ga_set_prefer_branch),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_event_confirm_btn)
                )
                val preferBranchBuffer = StringBuffer()
                // Checked ids are joined with commas, so with items 3 and 7 checked and 5
                // unchecked the result is 3,7.
                for (branch in preferBranchList) {
                    if (branch.isChecked) {
                        if (preferBranchBuffer.isNotEmpty()) {
                            preferBranchBuffer.append(",")
                        }
                        preferBranchBuffer.append(branch.id)
                    }
                }

                val preferBranchString = preferBranchBuffer.toString()
                // When nothing is checked, an alert is shown and no request is sent.
                if (TextUtils.isEmpty(preferBranchString)) {
                    val msg = getString(R.string.error_prefer_branch_alert_msg)
                    AlertDialogFragment.show(childFragmentManager, message = msg)
                    return@setOnClickListener
                }
                viewModel.updatePreferBranch(preferBranchString)
            }

    }

    private fun initObserver() {
        viewModel.spinner.observe(viewLifecycleOwner, Observer {
            val swipeRefreshLayout =
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            // While busy, the refresh indicator shows and both buttons are disabled, which blocks
            // repeat submissions.
            swipeRefreshLayout.isRefreshing = it
            view!!.findViewById<TextView>(R.id.textview_skip).isEnabled = it.not()
            view!!.findViewById<Button>(R.id.confirmBtn).isEnabled = it.not()
        })

        viewModel.branchList.observe(viewLifecycleOwner, Observer {
            // Each reload rebuilds the items with isChecked set to true, so any earlier unchecks
            // are lost on refresh.
            val newPreferBranchList = it.map { branch ->
                PreferBranchAdapter.PreferBranchItem(branch.id, branch.name).apply { isChecked = true }
            }
            preferBranchList.clear()
            preferBranchList.addAll(newPreferBranchList)
            adapter.notifyDataSetChanged()
        })
    }
}
