/*
 * Shows one branch's floors as swipeable tabbed pages, each holding that floor's shop list, all
 * driven by LiveData in a BranchDetailViewModel. onCreate first wires up the views and then
 * registers observers. When branches load, the branch named by the intent's id becomes
 * targetBranch. Each targetBranch value rebuilds the pager adapter, re-attaches the tab mediator
 * and jumps to the requested floor. Selecting a page asks the view model for that floor's shops,
 * and picking a branch in the dialog posts a new targetBranch. An error adds an ErrorFragment over
 * the content, and the next successful branches load removes it.
 */
package com.gartero.breezevip.branch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.BranchListDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.model.BranchInfo
import com.gartero.breezevip.util.NetworkUtil

class BranchDetailActivity : AppCompatActivity(), BranchListDialogFragment.OnInteractionFragmentListener {

    companion object {

        private const val TAG = "BranchDetailActivity"
        private const val EXTRA_BRANCH_ID = "branchId"
        private const val EXTRA_FLOOR = "FLOOR"
        private const val DEFAULT_FLOOR = "1F"

        @JvmStatic
        fun launch(context: Context, branchId: String, floor: String? = DEFAULT_FLOOR) {
            context.startActivity(getIntent(context, branchId, floor))
        }

        @JvmStatic
        fun getIntent(context: Context, branchId: String, floor: String? = DEFAULT_FLOOR) = Intent(context, BranchDetailActivity::class.java).apply {
            putExtra(EXTRA_BRANCH_ID, branchId)
            putExtra(EXTRA_FLOOR, floor)
        }
    }

    private lateinit var viewModel: BranchDetailViewModel
    /**
     * Replaced on every targetBranch value; the page callback reads its floors to turn a page
     * position into a floor id.
     */
    private lateinit var branchInfoAdapter: BranchInfoAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branch_detail)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<ViewPager2>(R.id.viewpager_branch_detail).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d(TAG, "viewpager_branch_detail onPageSelected position: $position")
                // A branch with no floors has no floor to map the position to.
                if (branchInfoAdapter.floors.isEmpty()) return
                viewModel.syncFloorShops(branchInfoAdapter.floors[position].id)
            }
        })
        findViewById<TextView>(R.id.textview_branch_spinner).setOnClickListener {
            // Turns the loaded branches into id/name pairs; before any branch data has loaded, the
            // click does nothing.
            val branches = viewModel.branches.value?.data?.let { dataBean -> dataBean.branches.map { BranchListDialogFragment.Branch(it.id, it.name) } } ?: return@setOnClickListener

            BranchListDialogFragment.show(supportFragmentManager, ArrayList(branches), viewModel.targetBranchId)
        }

        // Connect the TabLayout with ViewPager2
        val tabLayoutBranchFloor = findViewById<TabLayout>(R.id.tab_layout_branch_floor)
        // Tab titles come from targetBranch's floors by position; getOrNull yields a null title
        // when the position is past the current floor list.
        tabLayoutMediator = TabLayoutMediator(tabLayoutBranchFloor, findViewById(R.id.viewpager_branch_detail)) { tab, position ->
            tab.text = viewModel.targetBranch.value?.floors?.getOrNull(position)?.name
        }

        // The outer pull reloads all branch data, while the inner pull only reloads the current
        // floor's shops.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.syncBranchesInfo()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_detail_layout).setOnRefreshListener {
            viewModel.syncFloorShops()
        }
        // Observers are registered before syncBranchesInfo is called at the end of onCreate, so
        // the first results reach them.
        viewModel = ViewModelProvider(this).get(BranchDetailViewModel::class.java).apply {
            spinnerAll.observe(this@BranchDetailActivity) { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it }
            spinnerDetail.observe(this@BranchDetailActivity) { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_detail_layout).isRefreshing = it }
            errorMsg.observe(this@BranchDetailActivity) {
                Log.d(TAG, "error: $it")
                // Re-enables the outer pull so the user can retry after a failure.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true

                showErrorFragment()
            }
            branches.observe(this@BranchDetailActivity) {
                // Once branches data is loaded the outer pull to refresh is disabled
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false

                closeErrorFragment()

                val branchList = it?.data?.branches
                // Update target branch
                branchList?.find { the -> the.id == intent.getStringExtra(EXTRA_BRANCH_ID)!! }?.let { targetBranch.postValue(it) }

                // Show the branch switcher only when there are branches
                findViewById<TextView>(R.id.textview_branch_spinner).visibility = if (branchList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            targetBranch.observe(this@BranchDetailActivity) {
                if (it == null) return@observe
                // Update shared data
                targetBranchId = it.id

                // Update views
                findViewById<ViewPager2>(R.id.viewpager_branch_detail).adapter = BranchInfoAdapter(this@BranchDetailActivity, it.floors, it.floor_descriptions).also { adapter ->
                    branchInfoAdapter = adapter
                }
                // TabLayoutMediator refuses a second attach, so a mediator that is already
                // attached is detached first, letting the tabs rebuild from the new adapter.
                if (tabLayoutMediator.isAttached) tabLayoutMediator.detach()
                tabLayoutMediator.attach()
                findViewById<TextView>(R.id.textview_branch_spinner).text = it.name

                // Jump to specific floor
                val targetFloor = intent.getStringExtra(EXTRA_FLOOR) ?: it.default_floor ?: DEFAULT_FLOOR
                Log.d(TAG, "targetFloor: $targetFloor")
                // Every floor whose name matches posts a jump, so with duplicate names the last
                // one posted wins; posting waits until the new adapter has been laid out.
                it.floors.forEachIndexed { index, floorsBean ->
                    if (floorsBean.name == targetFloor) {
                        findViewById<ViewPager2>(R.id.viewpager_branch_detail).post {
                            Log.d(TAG, "viewpager_branch_detail post index: $index")
                            findViewById<ViewPager2>(R.id.viewpager_branch_detail)?.setCurrentItem(index, false)
                        }
                    }
                }
            }
        }

        // Start doing without user action
        viewModel.syncBranchesInfo()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_branch_info))
    }

    override fun onItemClicked(targetBranch: BranchListDialogFragment.Branch) {
        // Resolves the picked id back to the full branch from the loaded data; an unknown id is
        // ignored.
        viewModel.branches.value?.data?.branches?.firstOrNull { it.id == targetBranch.id }?.let { viewModel.targetBranch.postValue(it) }
    }

    private fun showErrorFragment() {
        // Picks the icon and message by connectivity: the network-error pair when offline,
        // otherwise the generic failure pair.
        val errorPair = when {
            !NetworkUtil.checkNetworkStatus(this) -> Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
            else -> Pair(R.drawable.all_common_fail_100dp, getString(R.string.error_msg_common_fail))
        }
        var errorFragment = supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
        // There are three cases: with no fragment, a new one is created and added; with one
        // already added, it is updated in place; with one found but not added, it is added again.
        when (errorFragment) {
            null -> {
                errorFragment = ErrorFragment.newInstance(errorPair.first, errorPair.second)
            }
            else -> when (errorFragment.isAdded) {
                true -> {
                    errorFragment.run {
                        setIcon(errorPair.first)
                        setTitle(errorPair.second)
                    }
                    return
                }
                else -> {}
            }
        }
        supportFragmentManager.beginTransaction()
                .add(R.id.layout_content, errorFragment, "ErrorFragment")
                .commit()
    }

    /**
     * Does nothing when no ErrorFragment is present.
     */
    private fun closeErrorFragment() {
        supportFragmentManager.findFragmentByTag("ErrorFragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Builds one page per floor, in the order of the branch's floor list.
     */
    private inner class BranchInfoAdapter(
            fa: FragmentActivity,
            val floors: List<BranchInfo.DataBean.BranchesBean.FloorsBean>,
            var floorDescriptions: List<BranchInfo.DataBean.BranchesBean.FloorDescriptionsBean>?
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = floors.size

        override fun createFragment(position: Int): Fragment {
            val floorInfo = floors[position]
            // Passes the description whose floor_id matches this floor, or null when none matches
            // or the list itself is null.
            return FloorShopListFragment.newInstance(viewModel.targetBranchId, floorInfo.id, floorDescriptions?.find { it.floor_id == floorInfo.id })
        }
    }
}
